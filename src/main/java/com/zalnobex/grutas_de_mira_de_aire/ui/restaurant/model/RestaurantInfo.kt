/*
 * Pairs a restaurant description string with a list of HtmlParser.TextElement values.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.model

import com.zalnobex.grutas_de_mira_de_aire.ui.util.HtmlParser

data class RestaurantInfo(val restaurantDescription: String, val restaurantTextElements: List<HtmlParser.TextElement>)
