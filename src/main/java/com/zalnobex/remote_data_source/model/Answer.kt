/*
 * Gson-mapped answer choice with an id, optional text and a nullable correctness flag.
 */
package com.zalnobex.remote_data_source.model

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("id")
    val id: Long,
    @SerializedName("answer")
    val answer: String?,
    @SerializedName("isCorrect")
    val isCorrect: Boolean?
)
