/*
 * Shows a list of items backed by a view model shared at activity scope, and forwards item
 * selection and close requests to a host listener. onCreate builds the view model from
 * application-level use cases and starts collecting its flows: the language context while created,
 * and loading, messages, navigation and item data while started. onCreateView inflates the layout,
 * applies the language context and routes item clicks back to the view model. onStart asks the
 * view model to refresh items. languageResourcesContext is lateinit and onCreateView reads it
 * directly, so the created-state collector must have set it before the view is built.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_items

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
import com.zalnobex.grutas_de_mira_de_aire.ui.list_items.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.list_items.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted

/**
 * Tag that lets showUnexpectedError find an error dialog already in the child fragment manager
 * instead of adding a second one.
 */
private const val UNEXPECTED_ERROR_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.list_items.unexpected_error_dialog"

class ListItemsFragment : Fragment() {
    /**
     * Nullable, so navigation events are still marked completed when no host listener has been
     * set.
     */
    private var onListItemsListener: OnListItemsListener? = null

    private lateinit var listItemsViewModel: ListItemsViewModel
    private lateinit var listItemsView: ListItemsView
    private lateinit var loadingView: LoadingView
    private lateinit var languageResourcesContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Create view model
        val listItemsViewModelFactory = ListItemsViewModelFactory(
            BaseApplication.getAppSettingsUseCase,
            BaseApplication.updateAppSettingsUseCase,
            BaseApplication.getLanguageResourcesUseCase,
            BaseApplication.getCurrentTourUseCase,
            BaseApplication.getSectionsUseCase,
            BaseApplication.getItemsUseCase
        )
        // Scoped to the activity, so any other caller asking the activity's provider for this
        // class gets the same view model instance.
        listItemsViewModel = ViewModelProvider(
            requireActivity(),
            listItemsViewModelFactory
        ).get(
            ListItemsViewModel::class.java
        )

        //Start collecting language resources context
        collectLatestLifecycleFlowWhenCreated(
            flow = listItemsViewModel.languageResourcesContext
        ) {
            // A null value falls back to the fragment's own context, so string lookups always have
            // a context.
            languageResourcesContext = it ?: requireContext()
            // The first value can arrive before onCreateView; in that case onCreateView applies
            // the stored context itself.
            if (::listItemsView.isInitialized) listItemsView.setResourcesContext(languageResourcesContext)
        }

        //Start collecting loading
        collectLatestLifecycleFlowWhenStarted(
            flow = listItemsViewModel.loading
        ) {
            // loadingView is assigned in onCreateView, which the lifecycle runs before the started
            // state these collectors wait for.
            if (it.isLoading) loadingView.show(withAnimation = true) else loadingView.hide(withAnimation = true)
        }

        //Start collecting messages
        collectLatestLifecycleFlowWhenStarted(
            flow = listItemsViewModel.message
        ) {
            when (it.messageType) {
                MessageType.UNEXPECTED_ERROR -> showUnexpectedError()
                else -> {}
            }
        }

        //Start collecting navigation
        collectLatestLifecycleFlowWhenStarted(
            flow = listItemsViewModel.navigate
        ) {
            // After each handled target, navigationCompleted tells the view model the event was
            // consumed; other targets are ignored.
            when (it.navigateTo) {
                NavigateTo.MAIN_ACTIVITY -> {
                    onListItemsListener?.onItemSelected()
                    listItemsViewModel.navigationCompleted()
                }
                NavigateTo.CLOSE_APPLICATION -> {
                    onListItemsListener?.onCloseApplication()
                    listItemsViewModel.navigationCompleted()
                }
                else -> {}
            }
        }

        //Start collecting items data
        collectLatestLifecycleFlowWhenStarted(
            flow = listItemsViewModel.itemsData
        ) {
            // A null value means no data has been delivered yet, so the list is left unchanged.
            if (it != null) listItemsView.setItems(items = it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_list_items, container, false)

        // Both views are lateinit fields; the collectors in onCreate read them.
        listItemsView = view.findViewById(R.id.fragment_list_items_view)
        loadingView = view.findViewById(R.id.fragment_list_items_loading_view)

        //Set resources context
        listItemsView.setResourcesContext(languageResourcesContext)

        //Set listeners
        listItemsView.setOnListItemsViewListener(
            object : ListItemsView.OnListItemsViewListener {
                override fun onItemClicked(view: View, id: Long, position: Int) {
                    listItemsViewModel.itemSelected(id = id, position = position)
                }
            }
        )

        // Starts hidden; the loading collector shows it when the view model reports loading.
        loadingView.hide(withAnimation = true)

        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so items are reloaded each time the fragment becomes visible again.
        listItemsViewModel.refreshItems()
    }

    override fun onDestroy() {
        listItemsView.destroy()
        // Drops the host reference so the fragment does not keep it after destruction.
        onListItemsListener = null
        super.onDestroy()
    }

    private fun showUnexpectedError() {
        val fragmentDialog: Fragment? =
            childFragmentManager.findFragmentByTag(UNEXPECTED_ERROR_DIALOG)
        val onNeutralButtonClickListener = object : InformativeDialog.OnNeutralButtonClickListener {
            override fun onButtonClicked() {
                listItemsViewModel.unexpectedErrorMessageAccepted()
            }
        }
        // A dialog with this tag can already exist, for example after recreation. It is then
        // rebound to this fragment's view model and shown again rather than duplicated.
        if (fragmentDialog == null) {
            val informativeDialog = InformativeDialog.newInstance(
                message = languageResourcesContext.getString(R.string.unexpected_error_message),
                neutralBtn = languageResourcesContext.getString(R.string.leave_application_btn)
            )
            informativeDialog.setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            informativeDialog.show(
                childFragmentManager,
                UNEXPECTED_ERROR_DIALOG
            )
        } else {
            (fragmentDialog as InformativeDialog).setOnNeutralButtonClickListener(
                onNeutralButtonClickListener
            )
            fragmentDialog.dialog?.show()
        }
    }

    /**
     * Lets the host receive item selection and close requests.
     */
    fun setOnListItemsListener(listener: OnListItemsListener) {
        this.onListItemsListener = listener
    }

    companion object {
        @JvmStatic
        fun newInstance() = ListItemsFragment()
    }

    /**
     * Implemented by the host. onItemSelected fires for MAIN_ACTIVITY navigation and
     * onCloseApplication for CLOSE_APPLICATION.
     */
    interface OnListItemsListener {
        fun onItemSelected()
        fun onCloseApplication()
    }
}
