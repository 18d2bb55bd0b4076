/*
 * Holds the fixed content and settings for one site, its eight language entries and its four
 * content versions, all as top-level compile-time constants. Kotlin inlines each const val at
 * every place it is read, so a changed value only takes effect once the code that reads it is
 * recompiled. Most text fields come in five variants with the suffixes PT, EN, ES, FR and DE, and
 * each language or version entry is a block of constants sharing one prefix. Adding a language
 * therefore means adding one constant to every five-variant group and writing a full new entry
 * block.
 */
package com.zalnobex.grutas_de_mira_de_aire.application.data

import com.zalnobex.grutas_de_mira_de_aire.R

//General Info
// - Title
const val GRUTAS_DE_MIRA_DE_AIRE_TITLE_PT = "Grutas de Mira de Aire"
/**
 * The five title variants currently hold identical text, so a title lookup by suffix returns the
 * same string in every language.
 */
const val GRUTAS_DE_MIRA_DE_AIRE_TITLE_EN = "Grutas de Mira de Aire"
const val GRUTAS_DE_MIRA_DE_AIRE_TITLE_ES = "Grutas de Mira de Aire"
const val GRUTAS_DE_MIRA_DE_AIRE_TITLE_FR = "Grutas de Mira de Aire"
const val GRUTAS_DE_MIRA_DE_AIRE_TITLE_DE = "Grutas de Mira de Aire"
// - Subtitle
const val GRUTAS_DE_MIRA_DE_AIRE_SUBTITLE_PT = ""
/**
 * Subtitles follow the same five-suffix pattern as the titles, and each group below repeats it in
 * the same PT, EN, ES, FR, DE order.
 */
const val GRUTAS_DE_MIRA_DE_AIRE_SUBTITLE_EN = ""
const val GRUTAS_DE_MIRA_DE_AIRE_SUBTITLE_ES = ""
const val GRUTAS_DE_MIRA_DE_AIRE_SUBTITLE_FR = ""
const val GRUTAS_DE_MIRA_DE_AIRE_SUBTITLE_DE = ""

//Technical Info
// - Locations Info
const val GRUTAS_DE_MIRA_DE_AIRE_BEACONS = ""
/**
 * These location fields are String constants, unlike the numeric map settings further down.
 */
const val GRUTAS_DE_MIRA_DE_AIRE_MAP = ""
const val GRUTAS_DE_MIRA_DE_AIRE_IMAGE = ""
const val GRUTAS_DE_MIRA_DE_AIRE_LOGO = ""
// - Other Info
const val GRUTAS_DE_MIRA_DE_AIRE_ID = 42L
/**
 * The site ID just above is a Long (from the 42L literal), while POSITION below is an Int, so the
 * two are not interchangeable without conversion.
 */
const val GRUTAS_DE_MIRA_DE_AIRE_UNLOCK_CODE = ""
const val GRUTAS_DE_MIRA_DE_AIRE_DELETE_VERSION_CODE = ""
const val GRUTAS_DE_MIRA_DE_AIRE_CORRECT_QUESTIONS = 0
/**
 * POSITION is a plain Int ordinal, just as each language and version entry below carries its own
 * POSITION.
 */
const val GRUTAS_DE_MIRA_DE_AIRE_POSITION = 1
/**
 * The initial coordinates are Double literals (0.0), so the initial centre is given as a decimal
 * latitude and longitude pair.
 */
const val GRUTAS_DE_MIRA_DE_AIRE_INITIAL_LATITUDE = 0.0
const val GRUTAS_DE_MIRA_DE_AIRE_INITIAL_LONGITUDE = 0.0
/**
 * Initial, maximum and minimum zoom are all Int and all equal here, so the range they describe
 * spans a single value.
 */
const val GRUTAS_DE_MIRA_DE_AIRE_INITIAL_ZOOM = 0
const val GRUTAS_DE_MIRA_DE_AIRE_MAX_ZOOM = 0
const val GRUTAS_DE_MIRA_DE_AIRE_MIN_ZOOM = 0
/**
 * The bounds are given as two corners: south-west holds the smaller latitude and longitude, and
 * north-east holds the larger ones.
 */
