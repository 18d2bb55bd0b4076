/*
 * Stores one language's text for an organization as a Room table row, keyed by the pair of
 * organization id and language id, so each organization has at most one row per language. Both
 * keys are foreign keys with cascading deletes, so removing an organization or a language also
 * removes its translation rows. Every text column is a non-null String, so absent text must be
 * written as some string value rather than null.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    primaryKeys = ["organization_id", "language_id"],
    foreignKeys = [
        ForeignKey(
            entity = Organization::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Language::class,
            parentColumns = ["id"],
            childColumns = ["language_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("organization_id"), Index("language_id"), Index("organization_id", "language_id")]
)
/**
 * Properties without a ColumnInfo annotation map to columns of the same name as the property.
 */
data class OrganizationTranslation(
    val title: String,
    @ColumnInfo(name = "customized_title")
    val customizedTitle: String,
    val subtitle: String,
    @ColumnInfo(name = "customized_subtitle")
    val customizedSubtitle: String,
    @ColumnInfo(name = "textual_description")
    val textualDescription: String,
    @ColumnInfo(name = "additional_information")
    val additionalInformation: String,
    @ColumnInfo(name = "who_are_we_description")
    val whoAreWeDescription: String,
    @ColumnInfo(name = "information_description")
    val informationDescription: String,
    @ColumnInfo(name = "accessibility_description")
    val accessibilityDescription: String,
    @ColumnInfo(name = "credits_description")
    val creditsDescription: String,
    val extra1: String,
    val extra2: String,
    val extra3: String,
    val extra4: String,
    @ColumnInfo(name = "organization_id")
    val organizationId: Long,
    @ColumnInfo(name = "language_id")
    val languageId: Long
)
