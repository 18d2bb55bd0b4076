/*
 * Builds fixed Language values: createLanguages gathers five single-language builders into a new
 * mutable list in a set order, and the two sign-language builders are not added to it. The first
 * number given to each of those five (4, 2, 7, 8, 9) is the same Long that keys the organization
 * and version maps in this package.
 */
package com.zalnobex.grutas_de_mira_de_aire.application.data

import com.zalnobex.domain.model.Language

class LanguageData {
    companion object {
        /**
         * Returns a new ArrayList on each call, with Portuguese at index 0 and German at index 4,
         * so callers may change it without affecting later calls.
         */
        fun createLanguages(): MutableList<Language> {
            val items: MutableList<Language> = ArrayList()

            items.add(createPortugueseLanguage())
            items.add(createEnglishLanguage())
            items.add(createFrenchLanguage())
            items.add(createSpanishLanguage())
            items.add(createDeutschLanguage())

            return items
        }

        fun createPortugueseLanguage(): Language {
            return Language(4 ,1 ,"pt" ,"Português", "2131165362", "2131165363", true)
        }

        fun createEnglishLanguage() : Language{
            return Language(2, 2 , "en" , "English", "2131165322", "2131165323", true)
        }

        fun createFrenchLanguage(): Language {
            return Language(7, 4, "fr", "Français", "2131165332", "2131165333", true)
        }

        fun createSpanishLanguage(): Language {
            return Language(8, 3, "es", "Español", "2131165324", "2131165325", true)
        }

        fun createDeutschLanguage(): Language {
            return Language(9, 5, "de", "Deutsch", "2131165318", "2131165319", true)
        }

        fun createPortugueseSignLanguage(): Language {
            return Language(20 ,6 ,"pt" ,"Língua Gestual Portuguesa", "0", "0", true)
        }

        fun createInternationalSignLanguage(): Language {
            return Language(21 ,7 ,"en" ,"International Sign Language", "0", "0", true)
        }
    }
}
