/*
 * Maps answer options both ways between the data and local models.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.AnswerOption
import com.zalnobex.local_data_source.model.AnswerOption as LocalAnswerOption

fun AnswerOption.asLocalModel() = LocalAnswerOption(
    id = id,
    position = position,
    isCorrect = isCorrect,
    questionId = questionId,
)

/**
 * asLocalModel does not pass translations, so the result starts them as an empty mutable list that
 * must be filled separately.
 */
fun LocalAnswerOption.asDataModel() = AnswerOption(
    id = id,
    position = position,
    isCorrect = isCorrect,
    questionId = questionId,
    translations = mutableListOf(),
)
