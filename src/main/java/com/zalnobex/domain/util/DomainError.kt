/*
 * Lists the failure kinds that the domain layer reports to its callers.
 */
package com.zalnobex.domain.util

enum class DomainError{
    UNKNOWN_ERROR,
    NETWORK_CONNECTION_UNAVAILABLE_ERROR,
    NETWORK_CONNECTION_INTERRUPTED_ERROR,
    REMOTE_DATA_ERROR,
    LOCAL_DATA_ERROR,
    CODE_TO_DELETE_FILES_INCORRECT_ERROR
}
