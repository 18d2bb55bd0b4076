/*
 * Hosts the version list screen and connects ListVersionsView to ListVersionsViewModel in both
 * directions. onCreate builds the view model from use cases held by BaseApplication and subscribes
 * to its flows. These flows carry the language context, messages that open informative dialogs,
 * navigation events passed to the host through OnListVersionsListener, permission and dialog
 * requests that attach child fragments, and version data pushed into the view. User actions travel
 * the other way, from the view's listener into view model methods. Each child fragment or dialog
 * is first looked up by tag in childFragmentManager. An existing one is reused and given a fresh
 * listener instead of a duplicate being added.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView
import com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content.DeleteApplicationContentFragment
import com.zalnobex.grutas_de_mira_de_aire.ui.dialog.InformativeDialog
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.FragmentType
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.PermissionsType
import com.zalnobex.grutas_de_mira_de_aire.ui.permissions.RequestPermissionsFragment
import com.zalnobex.grutas_de_mira_de_aire.ui.permissions.STORAGE_PERMISSIONS_TYPE
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted

/**
 * Tags for child fragments and dialogs. The lookups and show calls below use the same text, so a
 * lookup finds whatever an earlier show or replace registered.
 */
private const val REQUEST_STORAGE_PERMISSIONS_FRAGMENT =
    "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.request_storage_permissions_fragment"
private const val DELETE_APPLICATION_CONTENT_FRAGMENT =
    "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.delete_application_content_fragment"

/**
 * There is one tag per informative dialog, so each message kind is found and reshown independently
 * of the others.
 */
private const val NETWORK_CONNECTION_UNAVAILABLE_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.network_connection_unavailable_dialog"
private const val NETWORK_CONNECTION_INTERRUPTED_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.network_connection_interrupted_dialog"
private const val DOWNLOAD_ERROR_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.download_error_dialog"
private const val UNEXPECTED_ERROR_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.unexpected_error_dialog"

/**
 * Every callback to the host goes through a nullable listener. Events that arrive before
 * setOnListVersionsListener, or after onDestroy clears it, reach no host. The view model calls
 * that follow them still run.
 */
class ListVersionsFragment : Fragment() {

    // ViewModels
    private lateinit var listVersionsViewModel: ListVersionsViewModel

    // Resources Context
    private lateinit var languageResourcesContext: Context

    // UI
    private lateinit var listVersionsView: ListVersionsView
    private lateinit var loadingView: LoadingView

    // Listeners
    interface OnListVersionsListener {
        fun onVersionSelected()
        fun onClose()
        fun onClosed()
        fun onCloseApplication()
    }
    private var onListVersionsListener: OnListVersionsListener? = null

    // Slave Fragments
    private var requestPermissionsFragment: Fragment? = null
    private var deleteApplicationContentFragment: Fragment? = null

