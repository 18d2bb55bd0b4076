/*
 * Shows a one-button informative alert whose message and button label come from the arguments
 * stored by newInstance. Callers register the neutral listener before showing it. The single
 * button and the key-up of Back both call that listener and then dismiss, and the dialog cannot be
 * cancelled any other way.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zalnobex.grutas_de_mira_de_aire.R
import kotlin.jvm.JvmStatic

private const val MESSAGE_PARAM = "com.zalnobex.grutas_de_mira_de_aire.ui.dialog.message_param"
private const val NEUTRAL_BTN_PARAM = "com.zalnobex.grutas_de_mira_de_aire.ui.dialog.neutral_btn_param"

class InformativeDialog : DialogFragment() {
    /**
     * Kept only in this field, so after recreation it is null until the host sets it again, and a
     * click then only dismisses.
     */
    private var onNeutralButtonClickListener: OnNeutralButtonClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = activity?.let {
            var message = ""
            var neutralBtn = ""
            arguments?.let { b ->
                message = b.getString(MESSAGE_PARAM, "")
                neutralBtn = b.getString(NEUTRAL_BTN_PARAM, "")
            }

            AlertDialog.Builder(requireContext(), R.style.Dialog_Alert).apply {
                setCancelable(false)
                // The fragment flag is set as well as the builder flag because the DialogFragment
                // applies its own cancelable value to the dialog it hosts.
                this@InformativeDialog.isCancelable = false
                setMessage(message)
                setNegativeButton(neutralBtn) { dialog, _ ->
                    onNeutralButtonClickListener?.onButtonClicked()
                    dialog.dismiss()
                }
                setOnKeyListener { dialog, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        onNeutralButtonClickListener?.onButtonClicked()
                        dialog.dismiss()
                        true
                    } else false
                }
            }.create()
        }

        return dialog ?: throw IllegalStateException("Activity cannot be null")
    }

    fun setOnNeutralButtonClickListener(listener: OnNeutralButtonClickListener) {
        onNeutralButtonClickListener = listener
    }

    companion object {
        @JvmStatic
        fun newInstance(message: String, neutralBtn: String): InformativeDialog {
            return InformativeDialog().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE_PARAM, message)
                    putString(NEUTRAL_BTN_PARAM, neutralBtn)
                }
            }
        }
    }

    interface OnNeutralButtonClickListener {
        fun onButtonClicked()
    }
}
