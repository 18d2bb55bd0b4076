/*
 * Custom RelativeLayout that shows one item's numbered title and description and passes close and
 * font-size taps to a single listener. Construction inflates the layout, finds the children,
 * labels the open button from the given context and wires the buttons. Later, setResourcesContext
 * relabels the button and setItem fills the texts. Taps with no listener set, or after destroy,
 * are dropped.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.textual_description

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.ui.textual_description.model.ItemInfo

class TextualDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    //region State vars
    private lateinit var resourcesContext: Context
    private var item: ItemInfo? = null
    //endregion

    //region UI Buttons
    private val openBtn: Button
    private val closeBtn: ImageButton
    private val fontSizeBtn: ImageButton
    //endregion

    //region UI containers
    private val titleLayout: RelativeLayout
    //endregion

    //region UI text views
    private val titleTV: TextView
    private val descriptionTV: TextView
    //endregion

    //region UI Listeners
    private var onTextualDescriptionViewListener: OnTextualDescriptionViewListener? = null
    //endregion

    //region Init
    init {
        // Must come first, because the findViewById calls below that fill the val fields need the
        // inflated children attached to this layout.
        inflate(context, R.layout.view_textual_description, this)
        openBtn = findViewById(R.id.view_textual_description_open_btn)
        closeBtn = findViewById(R.id.view_textual_description_close_btn)
        fontSizeBtn = findViewById(R.id.view_textual_description_font_size_btn)
        titleLayout = findViewById(R.id.view_textual_description_title_layout)
        titleTV = findViewById(R.id.view_textual_description_title)
        descriptionTV = findViewById(R.id.view_textual_description_description)

        // Runs only after the views are found, since configureViewTexts writes to openBtn.
        setResourcesContext(context)
        configureActionButtons()
    }
    //endregion

    //region Public methods
    fun setResourcesContext(context: Context) {
        // The open button label is read from this context instead of the view's own, so a caller
        // can supply other resources; each call relabels the button at once.
        resourcesContext = context
        configureViewTexts()
    }

    fun setOnTextualDescriptionViewListener(listener: OnTextualDescriptionViewListener) {
        onTextualDescriptionViewListener = listener
    }

    fun setItem(item: ItemInfo) {
        this.item = item
        // For example, order 3 with title "Hall" shows "3. Hall".
        titleTV.text = "${item.order}. ${item.title}"
        descriptionTV.text = item.description
        // getDimension turns the dimension id into pixels, so the PX unit keeps the size from
        // being scaled a second time; the view's own resources are used here, not
        // resourcesContext.
        descriptionTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(item.fontSizeRes))
    }

    fun destroy() {
        // Releases the listener, so later taps reach nothing.
        onTextualDescriptionViewListener = null
    }
    //endregion

    //region Private methods
    private fun configureActionButtons() {
        closeBtn.setOnClickListener {
            onTextualDescriptionViewListener?.onCloseBtnClicked(it)
        }
        fontSizeBtn.setOnClickListener {
            onTextualDescriptionViewListener?.onFontSizeBtnClicked(it)
        }
    }

    private fun configureViewTexts() {
        openBtn.text = resourcesContext.getString(R.string.textual_description_view_open_btn)
    }
    //endregion

    //region Inner definitions
    interface OnTextualDescriptionViewListener {
        fun onCloseBtnClicked(view: View)
        fun onFontSizeBtnClicked(view: View)
    }
    //endregion
}
