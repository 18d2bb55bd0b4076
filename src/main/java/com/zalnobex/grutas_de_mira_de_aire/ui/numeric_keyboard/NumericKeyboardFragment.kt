/*
 * Shows a numeric keypad whose taps go to a view model shared with the host activity, and turns
 * that view model's flows back into UI changes. onCreate starts collectors for the language
 * context, loading state, messages and navigation, and onCreateView builds the keypad and the
 * loading overlay. Each message opens or reuses a tagged informative dialog whose button reports
 * the message as accepted. Navigation events go to the host's listener and are then marked
 * completed. The language context must arrive from the creation-time collector before onCreateView
 * reads the lateinit field, or that read throws.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView
import com.zalnobex.grutas_de_mira_de_aire.ui.dialog.InformativeDialog
import com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted

/**
 * These tags let childFragmentManager find a dialog already added for the same message, so a
 * repeated message reuses it and does not stack a second copy.
 */
private const val UNEXPECTED_ERROR_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.unexpected_error_dialog"
private const val ITEM_NOT_FOUND_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.item_not_fount_dialog"

class NumericKeyboardFragment : Fragment() {

    private lateinit var numericKeyboardViewModel: NumericKeyboardViewModel
    private lateinit var numericKeyboardView: NumericKeyboardView
    private lateinit var loadingView: LoadingView
    private lateinit var languageResourcesContext: Context
    private var onNumericKeyboardListener: OnNumericKeyboardListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because the view model is scoped to requireActivity(), this fragment shares one instance
        // with the activity and keeps it when the fragment is recreated. The factory is built only
        // from use cases held by BaseApplication.
        numericKeyboardViewModel =
            ViewModelProvider(
                requireActivity(),
                NumericKeyboardViewModelFactory(
                    BaseApplication.getAppSettingsUseCase,
                    BaseApplication.updateAppSettingsUseCase,
                    BaseApplication.getLanguageResourcesUseCase,
                    BaseApplication.getCurrentTourUseCase,
                    BaseApplication.getSectionsUseCase,
                    BaseApplication.getItemsUseCase
                )
            )[NumericKeyboardViewModel::class.java]

        // A null context from the flow falls back to the fragment's own context. onCreateView
        // applies the context to the keypad only once, so a later language change is pushed into
        // the keypad here, but only if the view already exists.
        collectLatestLifecycleFlowWhenCreated(numericKeyboardViewModel.languageResourcesContext) {
                languageResourcesContext =
                    it ?: requireContext()
                if (::numericKeyboardView.isInitialized) numericKeyboardView.setResourcesContext(languageResourcesContext)
            }

        collectLatestLifecycleFlowWhenStarted(numericKeyboardViewModel.loading) {
            if (it.isLoading) loadingView.show(
                true
            )
            else loadingView.hide(true)
        }

        // Message types other than these two are ignored.
        collectLatestLifecycleFlowWhenStarted(numericKeyboardViewModel.message) {
            when (it.messageType) {
                MessageType.UNEXPECTED_ERROR -> { showUnexpectedError() }
                MessageType.ITEM_NOT_FOUND -> { showItemNotFoundError(it.min, it.max) }
                else -> {}
            }
        }

        collectLatestLifecycleFlowWhenStarted(numericKeyboardViewModel.navigate) {
            when (it.navigateTo) {
                // The listener is optional, but navigationCompleted() is called either way, so the
                // event is cleared even when no host is listening.
                NavigateTo.MAIN_ACTIVITY -> { onNumericKeyboardListener?.onItemSelected(); numericKeyboardViewModel.navigationCompleted() }
                NavigateTo.CLOSE_APPLICATION -> { onNumericKeyboardListener?.onCloseApplication(); numericKeyboardViewModel.navigationCompleted() }
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_numeric_keyboard, container, false)

        numericKeyboardView = view.findViewById(R.id.fragment_numeric_keyboard_view)
        loadingView = view.findViewById(R.id.fragment_numeric_keyboard_loading_view)

        numericKeyboardView.apply {
            setResourcesContext(languageResourcesContext)
            setOnNumericKeyboardViewListener(
                object : NumericKeyboardView.OnNumericKeyboardViewListener {
                    override fun onNumberSelected(number: Int) {
                        numericKeyboardViewModel.numberSelected(number)
                    }
                }
            )
        }

        // The overlay starts hidden until the loading flow, collected from onStart, says
        // otherwise.
        loadingView.hide(true)

        return view
    }

    /**
     * Dropping the listener releases the reference to the host.
     */
    override fun onDestroy() {
        numericKeyboardView.destroy()
        onNumericKeyboardListener = null
        super.onDestroy()
    }

    fun setOnNumericKeyboardListener(listener: OnNumericKeyboardListener) {
        onNumericKeyboardListener = listener
    }

    private fun showUnexpectedError() {
        // If a dialog with this tag already exists, it gets the current listener and its window is
        // shown again. When that dialog has no window, dialog is null and nothing appears.
        val unexpectedErrorDialog = childFragmentManager.findFragmentByTag(UNEXPECTED_ERROR_DIALOG)

        // Accepting the message reports back to the view model, which decides what happens next.
        val listener = object : InformativeDialog.OnNeutralButtonClickListener {
            override fun onButtonClicked() {
                numericKeyboardViewModel.unexpectedErrorMessageAccepted()
            }
        }

        if (unexpectedErrorDialog == null) {
            InformativeDialog.newInstance(
                languageResourcesContext.getString(R.string.unexpected_error_message),
                languageResourcesContext.getString(R.string.leave_application_btn)
            ).also {
                it.setOnNeutralButtonClickListener(listener)

                it.show(childFragmentManager, UNEXPECTED_ERROR_DIALOG)
            }
        } else {
            (unexpectedErrorDialog as InformativeDialog).apply {
                setOnNeutralButtonClickListener(listener)
                dialog?.show()
            }
        }
    }

    private fun showItemNotFoundError(minNumber: Int, maxNumber: Int) {
        val unexpectedErrorDialog = childFragmentManager.findFragmentByTag(ITEM_NOT_FOUND_DIALOG)

        val listener = object : InformativeDialog.OnNeutralButtonClickListener {
            override fun onButtonClicked() {
                numericKeyboardViewModel.itemNotFoundMessageAccepted()
            }
        }

        if (unexpectedErrorDialog == null) {
            // The message has two format arguments, filled by the bounds in order. For example, 1
            // and 40 would give a text that names the range from 1 to 40.
            InformativeDialog.newInstance(
                languageResourcesContext.getString(R.string.item_not_found_message, minNumber, maxNumber),
                languageResourcesContext.getString(R.string.neutral_btn)
            ).also {
                it.setOnNeutralButtonClickListener(listener)

                it.show(childFragmentManager, ITEM_NOT_FOUND_DIALOG)
            }
        } else {
            (unexpectedErrorDialog as InformativeDialog).apply {
                setOnNeutralButtonClickListener(listener)
                dialog?.show()
            }
        }
    }

    /**
     * The host activity implements this to react to a chosen item or to a request to close the
     * app.
     */
    interface OnNumericKeyboardListener {
        fun onItemSelected()
        fun onCloseApplication()
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            NumericKeyboardFragment()
    }
}
