package com.zalnobex.grutas_de_mira_de_aire.ui.credits.model

import com.zalnobex.grutas_de_mira_de_aire.ui.util.HtmlParser

/**
 * Pairs the credits HTML with the HtmlParser text elements parsed from it.
 */
data class CreditsInfo(
    val creditsDescription: String,
    val creditsTextElements: List<HtmlParser.TextElement>
)
