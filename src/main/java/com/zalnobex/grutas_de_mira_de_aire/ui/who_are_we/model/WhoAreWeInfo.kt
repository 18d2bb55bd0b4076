/*
 * Pairs a description string with a list of HtmlParser text elements, and both must be given.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we.model

import com.zalnobex.grutas_de_mira_de_aire.ui.util.HtmlParser

data class WhoAreWeInfo(
    val whoAreWeDescription: String,
    val whoAreWeTextElements: List<HtmlParser.TextElement>
)
