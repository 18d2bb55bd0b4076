/*
 * Gson fills this from a JSON question object; the text and answers may be null.
 */
package com.zalnobex.remote_data_source.model

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("id")
    val id: Long,
    @SerializedName("question")
    val question: String?,
    @SerializedName("answers")
    val answers: List<Answer>?
)
