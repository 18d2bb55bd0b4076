/*
 * Stores and looks up language rows in the Room database by id or code. Each upsert tries the
 * inherited insert first and falls back to update when insert returns -1L.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.zalnobex.local_data_source.model.Language

@Dao
interface LanguageDao : EntityDao<Language> {

    @Upsert
    suspend fun upsert(languages: List<Language>): List<Long> {
        // Calls the single upsert once per element, so results line up with the input by index.
        return languages.map { upsert(it) }
    }

    @Upsert
    suspend fun upsert(language: Language): Long {
        val success = insert(language)
        return if (success != -1L) {
            success
        } else {

            val rowsAffected = update(language)
            // After an update, the language's own id is returned; if no row was updated, the
            // result is -1L.
            if (rowsAffected != 0) language.id
            else -1L
        }
    }

    @Query("SELECT * FROM Language")
    suspend fun getLanguages(): List<Language>

    @Query("SELECT * FROM Language WHERE id = :id")
    suspend fun getLanguageById(id: Long): Language?

    @Query("SELECT * FROM Language WHERE code = :code")
    suspend fun getLanguageByCode(code: String): Language?

    @Query("DELETE FROM Language WHERE id = :id")
    suspend fun deleteLanguageById(id: Long): Int // Returns the number of rows deleted

}
