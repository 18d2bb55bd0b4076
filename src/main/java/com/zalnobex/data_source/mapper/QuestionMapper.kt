/*
 * Maps questions both ways between the data and local models.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.Question
import com.zalnobex.local_data_source.model.Question as LocalQuestion

fun Question.asLocalModel() = LocalQuestion(
    id = id,
    position = position,
    image = image,
    itemId = itemId,
)

/**
 * asLocalModel does not pass translations or answer options, so both start as empty mutable lists
 * to be filled separately.
 */
fun LocalQuestion.asDataModel() = Question(
    id = id,
    position = position,
    image = image,
    translations = mutableListOf(),
    answerOptions = mutableListOf(),
    itemId = itemId,
)