const val GRUTAS_DE_MIRA_DE_AIRE_SOUTH_WEST_CORNER_LATITUDE = 0.0
const val GRUTAS_DE_MIRA_DE_AIRE_SOUTH_WEST_CORNER_LONGITUDE = 0.0
const val GRUTAS_DE_MIRA_DE_AIRE_NORTH_EAST_CORNER_LATITUDE = 0.0
const val GRUTAS_DE_MIRA_DE_AIRE_NORTH_EAST_CORNER_LONGITUDE = 0.0
const val GRUTAS_DE_MIRA_DE_AIRE_SHAPE = ""
const val GRUTAS_DE_MIRA_DE_AIRE_REMOTE_API_KEY = "YOUR_REMOTE_API_KEY"

//Layout Info
// - Today Layout Info
const val GRUTAS_DE_MIRA_DE_AIRE_TEXTUAL_DESCRIPTION_PT = ""
/**
 * The description group begins the layout text, and each block of five below again has one String
 * per language suffix.
 */
const val GRUTAS_DE_MIRA_DE_AIRE_TEXTUAL_DESCRIPTION_EN = ""
const val GRUTAS_DE_MIRA_DE_AIRE_TEXTUAL_DESCRIPTION_ES = ""
const val GRUTAS_DE_MIRA_DE_AIRE_TEXTUAL_DESCRIPTION_FR = ""
const val GRUTAS_DE_MIRA_DE_AIRE_TEXTUAL_DESCRIPTION_DE = ""

// - Customized Info
const val GRUTAS_DE_MIRA_DE_AIRE_CUSTOMIZED_TITLE_PT = ""
/**
 * The customized title and subtitle form a second, separate set of five-language strings beside
 * the general title and subtitle above.
 */
const val GRUTAS_DE_MIRA_DE_AIRE_CUSTOMIZED_TITLE_EN = ""
const val GRUTAS_DE_MIRA_DE_AIRE_CUSTOMIZED_TITLE_ES = ""
const val GRUTAS_DE_MIRA_DE_AIRE_CUSTOMIZED_TITLE_FR = ""
const val GRUTAS_DE_MIRA_DE_AIRE_CUSTOMIZED_TITLE_DE = ""
const val GRUTAS_DE_MIRA_DE_AIRE_CUSTOMIZED_SUBTITLE_PT = ""
const val GRUTAS_DE_MIRA_DE_AIRE_CUSTOMIZED_SUBTITLE_EN = ""
const val GRUTAS_DE_MIRA_DE_AIRE_CUSTOMIZED_SUBTITLE_ES = ""
const val GRUTAS_DE_MIRA_DE_AIRE_CUSTOMIZED_SUBTITLE_FR = ""
const val GRUTAS_DE_MIRA_DE_AIRE_CUSTOMIZED_SUBTITLE_DE = ""

//Accessibility Info
// - Accessibility details
const val GRUTAS_DE_MIRA_DE_AIRE_ACCESSIBILITY_DESCRIPTION_PT = ""
/**
 * The accessibility description uses the same five suffixes, so any code choosing a suffix at run
 * time applies it here too.
 */
const val GRUTAS_DE_MIRA_DE_AIRE_ACCESSIBILITY_DESCRIPTION_EN = ""
const val GRUTAS_DE_MIRA_DE_AIRE_ACCESSIBILITY_DESCRIPTION_ES = ""
const val GRUTAS_DE_MIRA_DE_AIRE_ACCESSIBILITY_DESCRIPTION_FR = ""
const val GRUTAS_DE_MIRA_DE_AIRE_ACCESSIBILITY_DESCRIPTION_DE = ""

/**
 * EXTRA1 to EXTRA4 are four numbered slots, each with five language variants, which makes twenty
 * constants in this group.
 */
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA1_PT = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA1_EN = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA1_ES = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA1_FR = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA1_DE = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA2_PT = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA2_EN = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA2_ES = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA2_FR = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA2_DE = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA3_PT = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA3_EN = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA3_ES = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA3_FR = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA3_DE = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA4_PT = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA4_EN = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA4_ES = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA4_FR = ""
const val GRUTAS_DE_MIRA_DE_AIRE_EXTRA4_DE = ""

