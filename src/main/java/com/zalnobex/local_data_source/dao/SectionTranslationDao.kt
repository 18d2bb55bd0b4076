/*
 * Reads, deletes and upserts section translation rows keyed by a section id and a language id,
 * building on the inherited insert and update. Its upsert falls back to an update when insert
 * returns -1. In that case it reports a value derived from the Pair of ids instead of a row id.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.SectionTranslation

@Dao
interface SectionTranslationDao : EntityDao<SectionTranslation> {

    @Transaction
    @Query("SELECT * FROM SectionTranslation")
    suspend fun getSectionTranslations(): List<SectionTranslation>

    @Transaction
    @Query("SELECT * FROM SectionTranslation WHERE section_id = :sectionId")
    suspend fun getSectionTranslationsBySectionId(sectionId: Long): List<SectionTranslation>

    @Query("SELECT * FROM SectionTranslation WHERE section_id = :sectionId AND language_id = :languageId")
    suspend fun getSectionTranslationBySectionIdAndLanguageId(sectionId: Long, languageId: Long): SectionTranslation?

    @Query("DELETE FROM SectionTranslation WHERE section_id = :sectionId")
    suspend fun deleteSectionTranslationsBySectionId(sectionId: Long): Int

    @Query("DELETE FROM SectionTranslation WHERE section_id = :sectionId AND language_id = :languageId")
    suspend fun deleteSectionTranslationBySectionIdAndLanguageId(sectionId: Long, languageId: Long): Int

    /**
     * When the update changes a row, it returns (sectionId to languageId).hashCode() widened to
     * Long: sectionId 2 and languageId 7 give 2*31+7 = 69. When neither step changes a row, it
     * returns -1.
     */
    @Transaction
    suspend fun upsert(sectionTranslation: SectionTranslation): Long {
        val insertResult = insert(sectionTranslation)
        return if (insertResult == -1L) {
            val updateResult = update(sectionTranslation)
            if (updateResult == 0) {
                -1L
            } else {
                // Updated rows have no row id; a key is derived from sectionId and languageId.
                (sectionTranslation.sectionId to sectionTranslation.languageId).hashCode().toLong()
            }
        } else {
            insertResult
        }
    }

    /**
     * Each translation is upserted in input order inside one transaction, and the result list
     * keeps that order.
     */
    @Transaction
    suspend fun upsert(sectionTranslations: List<SectionTranslation>): List<Long> {
        val ids = mutableListOf<Long>()
        sectionTranslations.forEach { translation ->
            val id = upsert(translation)
            ids.add(id)
        }
        return ids
    }
}
