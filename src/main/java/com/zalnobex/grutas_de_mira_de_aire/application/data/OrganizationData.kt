/*
 * Builds fixed Organization data and files it under a Long key per spoken language.
 * createOrganizations calls five list builders, and each of those wraps one call to a matching
 * single-Organization builder. The two sign-language list builders are made the same way but stay
 * out of the map. All seven single builders pass identical argument values, so the Organization
 * found has the same content whichever key is used. Nothing is kept between calls: maps, lists and
 * objects are built new each time.
 */
package com.zalnobex.grutas_de_mira_de_aire.application.data

import com.zalnobex.domain.model.Organization

class OrganizationData {
    companion object {
        /**
         * Keys 4, 2, 7, 8 and 9 equal the first argument of the Portuguese, English, French,
         * Spanish and German Language values in LanguageData, so a Language's first number picks
         * its list. The sign-language numbers 20 and 21 are absent, and get returns null for them.
         */
        fun createOrganizations(): MutableMap<Long,List<Organization>> {
            // HashMap keeps no insertion order, so iterating this map need not follow the order of
            // the puts below; the fixed language order is the one in LanguageData.createLanguages.
            val items: MutableMap<Long,List<Organization>> = HashMap()

            // Writing a key that is already present replaces its list, so each line must keep its
            // own key.
            items[4] = createPortugueseOrganizations()
            items[2] = createEnglishOrganizations()
            items[7] = createFrenchOrganizations()
            items[8] = createSpanishOrganizations()
            items[9] = createDeutschOrganizations()

            return items
        }

        /**
         * Returns a new one-element list on each call; its declared type is the read-only List
         * even though an ArrayList backs it.
         */
        fun createPortugueseOrganizations(): List<Organization> {
            val items: MutableList<Organization> = ArrayList()

            items.add(createPortugueseGrutasDeMiraDeAireOrganization())

            return items
        }

        fun createEnglishOrganizations(): List<Organization> {
            val items: MutableList<Organization> = ArrayList()

            items.add(createEnglishGrutasDeMiraDeAireOrganization())

            return items
        }

        fun createFrenchOrganizations(): List<Organization> {
            val items: MutableList<Organization> = ArrayList()

            items.add(createFrenchGrutasDeMiraDeAireOrganization())

            return items
        }

        fun createSpanishOrganizations(): List<Organization> {
            val items: MutableList<Organization> = ArrayList()

            items.add(createSpanishGrutasDeMiraDeAireOrganization())

            return items
        }

        fun createDeutschOrganizations(): List<Organization> {
            val items: MutableList<Organization> = ArrayList()

            items.add(createDeutschGrutasDeMiraDeAireOrganization())

            return items
        }

        /**
         * Same shape as the spoken-language list builders, but createOrganizations never adds this
         * list, so the sign-language case has to call it directly.
         */
        fun createPortugueseSignLanguageOrganizations(): List<Organization> {
            val items: MutableList<Organization> = ArrayList()

            items.add(createPortugueseSignLanguageGrutasDeMiraDeAireOrganization())

            return items
        }

        /**
         * Also left out of the createOrganizations map; the International Sign Language value in
         * LanguageData has first number 21, which is not a key there.
         */
        fun createInternationalSignLanguageOrganizations(): List<Organization> {
            val items: MutableList<Organization> = ArrayList()

            items.add(createInternationalSignLanguageGrutasDeMiraDeAireOrganization())

            return items
        }

        /**
         * All forty arguments are positional, so their order must match the Organization
         * constructor exactly. Shifting one value moves it into a neighbouring field, and where
         * neighbours share a type the compiler will not report it. The first two values, 42 and 1,
         * and the long string literal are the same in all seven builders, so none of them tells
         * the languages apart.
         */
        fun createPortugueseGrutasDeMiraDeAireOrganization(): Organization {
            // The last argument is a new empty ArrayList, so no two Organization values built here
            // share that list.
            return Organization(
                42,
                1,
                "",
                "",
                "Example Caverns",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "sPpigbmKQAwugcfwTsRzi0y7VvyPbZpqXiPVeXetvKSJEk2M1Klv9G7NWttCjmyPS1k1ASdbnOvhk5TFrAsbrp6lFcWGTvPinXn2",
                "",
                0.0,
                0.0,
                0.0,
                0.0,
                0,
                0,
                "",
                0.0,
                0.0,
                0,
                "",
                "",
                0,
                "",
                ArrayList()
            )
        }

        /**
         * Passes the same values as the Portuguese builder; only the key 2 it is filed under in
         * createOrganizations marks it as English.
         */
        fun createEnglishGrutasDeMiraDeAireOrganization(): Organization {
            return Organization(
                42,
                1,
                "",
                "",
                "Example Caverns",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "sPpigbmKQAwugcfwTsRzi0y7VvyPbZpqXiPVeXetvKSJEk2M1Klv9G7NWttCjmyPS1k1ASdbnOvhk5TFrAsbrp6lFcWGTvPinXn2",
                "",
                0.0,
                0.0,
                0.0,
                0.0,
                0,
                0,
                "",
                0.0,
                0.0,
                0,
                "",
                "",
                0,
                "",
                ArrayList()
            )
        }

        /**
         * Identical to the Portuguese builder's values; createOrganizations files it under key 7.
         */
        fun createFrenchGrutasDeMiraDeAireOrganization(): Organization {
            return Organization(
                42,
                1,
                "",
                "",
                "Example Caverns",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "sPpigbmKQAwugcfwTsRzi0y7VvyPbZpqXiPVeXetvKSJEk2M1Klv9G7NWttCjmyPS1k1ASdbnOvhk5TFrAsbrp6lFcWGTvPinXn2",
                "",
                0.0,
                0.0,
                0.0,
                0.0,
                0,
                0,
                "",
                0.0,
                0.0,
                0,
                "",
                "",
                0,
                "",
                ArrayList()
            )
        }

        /**
         * Identical values again; createOrganizations files the list holding it under key 8.
         */
        fun createSpanishGrutasDeMiraDeAireOrganization(): Organization {
            return Organization(
                42,
                1,
                "",
                "",
                "Example Caverns",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "sPpigbmKQAwugcfwTsRzi0y7VvyPbZpqXiPVeXetvKSJEk2M1Klv9G7NWttCjmyPS1k1ASdbnOvhk5TFrAsbrp6lFcWGTvPinXn2",
                "",
                0.0,
                0.0,
                0.0,
                0.0,
                0,
                0,
                "",
                0.0,
                0.0,
                0,
                "",
                "",
                0,
                "",
                ArrayList()
            )
        }

        /**
         * Identical values; its list goes under key 9, the German entry and the last put in
         * createOrganizations.
         */
        fun createDeutschGrutasDeMiraDeAireOrganization(): Organization {
            return Organization(
                42,
                1,
                "",
                "",
                "Example Caverns",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "sPpigbmKQAwugcfwTsRzi0y7VvyPbZpqXiPVeXetvKSJEk2M1Klv9G7NWttCjmyPS1k1ASdbnOvhk5TFrAsbrp6lFcWGTvPinXn2",
                "",
                0.0,
                0.0,
                0.0,
                0.0,
                0,
                0,
                "",
                0.0,
                0.0,
                0,
                "",
                "",
                0,
                "",
                ArrayList()
            )
        }

        /**
         * Identical values; reached through createPortugueseSignLanguageOrganizations, whose list
         * is not keyed in the map.
         */
        fun createPortugueseSignLanguageGrutasDeMiraDeAireOrganization(): Organization {
            return Organization(
                42,
                1,
                "",
                "",
                "Example Caverns",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "sPpigbmKQAwugcfwTsRzi0y7VvyPbZpqXiPVeXetvKSJEk2M1Klv9G7NWttCjmyPS1k1ASdbnOvhk5TFrAsbrp6lFcWGTvPinXn2",
                "",
                0.0,
                0.0,
                0.0,
                0.0,
                0,
                0,
                "",
                0.0,
                0.0,
                0,
                "",
                "",
                0,
                "",
                ArrayList()
            )
        }

        /**
         * Identical values; its list comes from createInternationalSignLanguageOrganizations and,
         * like the Portuguese sign-language one, is not keyed in the map.
         */
        fun createInternationalSignLanguageGrutasDeMiraDeAireOrganization(): Organization {
            return Organization(
                42,
                1,
                "",
                "",
                "Example Caverns",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "sPpigbmKQAwugcfwTsRzi0y7VvyPbZpqXiPVeXetvKSJEk2M1Klv9G7NWttCjmyPS1k1ASdbnOvhk5TFrAsbrp6lFcWGTvPinXn2",
                "",
                0.0,
                0.0,
                0.0,
                0.0,
                0,
                0,
                "",
                0.0,
                0.0,
                0,
                "",
                "",
                0,
                "",
                ArrayList()
            )
        }
    }
}
