package com.zalnobex.grutas_de_mira_de_aire.ui.information.model

import com.zalnobex.grutas_de_mira_de_aire.ui.util.HtmlParser

/**
 * Describes the properties of an information item.
 */
data class InformationInfo(
    val informationDescription: String,
    val informationTextElements: List<HtmlParser.TextElement>
)
