/*
 * Declares a single synchronous check for internet connectivity, returning a Boolean.
 */
package com.zalnobex.domain.device

interface InternetConnectionManager {

    fun hasInternetConnection(): Boolean

}
