/*
 * Shows a dialog that takes a code to delete application content and hands the work to a view
 * model built with BaseApplication.deleteVersionFilesUseCase. The user types in
 * DeleteApplicationContentView, and its confirm and cancel callbacks go to deleteData and
 * cancelDataDeletion. The view model's loading, message and navigate flows then drive the UI here:
 * they toggle the loading overlay, show toasts, and dismiss the dialog after notifying
 * OnDeleteApplicationContentListener. The view model is created and its flows collected in
 * onCreate, but loadingView and deleteApplicationContentView are only assigned in onCreateView.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView
import com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted

class DeleteApplicationContentFragment : DialogFragment() {
    /**
     * Optional host callback. When it is null, navigation still dismisses the dialog but nobody is
     * told.
     */
    private var onDeleteApplicationContentListener: OnDeleteApplicationContentListener? = null

    private lateinit var loadingView: LoadingView
    private lateinit var deleteApplicationContentView: DeleteApplicationContentView

    private lateinit var deleteApplicationContentViewModel: DeleteApplicationContentViewModel

    /**
     * Holds the last toast shown so that the next message can cancel it instead of queuing behind
     * it.
     */
    private var toast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory injects the delete use case. The ViewModelProvider is scoped to this
        // fragment, so the same view model instance comes back while the fragment's owner store is
        // kept.
        deleteApplicationContentViewModel = ViewModelProvider(
            this, DeleteApplicationContentViewModelFactory(
                BaseApplication.deleteVersionFilesUseCase
            )
        )[DeleteApplicationContentViewModel::class.java].also { viewModel ->
            collectLatestLifecycleFlowWhenStarted(viewModel.loading) { loading ->
                if (loading.isLoading) {
                    // This touches loadingView, which is assigned in onCreateView, so the
                    // collector depends on emissions being handled once the view exists.
                    loadingView.show(withAnimation = true)
                } else {
                    loadingView.hide(withAnimation = true)
                }
            }

            collectLatestLifecycleFlowWhenStarted(viewModel.message) { message ->
                when (message.messageType) {
                    MessageType.INVALID_CODE -> {
                        showInvalidCodeMessage()
                        // Each handled message is reported back with messageDisplayed. Any other
                        // message type falls into the empty branch and is not reported.
                        viewModel.messageDisplayed()
                    }
                    MessageType.DATA_DELETED_CORRECTLY -> {
                        showDataDeletedCorrectlyMessage()
                        viewModel.messageDisplayed()
                    }
                    MessageType.DELETE_APPLICATION_CONTENT_ERROR -> {
                        showDeleteApplicationContentErrorMessage()
                        viewModel.messageDisplayed()
                    }
                    else -> {
                    }
                }
            }

            collectLatestLifecycleFlowWhenStarted(viewModel.navigate) { navigate ->
                when (navigate.navigateTo) {
                    NavigateTo.LIST_VERSIONS -> {
                        // Both navigation targets notify the listener, dismiss, and then report
                        // navigationCompleted. Other targets are ignored.
                        informVersionDeleted()
                        viewModel.navigationCompleted()
                    }
                    NavigateTo.CLOSE_FRAGMENT -> {
                        informFragmentWasClosed()
                        viewModel.navigationCompleted()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_delete_application_content,
            container,
            false
        ).apply {
            loadingView = findViewById(R.id.fragment_delete_application_content_loading_view)
            deleteApplicationContentView =
                findViewById(R.id.fragment_delete_application_content_view)
            // The view only collects input. Validation and deletion are left to the view model,
            // which answers through the message and navigate flows.
            deleteApplicationContentView.setOnDeleteApplicationContentViewListener(object :
                DeleteApplicationContentView.OnDeleteApplicationContentViewListener {
                override fun onConfirmBtnClicked(view: View, codeToDeleteData: String) {
                    deleteApplicationContentViewModel.deleteData(codeToDeleteData)
                }

                override fun onCancelBtnClicked(view: View) {
                    deleteApplicationContentViewModel.cancelDataDeletion()
                }
            })
            // The overlay starts hidden with no transition, so the dialog opens without a flash of
            // the loading state.
            loadingView.hide(withAnimation = false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dialog is null when the fragment is not shown as a dialog, and then none of this setup
        // runs.
        dialog?.let { dialog ->
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // Back is acted on only for ACTION_UP, so one press calls cancelDataDeletion once.
            // ACTION_DOWN returns false and is left unconsumed.
            dialog.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    deleteApplicationContentViewModel.cancelDataDeletion()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onDestroy() {
        // Clears the view's listener so that later button clicks no longer reach this fragment's
        // view model.
        deleteApplicationContentView.destroy()
        super.onDestroy()
    }

    fun setOnDeleteApplicationContentListener(
        onDeleteApplicationContentListener: OnDeleteApplicationContentListener
    ) {
        this.onDeleteApplicationContentListener = onDeleteApplicationContentListener
    }


    private fun showInvalidCodeMessage() {
        // Cancelling first replaces a showing message at once. For example, two invalid codes in a
        // row show one toast, not two queued ones.
        toast?.cancel()
        toast = Toast.makeText(
            requireContext(),
            requireContext().getText(R.string.delete_application_content_invalid_code_message),
            Toast.LENGTH_SHORT
        )
        toast?.show()
    }

    private fun showDataDeletedCorrectlyMessage() {
        toast?.cancel()
        toast = Toast.makeText(
            requireContext(),
            requireContext().getText(R.string.delete_application_content_data_deleted_message),
            Toast.LENGTH_SHORT
        )
        toast?.show()
    }

    private fun showDeleteApplicationContentErrorMessage() {
        toast?.cancel()
        toast = Toast.makeText(
            requireContext(),
            requireContext().getText(R.string.delete_application_content_error_message),
            Toast.LENGTH_SHORT
        )
        toast?.show()
    }


    private fun informVersionDeleted() {
        // The listener is notified before dismiss(), so the host hears the result before the
        // dialog goes away.
        onDeleteApplicationContentListener?.onVersionDeleted()
        dismiss()
    }

    private fun informFragmentWasClosed() {
        onDeleteApplicationContentListener?.onClosed()
        dismiss()
    }

    /**
     * Implemented by the host to learn whether data was deleted or the dialog was closed without
     * deleting.
     */
    interface OnDeleteApplicationContentListener {
        fun onVersionDeleted()
        fun onClosed()
    }

    companion object {
        @JvmStatic
        fun newInstance(): DeleteApplicationContentFragment {
            return DeleteApplicationContentFragment()
        }
    }
}
