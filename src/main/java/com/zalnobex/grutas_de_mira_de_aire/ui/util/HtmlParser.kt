/*
 * Turns an HTML string into an ordered list of title and paragraph entries by walking every
 * element in the body in document order. Each h4 becomes a title. Each p becomes a paragraph made
 * of its own direct text, joined by newlines, with a title before it when it contains a strong
 * element.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.util

import org.jsoup.Jsoup
import org.jsoup.select.Evaluator

class HtmlParser {
    companion object {
        fun parseHtml(html: String): List<TextElement> {
            val textElements = mutableListOf<TextElement>()
            val doc = Jsoup.parse(html)

            // allElements includes body itself and all nested elements, so a matched tag inside
            // another matched tag is also emitted; other tags are skipped.
            doc.body().allElements.forEach {
                when {
                    it.`is`(Evaluator.Tag("h4")) -> {
                        textElements.add(
                            TextElement(
                                text = it.text(),
                                type = TextElementType.TITLE
                            )
                        )
                    }

                    it.`is`(Evaluator.Tag("p")) -> {
                        // A <strong> inside a paragraph is emitted as its own title
                        val title = it.getElementsByTag("strong").first()
                        if (title != null) {
                            textElements.add(
                                TextElement(
                                    text = title.text(),
                                    type = TextElementType.TITLE
                                )
                            )
                        }

                        val text = StringBuilder()
                        // Only direct child text nodes are kept, so text inside child tags is left
                        // out; e.g. <p><strong>T</strong>a<br>b</p> gives title T and paragraph
                        // "a\nb", and a p with no text nodes gives an empty paragraph.
                        val textNodes = it.textNodes()
                        textNodes.forEachIndexed { index, textNode ->
                            text.append(textNode.text())
                            if (index < textNodes.size - 1) {
                                text.append("\n")
                            }
                        }


                        textElements.add(
                            TextElement(
                                text = text.toString(),
                                type = TextElementType.PARAGRAPH
                            )
                        )
                    }
                }
            }

            return textElements
        }
    }

    data class TextElement(
        val type: TextElementType,
        val text: String
    )

    enum class TextElementType {

        TITLE,
        PARAGRAPH,
    }
}
