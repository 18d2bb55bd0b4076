/*
 * A vertical LinearLayout that inflates view_delete_application_content and offers a message, a
 * code field, and confirm and cancel buttons. Clicks are forwarded to a single
 * OnDeleteApplicationContentViewListener, and the view keeps no state about the deletion itself.
 * All texts are read from a resources context that can be replaced later.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zalnobex.grutas_de_mira_de_aire.R

class DeleteApplicationContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Receives both button events. destroy() clears it, after which clicks do nothing.
     */
    private var onDeleteApplicationContentViewListener: OnDeleteApplicationContentViewListener? =
        null
    private var resourcesContext: Context? = null

    // The layout must be inflated before the child views below are looked up
    init {
        inflate(context, R.layout.view_delete_application_content, this)
    }

    private val messageTV: TextView = findViewById(R.id.view_delete_application_content_message)
    private val codeET: EditText = findViewById(R.id.view_delete_application_content_edit_text)
    private val confirmationBtn: Button =
        findViewById(R.id.view_delete_application_content_confirmation_btn)
    private val cancelBtn: Button = findViewById(R.id.view_delete_application_content_cancel_btn)

    init {
        orientation = VERTICAL
        // Applies the constructor context at once, so the texts are filled before any caller
        // replaces the context.
        setResourcesContext(context)
        configureActionButtons()
    }

    /**
     * Calling this again re-reads every string from the given context, for example one with a
     * different locale configuration, and overwrites the current texts.
     */
    fun setResourcesContext(context: Context) {
        resourcesContext = context
        configureViewTexts()
    }

    fun setOnDeleteApplicationContentViewListener(
        onDeleteApplicationContentViewListener: OnDeleteApplicationContentViewListener
    ) {
        this.onDeleteApplicationContentViewListener = onDeleteApplicationContentViewListener
    }

    fun destroy() {
        onDeleteApplicationContentViewListener = null
    }

    private fun configureActionButtons() {
        confirmationBtn.setOnClickListener { view ->
            val codeToDeleteData = codeET.text.toString()
            // Clearing happens on every confirm, whatever the outcome, so a rejected code has to
            // be typed again.
            codeET.text.clear()
            onDeleteApplicationContentViewListener?.onConfirmBtnClicked(
                view, codeToDeleteData
            )
        }
        cancelBtn.setOnClickListener { view ->
            onDeleteApplicationContentViewListener?.onCancelBtnClicked(
                view
            )
        }
    }

    private fun configureViewTexts() {
        val context = resourcesContext ?: this.context
        // Only the message, hint and button labels are set here. Any text the user has typed is
        // left alone.
        messageTV.text = context.getString(R.string.delete_application_content_message)
        codeET.hint = context.getString(R.string.delete_application_content_edit_text_hint)
        confirmationBtn.text =
            context.getString(R.string.delete_application_content_confirmation_btn)
        cancelBtn.text = context.getString(R.string.delete_application_content_cancel_btn)
    }


    /**
     * The confirm callback carries the raw entered string, possibly empty. Checking it is up to
     * the receiver.
     */
    interface OnDeleteApplicationContentViewListener {
        fun onConfirmBtnClicked(view: View, codeToDeleteData: String)
        fun onCancelBtnClicked(view: View)
    }
}