//Information Info
// - Information details
const val GRUTAS_DE_MIRA_DE_AIRE_INFORMATION_DESCRIPTION_PT = ""
const val GRUTAS_DE_MIRA_DE_AIRE_INFORMATION_DESCRIPTION_EN = ""
const val GRUTAS_DE_MIRA_DE_AIRE_INFORMATION_DESCRIPTION_ES = ""
const val GRUTAS_DE_MIRA_DE_AIRE_INFORMATION_DESCRIPTION_FR = ""
const val GRUTAS_DE_MIRA_DE_AIRE_INFORMATION_DESCRIPTION_DE = ""
const val GRUTAS_DE_MIRA_DE_AIRE_ADDITIONAL_INFORMATION_PT = ""
const val GRUTAS_DE_MIRA_DE_AIRE_ADDITIONAL_INFORMATION_EN = ""
const val GRUTAS_DE_MIRA_DE_AIRE_ADDITIONAL_INFORMATION_ES = ""
const val GRUTAS_DE_MIRA_DE_AIRE_ADDITIONAL_INFORMATION_FR = ""
const val GRUTAS_DE_MIRA_DE_AIRE_ADDITIONAL_INFORMATION_DE = ""

//Who Are We Info
// - Who are we details
const val GRUTAS_DE_MIRA_DE_AIRE_WEBSITE_URL = ""
/**
 * The five link constants have no language suffix, so every language shares the same value.
 */
const val GRUTAS_DE_MIRA_DE_AIRE_FACEBOOK_URL = ""
const val GRUTAS_DE_MIRA_DE_AIRE_INSTAGRAM_URL = ""
const val GRUTAS_DE_MIRA_DE_AIRE_TWITTER_URL = ""
const val GRUTAS_DE_MIRA_DE_AIRE_YOUTUBE_URL = ""
/**
 * Only the description in this group is split by language, while the link constants above are not.
 */
const val GRUTAS_DE_MIRA_DE_AIRE_WHO_ARE_WE_DESCRIPTION_PT = ""
const val GRUTAS_DE_MIRA_DE_AIRE_WHO_ARE_WE_DESCRIPTION_EN = ""
const val GRUTAS_DE_MIRA_DE_AIRE_WHO_ARE_WE_DESCRIPTION_ES = ""
const val GRUTAS_DE_MIRA_DE_AIRE_WHO_ARE_WE_DESCRIPTION_FR = ""
const val GRUTAS_DE_MIRA_DE_AIRE_WHO_ARE_WE_DESCRIPTION_DE = ""

//Credits Info
// - Credits details
const val GRUTAS_DE_MIRA_DE_AIRE_CREDITS_DESCRIPTION_PT = ""
/**
 * The credits text completes the per-language text groups, and each group uses the same five
 * suffixes.
 */
const val GRUTAS_DE_MIRA_DE_AIRE_CREDITS_DESCRIPTION_EN = ""
const val GRUTAS_DE_MIRA_DE_AIRE_CREDITS_DESCRIPTION_ES = ""
const val GRUTAS_DE_MIRA_DE_AIRE_CREDITS_DESCRIPTION_FR = ""
const val GRUTAS_DE_MIRA_DE_AIRE_CREDITS_DESCRIPTION_DE = ""

//Languages Info
const val PT_LANG_ENABLED = true
/**
 * Each language entry is seven constants: ENABLED, ID, POSITION, CODE, TITLE, MAIN_ICON and
 * SECONDARY_ICON. The ID and the POSITION are independent; for example, PT has ID 4 but position
 * 1.
 */
const val PT_LANG_ID = 4L
const val PT_LANG_POSITION = 1
const val PT_LANG_CODE = "pt"
const val PT_LANG_TITLE = "Português"
/**
 * The icons are Int resource identifiers taken from the generated R.drawable class: a 36dp
 * drawable for the main icon and a 48dp one for the secondary icon.
 */
