/*
 * Hosts a textual description view and ties it to TextualDescriptionViewModel. onCreate builds the
 * view model from use cases held by BaseApplication and subscribes to its flows. onCreateView
 * inflates the layout and sends the view's close and font-size clicks back to the view model. The
 * language resources context is shared state: a collector in onCreate sets it, and both view setup
 * and the error dialog strings read it. Navigation events go to a host listener registered through
 * setOnTextualDescriptionListener, and each handled event is acknowledged with
 * navigationCompleted.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.textual_description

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
import com.zalnobex.grutas_de_mira_de_aire.ui.textual_description.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.textual_description.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted

/**
 * Tag for the error dialog in the child fragment manager, so a repeated error reuses the dialog
 * already there instead of stacking a second one.
 */
private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.textual_description.unexpected_error_dialog"

class TextualDescriptionFragment : Fragment() {

    private lateinit var textualDescriptionViewModel: TextualDescriptionViewModel

    private lateinit var textualDescriptionView: TextualDescriptionView
    private lateinit var loadingView: LoadingView
    private lateinit var languageResourcesContext: Context

    /**
     * Nullable so that navigation events arriving with no host registered are dropped by the safe
     * calls; onDestroy clears it to release the host.
     */
    private var onTextualDescriptionListener: OnTextualDescriptionListener? = null

    interface OnTextualDescriptionListener {
        fun onClose()
        fun onCollapse()
    }

    companion object {
        @JvmStatic
        fun newInstance() = TextualDescriptionFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModelFactory = TextualDescriptionViewModelFactory(
            BaseApplication.getAppSettingsUseCase,
            BaseApplication.updateAppSettingsUseCase,
            BaseApplication.getLanguageResourcesUseCase,
            BaseApplication.getItemUseCase
        )

        textualDescriptionViewModel = ViewModelProvider(this, viewModelFactory).get(TextualDescriptionViewModel::class.java)

        // A null emission falls back to the fragment's own context. The view is only updated if
        // onCreateView has already run, because reading the lateinit property earlier would throw.
        collectLatestLifecycleFlowWhenCreated(textualDescriptionViewModel.languageResourcesContext) { context ->
            languageResourcesContext = context ?: requireContext()
            if (::textualDescriptionView.isInitialized) textualDescriptionView.setResourcesContext(languageResourcesContext)
        }
        // Loading state is collected but not acted upon here
        collectLatestLifecycleFlowWhenStarted(textualDescriptionViewModel.loading) { }
        // Only UNEXPECTED_ERROR produces any UI; every other message type is ignored.
        collectLatestLifecycleFlowWhenStarted(textualDescriptionViewModel.message) { message ->
            when(message.messageType) {
                MessageType.UNEXPECTED_ERROR -> showUnexpectedError()
                else -> {}
            }
        }
        collectLatestLifecycleFlowWhenStarted(textualDescriptionViewModel.navigate) { navigate ->
            when(navigate.navigateTo) {
                NavigateTo.MAIN_ACTIVITY -> {
                    onTextualDescriptionListener?.onClose()
                    // Acknowledges the handled event to the view model once the host has been
                    // told.
                    textualDescriptionViewModel.navigationCompleted()
                }
                NavigateTo.COLLAPSE -> {
                    onTextualDescriptionListener?.onCollapse()
                    textualDescriptionViewModel.navigationCompleted()
                }
                else -> {}
            }
        }
        // Null item data is skipped, and this relies on textualDescriptionView having been
        // inflated by the time the flow emits.
        collectLatestLifecycleFlowWhenStarted(textualDescriptionViewModel.itemData) { itemData ->
            if(itemData != null) {
                textualDescriptionView.setItem(itemData)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_textual_description, container, false)

        textualDescriptionView = view.findViewById(R.id.fragment_textual_description_view)
        loadingView = view.findViewById(R.id.fragment_textual_description_loading_view)

        // Requires languageResourcesContext to have been set by the created-state collector in
        // onCreate before the view is inflated.
        textualDescriptionView.setResourcesContext(languageResourcesContext)
        textualDescriptionView.setOnTextualDescriptionViewListener(object : TextualDescriptionView.OnTextualDescriptionViewListener {

            override fun onCloseBtnClicked(view: View) {
                // The close button asks the view model to collapse. The host hears of it only
                // through the navigate collector's COLLAPSE branch.
                textualDescriptionViewModel.collapse()
            }

            override fun onFontSizeBtnClicked(view: View) {
                textualDescriptionViewModel.changeFontSize()
            }

        })

        loadingView.hide(false)

        return view
    }

    override fun onDestroy() {
        textualDescriptionView.destroy()
        onTextualDescriptionListener = null
        super.onDestroy()
    }

    fun setOnTextualDescriptionListener(listener: OnTextualDescriptionListener) {
        this.onTextualDescriptionListener = listener
    }

    /**
     * If a dialog with the tag already exists, for example one restored by the child fragment
     * manager, it is shown again instead of creating a new one. The neutral-button listener is
     * attached in both branches, so the dialog reports to this fragment's view model.
     */
    private fun showUnexpectedError() {
        val dialog = childFragmentManager.findFragmentByTag(UNEXPECTED_ERROR_DIALOG)

        val onNeutralButtonClickListener = object: InformativeDialog.OnNeutralButtonClickListener {
            override fun onButtonClicked() {
                textualDescriptionViewModel.unexpectedErrorMessageAccepted()
            }
        }

        if(dialog == null) {
            // The strings are read through languageResourcesContext so the dialog text follows the
            // language resources the view model supplies.
            val message = languageResourcesContext.getString(R.string.unexpected_error_message)
            val buttonText = languageResourcesContext.getString(R.string.leave_application_btn)

            val informativeDialog = InformativeDialog.newInstance(message, buttonText)
            informativeDialog.setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            informativeDialog.show(childFragmentManager, UNEXPECTED_ERROR_DIALOG)
        } else {
            // The cast assumes that anything stored under this tag is an InformativeDialog.
            val informativeDialog = dialog as InformativeDialog
            informativeDialog.setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            informativeDialog.dialog?.show()
        }
    }

}
