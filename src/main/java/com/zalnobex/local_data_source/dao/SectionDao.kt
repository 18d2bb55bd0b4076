/*
 * Reads, deletes and upserts Section rows, alone or joined to their SectionTranslation rows, using
 * the insert and update from EntityDao. The joined queries use INNER JOIN and return a map keyed
 * by Section, so a section with no matching translation is left out of the map rather than mapped
 * to an empty list. The list upsert feeds each section through the single upsert, which inserts
 * first and updates when the insert returns -1.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.Section
import com.zalnobex.local_data_source.model.SectionTranslation

@Dao
interface SectionDao : EntityDao<Section> {

    @Transaction
    @Query("SELECT * FROM Section WHERE id = :id")
    suspend fun getSectionById(id: Long): Section?

    @Transaction
    @Query("SELECT * FROM Section")
    suspend fun getSections(): List<Section>

    @Transaction
    @Query("SELECT * FROM Section WHERE tour_id = :tourId")
    suspend fun getSectionsByTourId(tourId: Long): List<Section>

    /**
     * Gives an empty map when the section has no translations or does not exist.
     */
    @Transaction
    @Query("SELECT * FROM Section INNER JOIN SectionTranslation ON Section.id = SectionTranslation.section_id WHERE Section.id = :id")
    suspend fun getSectionWithTranslationsById(id: Long): Map<Section, List<SectionTranslation>>

    @Transaction
    @Query("SELECT * FROM Section INNER JOIN SectionTranslation ON Section.id = SectionTranslation.section_id WHERE Section.tour_id = :tourId")
    suspend fun getSectionsWithTranslationsByTourId(tourId: Long): Map<Section, List<SectionTranslation>>

    @Transaction
    @Query("SELECT * FROM Section INNER JOIN SectionTranslation ON Section.id = SectionTranslation.section_id")
    suspend fun getSectionsWithTranslations(): Map<Section, List<SectionTranslation>>

    @Query("DELETE FROM Section WHERE id = :id")
    suspend fun deleteSectionById(id: Long): Int

    /**
     * Returns how many sections were deleted, which is 0 when the tour has none.
     */
    @Query("DELETE FROM Section WHERE tour_id = :tourId")
    suspend fun deleteSectionsByTourId(tourId: Long): Int

    /**
     * Both filters must hold on the same joined row, so the map's list holds only translations in
     * the given language.
     */
    @Transaction
    @Query("SELECT * FROM Section INNER JOIN SectionTranslation ON Section.id = SectionTranslation.section_id WHERE Section.id = :sectionId AND SectionTranslation.language_id = :languageId")
    suspend fun getSectionWithTranslationBySectionIdAndLanguageId(sectionId: Long, languageId: Long): Map<Section, List<SectionTranslation>>

    @Transaction
    @Query("SELECT * FROM Section INNER JOIN SectionTranslation ON Section.id = SectionTranslation.section_id WHERE SectionTranslation.language_id = :languageId")
    suspend fun getSectionsWithTranslationsByLanguageId(languageId: Long): Map<Section, List<SectionTranslation>>

    @Transaction
    @Query("SELECT * FROM Section INNER JOIN SectionTranslation ON Section.id = SectionTranslation.section_id WHERE Section.tour_id = :tourId AND SectionTranslation.language_id = :languageId")
    suspend fun getSectionsWithTranslationsByTourIdAndLanguageId(tourId: Long, languageId: Long): Map<Section, List<SectionTranslation>>

    /**
     * Returns the insert's row id, or section.id after an update that changed a row, or -1 when
     * neither the insert nor the update took effect.
     */
    @Transaction
    suspend fun upsert(section: Section): Long {
        val insertResult = insert(section)
        return if (insertResult == -1L) {
            val updateResult = update(section)
            if (updateResult == 0)
                -1L
            else {
                section.id
            }
        } else {
            insertResult
        }
    }

    /**
     * Results line up with the input by position, so ids[i] belongs to sections[i], and an empty
     * list gives an empty result.
     */
    @Transaction
    suspend fun upsert(sections: List<Section>): List<Long> {
        val ids = mutableListOf<Long>()
        sections.forEach { section ->
            val id = upsert(section)
            ids.add(id)
        }
        return ids
    }
}