const val PT_LANG_MAIN_ICON = R.drawable.ic_pt_36dp
const val PT_LANG_SECONDARY_ICON = R.drawable.ic_pt_48dp

const val EN_LANG_ENABLED = true
/**
 * EN has ID 2 and position 2. Sorting all eight entries by POSITION gives PT, EN, ES, FR, DE, LGP,
 * ISL, BSL, while the IDs run 4, 2, 8, 7, 9, 20, 21, 22 in that order.
 */
const val EN_LANG_ID = 2L
const val EN_LANG_POSITION = 2
const val EN_LANG_CODE = "en"
const val EN_LANG_TITLE = "English"
const val EN_LANG_MAIN_ICON = R.drawable.ic_en_36dp
const val EN_LANG_SECONDARY_ICON = R.drawable.ic_en_48dp

const val ES_LANG_ENABLED = true
const val ES_LANG_ID = 8L
const val ES_LANG_POSITION = 3
const val ES_LANG_CODE = "es"
const val ES_LANG_TITLE = "Español"
const val ES_LANG_MAIN_ICON = R.drawable.ic_es_36dp
const val ES_LANG_SECONDARY_ICON = R.drawable.ic_es_48dp

const val FR_LANG_ENABLED = true
const val FR_LANG_ID = 7L
const val FR_LANG_POSITION = 4
const val FR_LANG_CODE = "fr"
const val FR_LANG_TITLE = "Français"
const val FR_LANG_MAIN_ICON = R.drawable.ic_fr_36dp
const val FR_LANG_SECONDARY_ICON = R.drawable.ic_fr_48dp

const val DE_LANG_ENABLED = true
const val DE_LANG_ID = 9L
const val DE_LANG_POSITION = 5
const val DE_LANG_CODE = "de"
const val DE_LANG_TITLE = "Deutsch"
const val DE_LANG_MAIN_ICON = R.drawable.ic_de_36dp
const val DE_LANG_SECONDARY_ICON = R.drawable.ic_de_48dp

const val LGP_LANG_ENABLED = true
/**
 * LGP shares the CODE "pt" with the PT entry, so the code alone cannot tell these two entries
 * apart; their IDs (4 and 20) and positions do.
 */
const val LGP_LANG_ID = 20L
const val LGP_LANG_POSITION = 6
const val LGP_LANG_CODE = "pt"
const val LGP_LANG_TITLE = "Língua Gestual Portuguesa"
/**
 * The sign-language entries set both icons to the Int 0 instead of an R.drawable reference, so
 * they have no drawable of their own here.
 */
const val LGP_LANG_MAIN_ICON = 0
const val LGP_LANG_SECONDARY_ICON = 0

const val ISL_LANG_ENABLED = true
/**
 * ISL and BSL both use the CODE "en", the same code as the EN entry, so ID 2, 21 and 22 are what
 * separate the three entries.
 */
const val ISL_LANG_ID = 21L
const val ISL_LANG_POSITION = 7
const val ISL_LANG_CODE = "en"
const val ISL_LANG_TITLE = "International Sign Language"
const val ISL_LANG_MAIN_ICON = 0
const val ISL_LANG_SECONDARY_ICON = 0

const val BSL_LANG_ENABLED = true
const val BSL_LANG_ID = 22L
const val BSL_LANG_POSITION = 8
const val BSL_LANG_CODE = "en"
const val BSL_LANG_TITLE = "British Sign Language"
const val BSL_LANG_MAIN_ICON = 0
const val BSL_LANG_SECONDARY_ICON = 0

//Versions Info
const val GENERAL_AUDIO_VERSION_ENABLED = true
/**
 * Each version entry repeats the language pattern and adds five-suffix TITLE, SUBTITLE and INFO
 * groups. The version IDs 1 to 4 match the positions 1 to 4, unlike the language IDs.
 */
