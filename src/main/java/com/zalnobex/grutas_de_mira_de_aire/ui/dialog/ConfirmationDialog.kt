/*
 * Shows a two-button confirmation alert. The message and both button labels are stored in the
 * fragment arguments by newInstance. Callers create it with newInstance, register the positive and
 * negative listeners, and then show it. onCreateDialog reads the arguments and wires both buttons
 * and the Back key to those listeners. Back runs the same path as the negative button.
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
private const val POSITIVE_BTN_PARAM = "com.zalnobex.grutas_de_mira_de_aire.ui.dialog.positive_btn_param"
private const val NEGATIVE_BTN_PARAM = "com.zalnobex.grutas_de_mira_de_aire.ui.dialog.negative_btn_param"

class ConfirmationDialog : DialogFragment() {
    /**
     * Listeners live only in these fields, not in the arguments, so a recreated instance has none
     * until a caller sets them again.
     */
    private var onPositiveButtonClickListener: OnPositiveButtonClickListener? = null
    private var onNegativeButtonClickListener: OnNegativeButtonClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = activity?.let {
            var message = ""
            var positiveBtn = ""
            var negativeBtn = ""
            arguments?.let { b ->
                message = b.getString(MESSAGE_PARAM, "")
                positiveBtn = b.getString(POSITIVE_BTN_PARAM, "")
                negativeBtn = b.getString(NEGATIVE_BTN_PARAM, "")
            }

            AlertDialog.Builder(requireContext(), R.style.Dialog_Alert).apply {
                setCancelable(false)
                // Both flags are set because a DialogFragment applies its own cancelable value to
                // the dialog it hosts. With both false, the alert cannot be cancelled by touching
                // outside it.
                this@ConfirmationDialog.isCancelable = false
                setMessage(message)
                setPositiveButton(positiveBtn) { dialog, _ ->
                    onPositiveButtonClickListener?.onButtonClicked()
                    dialog.dismiss()
                }
                setNegativeButton(negativeBtn) { dialog, _ ->
                    onNegativeButtonClickListener?.onButtonClicked()
                    dialog.dismiss()
                }
                setOnKeyListener { dialog, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        onNegativeButtonClickListener?.onButtonClicked()
                        dialog.dismiss()
                        true
                    } else false
                }
            }.create()
        }

        // activity is null when the fragment is not attached, and then no dialog can be built.
        return dialog ?: throw IllegalStateException("Activity cannot be null")
    }

    fun setOnPositiveButtonClickListener(listener: OnPositiveButtonClickListener) {
        onPositiveButtonClickListener = listener
    }

    fun setOnNegativeButtonClickListener(listener: OnNegativeButtonClickListener) {
        onNegativeButtonClickListener = listener
    }

    companion object {
        @JvmStatic
        fun newInstance(message: String, positiveBtn: String, negativeBtn: String): ConfirmationDialog {
            return ConfirmationDialog().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE_PARAM, message)
                    putString(POSITIVE_BTN_PARAM, positiveBtn)
                    putString(NEGATIVE_BTN_PARAM, negativeBtn)
                }
            }
        }
    }

    interface OnPositiveButtonClickListener {
        fun onButtonClicked()
    }

    interface OnNegativeButtonClickListener {
        fun onButtonClicked()
    }
}
