/*
 * Keeps the text after the last slash only if it contains a dot: "media/a.mp3" gives "a.mp3",
 * while "media/dir" gives an empty string.
 */
package com.zalnobex.domain.util

fun String.extractFilename(): String {
    val splitList = this.split("/")
    val filename = if(splitList.isNotEmpty()){
        if(splitList[splitList.size-1].contains("."))
            splitList[splitList.size-1]
        else
            ""
    } else
        ""
    return filename
}