const val GENERAL_AUDIO_VERSION_ID = 1L
const val GENERAL_AUDIO_VERSION_POSITION = 1
const val GENERAL_AUDIO_VERSION_CODE = "gav"
const val GENERAL_AUDIO_VERSION_TITLE_PT = "Versão Geral"
const val GENERAL_AUDIO_VERSION_TITLE_EN = "General Version"
const val GENERAL_AUDIO_VERSION_TITLE_ES = "Versión General"
const val GENERAL_AUDIO_VERSION_TITLE_FR = "Version Générale"
const val GENERAL_AUDIO_VERSION_TITLE_DE = "Allgemeine Version"
const val GENERAL_AUDIO_VERSION_SUBTITLE_PT = ""
const val GENERAL_AUDIO_VERSION_SUBTITLE_EN = ""
const val GENERAL_AUDIO_VERSION_SUBTITLE_ES = ""
const val GENERAL_AUDIO_VERSION_SUBTITLE_FR = ""
const val GENERAL_AUDIO_VERSION_SUBTITLE_DE = ""
/**
 * Each INFO string holds two lines separated by "\n": a duration first, then a total file size.
 * The figures differ by language, for example 35 min and 63 MB in PT against 40 min and 65 MB in
 * EN.
 */
const val GENERAL_AUDIO_VERSION_INFO_PT = "35 min de conteúdos áudio\nTamanho total dos ficheiros 63 MB"
const val GENERAL_AUDIO_VERSION_INFO_EN = "40 min of audio content\nTotal files size 65 MB"
const val GENERAL_AUDIO_VERSION_INFO_ES = "34 min de contenido de audio\nTamaño total de archivos 62 MB"
const val GENERAL_AUDIO_VERSION_INFO_FR = "38 min de contenus audio\nTaille totale des fichiers 64 MB"
const val GENERAL_AUDIO_VERSION_INFO_DE = "37 min Audioinhalte\nGesamtgröße der Dateien 64 MB"
const val GENERAL_AUDIO_VERSION_MAIN_ICON = 0
const val GENERAL_AUDIO_VERSION_SECONDARY_ICON = 0

const val AUDIO_DESCRIPTION_VERSION_ENABLED = true
const val AUDIO_DESCRIPTION_VERSION_ID = 2L
const val AUDIO_DESCRIPTION_VERSION_POSITION = 2
/**
 * The version CODE values "gav", "adv", "slv" and "cav" are all distinct, unlike the language
 * codes above.
 */
const val AUDIO_DESCRIPTION_VERSION_CODE = "adv"
const val AUDIO_DESCRIPTION_VERSION_TITLE_PT = "Audiodescrição"
const val AUDIO_DESCRIPTION_VERSION_TITLE_EN = "Audio Description"
const val AUDIO_DESCRIPTION_VERSION_TITLE_ES = "Audiodescripción"
const val AUDIO_DESCRIPTION_VERSION_TITLE_FR = "Audiodescription"
const val AUDIO_DESCRIPTION_VERSION_TITLE_DE = "Audiobeschreibung"
const val AUDIO_DESCRIPTION_VERSION_SUBTITLE_PT = ""
const val AUDIO_DESCRIPTION_VERSION_SUBTITLE_EN = ""
const val AUDIO_DESCRIPTION_VERSION_SUBTITLE_ES = ""
const val AUDIO_DESCRIPTION_VERSION_SUBTITLE_FR = ""
const val AUDIO_DESCRIPTION_VERSION_SUBTITLE_DE = ""
const val AUDIO_DESCRIPTION_VERSION_INFO_PT = ""
const val AUDIO_DESCRIPTION_VERSION_INFO_EN = ""
const val AUDIO_DESCRIPTION_VERSION_INFO_ES = ""
const val AUDIO_DESCRIPTION_VERSION_INFO_FR = ""
const val AUDIO_DESCRIPTION_VERSION_INFO_DE = ""
const val AUDIO_DESCRIPTION_VERSION_MAIN_ICON = 0
const val AUDIO_DESCRIPTION_VERSION_SECONDARY_ICON = 0

