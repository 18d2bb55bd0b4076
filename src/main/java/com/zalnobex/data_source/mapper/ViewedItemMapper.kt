/*
 * Converts viewed-item records between the local storage model and the data model. Both directions
 * copy the same twelve fields by name.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.ViewedItem
import com.zalnobex.local_data_source.model.ViewedItem as LocalViewedItem

/**
 * startedAt, endedAt and timeDisplayed are copied as they are; timeDisplayed is not recomputed
 * here from the start and end times.
 */
fun LocalViewedItem.asDataModel(): ViewedItem {
    return ViewedItem(
        id = id,
        startedAt = startedAt,
        endedAt = endedAt,
        timeDisplayed = timeDisplayed,
        concluded = concluded,
        accessedBy = accessedBy,
        accessedQuiz = accessedQuiz,
        accessedGallery = accessedGallery,
        accessedAr = accessedAr,
        itemId = itemId,
        sessionId = sessionId,
        userId = userId
    )
}

/**
 * itemId, sessionId and userId are copied unchanged, with no check that the records they refer to
 * exist.
 */
fun ViewedItem.asLocalModel(): LocalViewedItem {
    return LocalViewedItem(
        id = id,
        startedAt = startedAt,
        endedAt = endedAt,
        timeDisplayed = timeDisplayed,
        concluded = concluded,
        accessedBy = accessedBy,
        accessedQuiz = accessedQuiz,
        accessedGallery = accessedGallery,
        accessedAr = accessedAr,
        itemId = itemId,
        sessionId = sessionId,
        userId = userId
    )
}
