/*
 * Builds fixed Version data grouped by language and filed under the same Long keys as
 * OrganizationData (4, 2, 7, 8, 9). createVersions puts one list per spoken language into a new
 * HashMap. The Portuguese list holds three Versions, while the English, French, Spanish and German
 * lists hold one general-audio Version each. Audio-description and children's builders exist for
 * each spoken language, and the sign-language list builders stay out of the map. Each call creates
 * new lists and objects, so nothing is shared between calls.
 */
package com.zalnobex.grutas_de_mira_de_aire.application.data

import com.zalnobex.domain.model.Version

class VersionData {
    companion object {
        /**
         * As in createOrganizations, key 4 is Portuguese, 2 English, 7 French, 8 Spanish and 9
         * German. get returns null for any other key, and HashMap iteration need not follow the
         * order of these puts.
         */
        fun createVersions(): MutableMap<Long, List<Version>> {
            val items: MutableMap<Long, List<Version>> = HashMap()

            items[4] = createPortugueseVersions()
            items[2] = createEnglishVersions()
            items[7] = createFrenchVersions()
            items[8] = createSpanishVersions()
            items[9] = createDeutschVersions()

            return items
        }

        /**
         * List order follows the adds: index 0 is "gav", index 1 is the "slv" Version from the
         * sign-language builder, and index 2 is "cav". createPortugueseSignLanguageVersions also
         * holds an "slv" Version, but as a separate object, since each builder call makes a new
         * one.
         */
        fun createPortugueseVersions(): List<Version> {
            val items: MutableList<Version> = ArrayList()

            items.add(createPortugueseGeneralAudioVersion())
            items.add(createPortugueseSignLanguageVersion())
            items.add(createPortugueseChildishAudioVersion())

            return items
        }

        /**
         * In every builder the first two numbers match each other and the code: 1 with "gav", 2
         * with "adv", 3 with "slv", 4 with "cav". These repeat across languages, so they alone do
         * not tell one language from another. The embedded newline splits the description into
         * duration and file size.
         */
        fun createPortugueseGeneralAudioVersion(): Version {
            return Version(1, 1, "gav", "0", "0",
                "Versão Geral", "", "35 min de conteúdos áudio\nTamanho total dos ficheiros 63 MB", true, false)
        }

        fun createPortugueseAudioDescriptionVersion(): Version {
            return Version(2, 2, "adv", "0", "0", "Audiodescrição",
                "",
                "",
                true, false)
        }

        fun createPortugueseChildishAudioVersion(): Version {
            // Both numeric strings are the same here and in every other children's builder,
            // whereas the general-audio and audio-description builders pass "0" for both.
            return Version(4, 4, "cav", "2131165364", "2131165364",
                "Versão Infantil", "",
                "33 min de conteúdos áudio\nTamanho total dos ficheiros 62 MB",
                true, false)
        }

        /**
         * The English, French, Spanish and German lists hold one element, so only index 0 exists
         * in them.
         */
        fun createEnglishVersions(): List<Version> {
            val items: MutableList<Version> = ArrayList()

            items.add(createEnglishGeneralAudioVersion())

            return items
        }

        fun createEnglishGeneralAudioVersion(): Version {
            return Version(1, 1, "gav", "0", "0", "General Version",
                "", "40 min of audio content\nTotal files size 65 MB",
                true, false)
        }

        fun createEnglishAudioDescriptionVersion(): Version {
            return Version(2, 2, "adv", "0", "0", "Audio Description",
                "",
                "",
                true, false)
        }

        fun createEnglishChildishAudioVersion(): Version {
            return Version(4, 4, "cav", "2131165364", "2131165364",
                "Children's Version", "",
                "",
                true, false)
        }

        fun createFrenchVersions(): List<Version> {
            val items: MutableList<Version> = ArrayList()

            items.add(createFrenchGeneralAudioVersion())

            return items
        }

        fun createFrenchGeneralAudioVersion(): Version {
            return Version(1, 1, "gav", "0", "0", "Version Générale",
                "",
                "38 min de contenus audio\nTaille totale des fichiers 64 MB",
                true, false)
        }

        fun createFrenchAudioDescriptionVersion(): Version {
            return Version(2, 2, "adv", "0", "0", "Audiodescription",
                "",
                "",
                true, false)
        }

        fun createFrenchChildishAudioVersion(): Version {
            return Version(4, 4, "cav", "2131165364", "2131165364",
                "Version Enfant", "",
                "",
                true, false)
        }

        fun createSpanishVersions(): List<Version> {
            val items: MutableList<Version> = ArrayList()

            items.add(createSpanishGeneralAudioVersion())

            return items
        }

        fun createSpanishGeneralAudioVersion(): Version {
            return Version(1, 1, "gav", "0", "0",
                "Versión General", "",
                "34 min de contenido de audio\nTamaño total de archivos 62 MB",
                true, false)
        }

        fun createSpanishAudioDescriptionVersion(): Version {
            return Version(2, 2, "adv", "0", "0", "Audiodescripción",
                "",
                "",
                true, false)
        }

        fun createSpanishChildishAudioVersion(): Version {
            return Version(4, 4, "cav", "2131165364", "2131165364",
                "Versión Infantil", "",
                "",
                true, false)
        }

        fun createDeutschVersions(): List<Version> {
            val items: MutableList<Version> = ArrayList()

            items.add(createDeutschGeneralAudioVersion())

            return items
        }

        fun createDeutschGeneralAudioVersion(): Version {
            return Version(1, 1, "gav", "0", "0",
                "Allgemeine Version", "",
                "37 min Audioinhalte\nGesamtgröße der Dateien 64 MB",
                true, false)
        }

        fun createDeutschAudioDescriptionVersion(): Version {
            return Version(2, 2, "adv", "0", "0", "Audiobeschreibung",
                "",
                "",
                true, false)
        }

        fun createDeutschChildishAudioVersion(): Version {
            return Version(4, 4, "cav", "2131165364", "2131165364",
                "Kinderversion", "",
                "",
                true, false)
        }

        fun createPortugueseSignLanguageVersions(): List<Version> {
            val items: MutableList<Version> = ArrayList()

            items.add(createPortugueseSignLanguageVersion())

            return items
        }

        fun createPortugueseSignLanguageVersion(): Version {
            // Unlike the children's builders, the two numeric strings differ;
            // createInternationalSignLanguageVersion passes the same pair.
            return Version(3, 3, "slv", "2131165365", "2131165366",
                "Língua Gestual Portuguesa", "",
                "43 min de conteúdos vídeo\nTamanho total dos ficheiros 211MB",
                true, false)
        }

        fun createInternationalSignLanguageVersions(): List<Version> {
            val items: MutableList<Version> = ArrayList()

            items.add(createInternationalSignLanguageVersion())

            return items
        }

        /**
         * Matches the Portuguese sign-language Version in numbers, code and numeric strings; the
         * title differs and the description is empty.
         */
        fun createInternationalSignLanguageVersion(): Version {
            return Version(3, 3, "slv", "2131165365", "2131165366",
                "Sign Language", "",
                "",
                true, false)
        }
    }
}