const val SIGN_LANGUAGE_VERSION_ENABLED = true
const val SIGN_LANGUAGE_VERSION_ID = 3L
const val SIGN_LANGUAGE_VERSION_POSITION = 3
const val SIGN_LANGUAGE_VERSION_CODE = "slv"
const val SIGN_LANGUAGE_VERSION_TITLE_PT = "Língua Gestual Portuguesa"
const val SIGN_LANGUAGE_VERSION_TITLE_EN = "Sign Language"
const val SIGN_LANGUAGE_VERSION_TITLE_ES = "Sistema de Signos"
const val SIGN_LANGUAGE_VERSION_TITLE_FR = "Langue des Signes"
const val SIGN_LANGUAGE_VERSION_TITLE_DE = "Zeichensprache"
const val SIGN_LANGUAGE_VERSION_SUBTITLE_PT = ""
const val SIGN_LANGUAGE_VERSION_SUBTITLE_EN = ""
const val SIGN_LANGUAGE_VERSION_SUBTITLE_ES = ""
const val SIGN_LANGUAGE_VERSION_SUBTITLE_FR = ""
const val SIGN_LANGUAGE_VERSION_SUBTITLE_DE = ""
/**
 * For the sign-language and children's versions only the PT INFO variant has text, in the same
 * two-line "\n" format as the general version.
 */
const val SIGN_LANGUAGE_VERSION_INFO_PT = "43 min de conteúdos vídeo\nTamanho total dos ficheiros 211MB"
const val SIGN_LANGUAGE_VERSION_INFO_EN = ""
const val SIGN_LANGUAGE_VERSION_INFO_ES = ""
const val SIGN_LANGUAGE_VERSION_INFO_FR = ""
const val SIGN_LANGUAGE_VERSION_INFO_DE = ""
/**
 * This version points both icons at PT-specific sign-language drawables, keeping the 36dp main and
 * 48dp secondary pairing used by the language entries.
 */
const val SIGN_LANGUAGE_VERSION_MAIN_ICON = R.drawable.ic_pt_sign_language_description_36dp
const val SIGN_LANGUAGE_VERSION_SECONDARY_ICON = R.drawable.ic_pt_sign_language_description_48dp

const val CHILDISH_AUDIO_VERSION_ENABLED = true
const val CHILDISH_AUDIO_VERSION_ID = 4L
const val CHILDISH_AUDIO_VERSION_POSITION = 4
const val CHILDISH_AUDIO_VERSION_CODE = "cav"
const val CHILDISH_AUDIO_VERSION_TITLE_PT = "Versão Infantil"
const val CHILDISH_AUDIO_VERSION_TITLE_EN = "Children's Version"
const val CHILDISH_AUDIO_VERSION_TITLE_ES = "Versión Infantil"
const val CHILDISH_AUDIO_VERSION_TITLE_FR = "Version Enfant"
const val CHILDISH_AUDIO_VERSION_TITLE_DE = "Kinderversion"
const val CHILDISH_AUDIO_VERSION_SUBTITLE_PT = ""
const val CHILDISH_AUDIO_VERSION_SUBTITLE_EN = ""
const val CHILDISH_AUDIO_VERSION_SUBTITLE_ES = ""
const val CHILDISH_AUDIO_VERSION_SUBTITLE_FR = ""
const val CHILDISH_AUDIO_VERSION_SUBTITLE_DE = ""
const val CHILDISH_AUDIO_VERSION_INFO_PT = "33 min de conteúdos áudio\nTamanho total dos ficheiros 62 MB"
const val CHILDISH_AUDIO_VERSION_INFO_EN = ""
const val CHILDISH_AUDIO_VERSION_INFO_ES = ""
const val CHILDISH_AUDIO_VERSION_INFO_FR = ""
const val CHILDISH_AUDIO_VERSION_INFO_DE = ""
/**
 * The children's version uses the same 48dp drawable for both the main and the secondary icon,
 * unlike the 36dp and 48dp pairs used elsewhere.
 */
const val CHILDISH_AUDIO_VERSION_MAIN_ICON = R.drawable.ic_pt_childish_version_48dp
const val CHILDISH_AUDIO_VERSION_SECONDARY_ICON = R.drawable.ic_pt_childish_version_48dp