    companion object {
        @JvmStatic
        fun newInstance() = ListVersionsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider keyed on this fragment returns the existing view model when one is
        // already stored. In that case the factory does not create a new one, so the use cases are
        // only wired on first creation.
        val factory = ListVersionsViewModelFactory(
            BaseApplication.getAppSettingsUseCase,
            BaseApplication.updateAppSettingsUseCase,
            BaseApplication.getLanguageResourcesUseCase,
            BaseApplication.getCurrentUserUseCase,
            BaseApplication.updateUserUseCase,
            BaseApplication.getCurrentLanguageUseCase,
            BaseApplication.getVersionsUseCase,
            BaseApplication.loadRemoteDataUseCase,
            BaseApplication.downloadVersionFilesUseCase,
            BaseApplication.cancelDownloadingVersionFilesUseCase
        )
        listVersionsViewModel = ViewModelProvider(this, factory).get(ListVersionsViewModel::class.java)

        // Collected from creation rather than from start, so the context can be assigned before
        // onCreateView reads it. A null emission falls back to the fragment's own context. The
        // view is only updated once it has been inflated.
        collectLatestLifecycleFlowWhenCreated(listVersionsViewModel.languageResourcesContext) {
            languageResourcesContext = it ?: requireContext()
            if (::listVersionsView.isInitialized) listVersionsView.setResourcesContext(languageResourcesContext)
        }

        collectLatestLifecycleFlowWhenStarted(listVersionsViewModel.loading) {

        }

        // Each known message type opens its own dialog. Any other type falls through to Unit and
        // shows nothing.
        collectLatestLifecycleFlowWhenStarted(listVersionsViewModel.message) {
            when (it.messageType) {
                MessageType.INTERNET_CONNECTION_UNAVAILABLE -> showInternetConnectionUnavailable()
                MessageType.INTERNET_CONNECTION_INTERRUPTED -> showInternetConnectionInterrupted()
                MessageType.DOWNLOAD_ERROR -> showDownloadError()
                MessageType.UNEXPECTED_ERROR -> showUnexpectedError()
                else -> Unit
            }
        }

        // navigationCompleted is reported after each handled event, even when no host listener is
        // set. Unknown targets are ignored and not acknowledged.
        collectLatestLifecycleFlowWhenStarted(listVersionsViewModel.navigate) {
            when (it.navigateTo) {
                NavigateTo.MAIN_ACTIVITY -> {
                    onListVersionsListener?.onVersionSelected()
                    listVersionsViewModel.navigationCompleted()
                }
                NavigateTo.CLOSE_FRAGMENT -> {
                    onListVersionsListener?.onClose()
                    listVersionsViewModel.navigationCompleted()
                }
                NavigateTo.CLOSE_APPLICATION -> {
                    onListVersionsListener?.onCloseApplication()
                    listVersionsViewModel.navigationCompleted()
                }
                else -> Unit
            }
        }

        // Only storage permissions are handled. Other types do nothing.
        collectLatestLifecycleFlowWhenStarted(listVersionsViewModel.requestPermissions) {
            when (it.permissionsType) {
                PermissionsType.STORAGE_PERMISSIONS -> requestStoragePermissions()
                else -> Unit
            }
        }

        collectLatestLifecycleFlowWhenStarted(listVersionsViewModel.fragment) {
            when (it.fragmentType) {
                FragmentType.DELETE_APPLICATION_CONTENT -> showDeleteApplicationContent()
                else -> Unit
            }
        }

        // Null values are skipped. A non-null list replaces the adapter contents and also decides
        // whether the list layout is visible.
        collectLatestLifecycleFlowWhenStarted(listVersionsViewModel.versionsData) {
            it?.let {
                listVersionsView.setVersions(it)
            }
        }

        // A non-null selected version restyles the title, progress bars and action button.
        collectLatestLifecycleFlowWhenStarted(listVersionsViewModel.selectedVersionData) {
            it?.let {
                listVersionsView.setSelectedVersion(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reads languageResourcesContext. This relies on the language flow having emitted during
        // onCreate.
        val view = inflater.inflate(R.layout.fragment_list_versions, container, false)

        listVersionsView = view.findViewById(R.id.fragment_list_versions_view)
        loadingView = view.findViewById(R.id.fragment_list_versions_loading_view)

        listVersionsView.setResourcesContext(languageResourcesContext)
        // Translates view events into view model calls. A long press on the action button becomes
        // deleteSelectedVersion, and a plain press becomes actionBtnSelected. Both pass the
        // version id and its list position.
        listVersionsView.setOnListVersionsListener(
            object : ListVersionsView.OnListVersionsViewListener {
                override fun onVersionClicked(view: View, id: Long, position: Int) {
                    listVersionsViewModel.versionSelected(id, position)
                }
                override fun onActionBtnClicked(view: View, id: Long, position: Int) {
                    listVersionsViewModel.actionBtnSelected(id, position)
                }
                override fun onActionBtnClickedContinuously(view: View, id: Long, position: Int) {
                    listVersionsViewModel.deleteSelectedVersion(id, position)
                }
                override fun onCloseBtnClicked(view: View) {
                    listVersionsViewModel.closeFragment()
                }
            }
        )

        loadingView.hide(false)

        return view
    }

    /**
     * Ignores nextAnim and uses the platform fade in or fade out. Only the exit animation carries
     * a listener, so onClosed reaches the host when the fade finishes, not when removal starts.
     * The single animation is wrapped in an AnimationSet that shares its interpolator.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val animation: Animation

        if (enter) {
            animation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in)
        }
        else {
            animation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out)
            animation.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }
                    override fun onAnimationEnd(animation: Animation?) {
                        onListVersionsListener?.onClosed()
                    }
                    override fun onAnimationRepeat(animation: Animation?) {

                    }
                }
            )
        }

        val animSet = AnimationSet(true)
        animSet.addAnimation(animation)

        return animSet
    }

    /**
     * Releases the view's adapter and listener, then drops the child references and the host
     * listener before the superclass call.
     */
    override fun onDestroy() {
        listVersionsView.destroy()

        requestPermissionsFragment = null
        deleteApplicationContentFragment = null
        onListVersionsListener = null

        super.onDestroy()
    }

    fun setOnListVersionsListener(listener: OnListVersionsListener) {
        this.onListVersionsListener = listener
    }

    /**
     * Reuses a permission fragment already attached under its tag, or creates one for the storage
     * type. Either way it receives a listener bound to the current view model. It is placed with
     * replace, so the container holds only this child.
     */
    private fun requestStoragePermissions() {
        requestPermissionsFragment = childFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.request_storage_permissions_fragment")

        val onRequestPermissionsListener = object : RequestPermissionsFragment.OnRequestPermissionsListener {
            override fun onClosed() {
                requestPermissionsFragment = null
            }
            // Both outcomes report to the view model first and then remove the child fragment.
            // onClosed only clears the cached reference.
            override fun onPermissionsGranted() {
                listVersionsViewModel.storagePermissionsGranted()
                dismissRequestStoragePermissions()
            }
            override fun onPermissionsDenied() {
                listVersionsViewModel.storagePermissionsDenied()
                dismissRequestStoragePermissions()
            }
        }

        if (requestPermissionsFragment == null) {
            requestPermissionsFragment = RequestPermissionsFragment.newInstance(STORAGE_PERMISSIONS_TYPE)
        }

        (requestPermissionsFragment as RequestPermissionsFragment).setOnRequestPermissionsListener(onRequestPermissionsListener)

        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_list_versions_permissions_fragment_layout, requestPermissionsFragment as RequestPermissionsFragment, "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.request_storage_permissions_fragment")
        fragmentTransaction.commit()
    }

    private fun dismissRequestStoragePermissions() {
        // Looks the fragment up again by tag instead of using the cached field, so removal still
        // works after onClosed has cleared that field. Nothing happens when no such fragment is
        // attached.
        val requestPermissionsFragment = childFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.request_storage_permissions_fragment")

        requestPermissionsFragment?.let {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.remove(it)
            fragmentTransaction.commit()
        }
    }

    /**
     * A new dialog is shown through childFragmentManager. An existing one found by tag gets a
     * fresh listener, and its dialog is shown again. Closing without deleting reports
     * versionNotDeleted and clears the cached reference.
     */
    private fun showDeleteApplicationContent() {
        deleteApplicationContentFragment = childFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.delete_application_content_fragment")

        val onDeleteApplicationContentListener = object : DeleteApplicationContentFragment.OnDeleteApplicationContentListener {
            override fun onVersionDeleted() {
                listVersionsViewModel.versionDeleted()
            }
            override fun onClosed() {
                listVersionsViewModel.versionNotDeleted()
                deleteApplicationContentFragment = null
            }
        }

        if (deleteApplicationContentFragment == null) {
            deleteApplicationContentFragment = DeleteApplicationContentFragment.newInstance()

            (deleteApplicationContentFragment as DeleteApplicationContentFragment).setOnDeleteApplicationContentListener(onDeleteApplicationContentListener)
            (deleteApplicationContentFragment as DialogFragment).show(childFragmentManager, "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.delete_application_content_fragment")
        }
        else {
            (deleteApplicationContentFragment as DeleteApplicationContentFragment).setOnDeleteApplicationContentListener(onDeleteApplicationContentListener)
            (deleteApplicationContentFragment as DialogFragment).dialog?.show()
        }
    }

    /**
     * The same pattern is used for every informative dialog. It finds the dialog by tag and
     * creates it with localized text on first request. Otherwise it rebinds the listener, so the
     * callback reaches the current view model, and reshows the dialog.
     */
    private fun showInternetConnectionUnavailable() {
        val networkConnectionUnavailableDialog = childFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.network_connection_unavailable_dialog")

        val onNeutralButtonClickListener = object : InformativeDialog.OnNeutralButtonClickListener {
            override fun onButtonClicked() {
                listVersionsViewModel.internetConnectionUnavailableMessageAccepted()
            }
        }

        if (networkConnectionUnavailableDialog == null) {
            // Strings come from languageResourcesContext, not the fragment's context, so the
            // dialog text follows the selected language.
            val message = languageResourcesContext.getString(R.string.network_connection_unavailable_message)
            val neutralBtnText = languageResourcesContext.getString(R.string.neutral_btn)

            val informativeDialog = InformativeDialog.newInstance(
                message,
                neutralBtnText
            )
            informativeDialog.setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            informativeDialog.show(childFragmentManager, "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.network_connection_unavailable_dialog")
        }
        else {
            (networkConnectionUnavailableDialog as InformativeDialog).setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            networkConnectionUnavailableDialog.dialog?.show()
        }
    }

    /**
     * Accepting this dialog calls internetConnectionInterruptedMessageAccepted.
     */
    private fun showInternetConnectionInterrupted() {
        val networkConnectionInterruptedDialog = childFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.network_connection_interrupted_dialog")

        val onNeutralButtonClickListener = object : InformativeDialog.OnNeutralButtonClickListener {
            override fun onButtonClicked() {
                listVersionsViewModel.internetConnectionInterruptedMessageAccepted()
            }
        }

        if (networkConnectionInterruptedDialog == null) {
            val message = languageResourcesContext.getString(R.string.network_connection_interrupted_message)
            val neutralBtnText = languageResourcesContext.getString(R.string.neutral_btn)

            val informativeDialog = InformativeDialog.newInstance(
                message,
                neutralBtnText
            )
            informativeDialog.setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            informativeDialog.show(childFragmentManager, "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.network_connection_interrupted_dialog")
        }
        else {
            (networkConnectionInterruptedDialog as InformativeDialog).setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            networkConnectionInterruptedDialog.dialog?.show()
        }
    }

    /**
     * Accepting this dialog calls downloadErrorMessageAccepted.
     */
    private fun showDownloadError() {
        val downloadErrorDialog = childFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.download_error_dialog")

        val onNeutralButtonClickListener = object : InformativeDialog.OnNeutralButtonClickListener {
            override fun onButtonClicked() {
                listVersionsViewModel.downloadErrorMessageAccepted()
            }
        }

        if (downloadErrorDialog == null) {
            val message = languageResourcesContext.getString(R.string.download_error_message)
            val neutralBtnText = languageResourcesContext.getString(R.string.neutral_btn)

            val informativeDialog = InformativeDialog.newInstance(
                message,
                neutralBtnText
            )
            informativeDialog.setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            informativeDialog.show(childFragmentManager, "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.download_error_dialog")
        }
        else {
            (downloadErrorDialog as InformativeDialog).setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            downloadErrorDialog.dialog?.show()
        }
    }

    /**
     * Unlike the other dialogs, its button label comes from leave_application_btn. Accepting it
     * calls unexpectedErrorMessageAccepted.
     */
    private fun showUnexpectedError() {
        val unexpectedErrorDialog = childFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.unexpected_error_dialog")

        val onNeutralButtonClickListener = object : InformativeDialog.OnNeutralButtonClickListener {
            override fun onButtonClicked() {
                listVersionsViewModel.unexpectedErrorMessageAccepted()
            }
        }

        if (unexpectedErrorDialog == null) {
            val message = languageResourcesContext.getString(R.string.unexpected_error_message)
            val neutralBtnText = languageResourcesContext.getString(R.string.leave_application_btn)

            val informativeDialog = InformativeDialog.newInstance(
                message,
                neutralBtnText
            )
            informativeDialog.setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            informativeDialog.show(childFragmentManager, "com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.unexpected_error_dialog")
        }
        else {
            (unexpectedErrorDialog as InformativeDialog).setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            unexpectedErrorDialog.dialog?.show()
        }
    }

}
