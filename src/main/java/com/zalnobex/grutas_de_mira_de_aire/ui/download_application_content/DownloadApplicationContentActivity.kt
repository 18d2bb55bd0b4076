/*
 * Hosts the content-download screen: it shows the logo and mascot, builds its view model from
 * application-level use cases, and reacts to the view model's flows. The fragment flow swaps
 * between the language list and the version list, the message flow raises the leave and error
 * dialogs, and the navigate flow opens the main screen or finishes. Every user action from the
 * fragments, the dialogs and the Back key is forwarded to the view model, which decides the next
 * state. This class only turns emitted states into fragment transactions, dialogs and activity
 * transitions. Fragments and dialogs are looked up by tag, so existing instances are reused and
 * get fresh listeners.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView
import com.zalnobex.grutas_de_mira_de_aire.ui.dialog.ConfirmationDialog
import com.zalnobex.grutas_de_mira_de_aire.ui.dialog.InformativeDialog
import com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.model.FragmentType
import com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.list_languages.ListLanguagesFragment
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.ListVersionsFragment
import com.zalnobex.grutas_de_mira_de_aire.ui.main.MainActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted

private const val LIST_VERSIONS_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.list_versions_fragment"
private const val LIST_LANGUAGES_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.list_languages_fragment"
private const val LEAVE_APPLICATION_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.leave_application_dialog"
private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.unexpected_error_dialog"

class DownloadApplicationContentActivity : AppCompatActivity() {

    private lateinit var downloadApplicationContentViewModel: DownloadApplicationContentViewModel

    // Languages resources context
    private lateinit var languageResourcesContext: Context

    private lateinit var logoIV: ImageView
    private lateinit var titleTV: TextView
    private lateinit var mascotIV: ImageView

    private lateinit var loadingView: LoadingView

    // Fragments
    private var listLanguagesFragment: Fragment? = null
    /**
     * Both fields cache the shown list fragments. Each fragment's onClosed callback sets its field
     * back to null, and the show methods first refill them from the fragment manager by tag.
     */
    private var listVersionsFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_application_content)

        // Views
        logoIV = findViewById(R.id.activity_download_application_content_logo)
        titleTV = findViewById(R.id.activity_download_application_content_title)
        mascotIV = findViewById(R.id.activity_download_application_content_mascot)
        loadingView = findViewById(R.id.activity_download_application_content_loading_view)

        Glide.with(logoIV.context)
            .load(R.drawable.ic_logo)
            .into(logoIV)

        Glide.with(mascotIV.context)
            .load(R.drawable.ic_mascot_64dp)
            .into(mascotIV)

        titleTV.text = getString(R.string.app_name)
        // INVISIBLE rather than GONE keeps the title's space in the layout while it is hidden.
        titleTV.visibility = View.INVISIBLE

        loadingView.hide(false)

        // View model
        val factory = DownloadApplicationContentViewModelFactory(
            BaseApplication.getAppSettingsUseCase,
            BaseApplication.updateAppSettingsUseCase,
            BaseApplication.getLanguageResourcesUseCase
        )
        // The view model is owned by this activity's ViewModelStore, so a recreated activity
        // receives the same view model with its current state instead of a new one.
        downloadApplicationContentViewModel = ViewModelProvider(this, factory).get(DownloadApplicationContentViewModel::class.java)

        // The dialog builders read languageResourcesContext, so a value must arrive here before
        // any message is handled. A null value falls back to the activity's own context and
        // resources.
        collectLatestLifecycleFlowWhenCreated(
            downloadApplicationContentViewModel.languageResourcesContext
        ) { languageResourcesContext ->
            this.languageResourcesContext = languageResourcesContext ?: this@DownloadApplicationContentActivity
        }

        // Loading state is collected but not shown on this screen
        collectLatestLifecycleFlowWhenStarted(
            downloadApplicationContentViewModel.loading
        ) { }

        // Only the leave and unexpected-error types open a dialog; every other message type is
        // ignored here.
        collectLatestLifecycleFlowWhenStarted(
            downloadApplicationContentViewModel.message
        ) { message ->
            when (message.messageType) {
                MessageType.LEAVE_APPLICATION -> showLeaveApplication()
                MessageType.UNEXPECTED_ERROR -> showUnexpectedError()
                else -> {}
            }
        }

        // Each handled target is reported back through navigationCompleted. For closing, it is
        // reported before finish. For the main screen, the new activity is started first, and
        // showMainActivity itself finishes this one.
        collectLatestLifecycleFlowWhenStarted(
            downloadApplicationContentViewModel.navigate
        ) { navigate ->
            when (navigate.navigateTo) { // action that must be done by the activity to navigate
                NavigateTo.MAIN_ACTIVITY -> {
                    showMainActivity()
                    downloadApplicationContentViewModel.navigationCompleted()
                }
                NavigateTo.CLOSE_APPLICATION -> {
                    downloadApplicationContentViewModel.navigationCompleted()
                    finish()
                }
                else -> {}
            }
        }

        // Showing one list always removes the other, so at most one of the two lists stays
        // attached after each emission.
        collectLatestLifecycleFlowWhenStarted(
            downloadApplicationContentViewModel.fragment
        ) { fragment ->
            when (fragment.fragmentType) {
                FragmentType.LIST_LANGUAGES -> {
                    showListLanguages()
                    hideListVersions()
                }
                FragmentType.LIST_VERSIONS -> {
                    showListVersions()
                    hideListLanguages()
                }
                else -> {}
            }
        }
    }

    /**
     * Back while the versions list is attached asks the view model to close that list; otherwise
     * it asks for the leave-application confirmation. super.onBackPressed is not called, so this
     * method never finishes the activity itself.
     */
    override fun onBackPressed() {
        // The literal matches the tag used when the versions list is added in showListVersions.
        val fragmentExists = fragmentExists("com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.list_versions_fragment")

        if (fragmentExists)
            downloadApplicationContentViewModel.closeListVersions()
        else
            downloadApplicationContentViewModel.showLeaveApplicationMessage()
    }

    private fun fragmentExists(fragmentTag: String): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        return fragment != null
    }

    private fun showListLanguages() {
        // Reuses an instance the fragment manager already holds under this tag, for example after
        // recreation, instead of creating a second one.
        listLanguagesFragment = supportFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.list_languages_fragment")

        // A new listener is set on every call, including for a reused instance, so callbacks
        // always reach this activity and its current view model.
        val listener = object: ListLanguagesFragment.OnListLanguagesListener {
            override fun onLanguageSelected() {
                downloadApplicationContentViewModel.languageSelected()
            }

            override fun onCloseApplication() {
                downloadApplicationContentViewModel.closeApplication()
            }

            override fun onClosed() {
                listLanguagesFragment = null
            }
        }

        if (listLanguagesFragment == null) {
            listLanguagesFragment = ListLanguagesFragment.newInstance()
        }

        (listLanguagesFragment as ListLanguagesFragment).setOnListLanguagesListener(listener)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        // replace clears whatever the container holds and registers this instance under the same
        // tag that is looked up above and in hideListLanguages.
        transaction.replace(R.id.activity_download_application_content_list_languages_fragment_layout, listLanguagesFragment as ListLanguagesFragment, "com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.list_languages_fragment")
        // commit is asynchronous, so findFragmentByTag may not see the fragment until pending
        // transactions run.
        transaction.commit()
    }

    private fun hideListLanguages() {
        val fragment = supportFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.list_languages_fragment")

        // Nothing is removed when the list was never added or is already gone, so repeated hide
        // calls do nothing.
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            transaction.remove(fragment)
            transaction.commit()
        }
    }

    /**
     * Mirrors showListLanguages for the versions list. Its extra onClose callback asks the view
     * model to close only the list, not the application.
     */
    private fun showListVersions() {
        listVersionsFragment = supportFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.list_versions_fragment")

        val listener = object: ListVersionsFragment.OnListVersionsListener {
            override fun onVersionSelected() {
                downloadApplicationContentViewModel.versionSelected()
            }

            override fun onClose() {
                downloadApplicationContentViewModel.closeListVersions()
            }

            override fun onCloseApplication() {
                downloadApplicationContentViewModel.closeApplication()
            }

            override fun onClosed() {
                listVersionsFragment = null
            }
        }

        if (listVersionsFragment == null) {
            listVersionsFragment = ListVersionsFragment.newInstance()
        }

        (listVersionsFragment as ListVersionsFragment).setOnListVersionsListener(listener)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        transaction.replace(R.id.activity_download_application_content_list_versions_fragment_layout, listVersionsFragment as ListVersionsFragment, "com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.list_versions_fragment")
        transaction.commit()
    }

    /**
     * Mirrors hideListLanguages and is called whenever the languages list is shown.
     */
    private fun hideListVersions() {
        val fragment = supportFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.list_versions_fragment")

        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            transaction.remove(fragment)
            transaction.commit()
        }
    }

    private fun showMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Must follow startActivity so these animations apply to the transition it starts.
        overridePendingTransition(
            R.anim.slide_in_right_to_left,
            R.anim.slide_out_right_to_left
        )

        // Finishing removes this screen from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }

    /**
     * Raised by the LEAVE_APPLICATION message. Accepting or denying is only reported to the view
     * model, which decides whether the application closes.
     */
    private fun showLeaveApplication() {
        val fragment = supportFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.leave_application_dialog")

        val positiveButton = object: ConfirmationDialog.OnPositiveButtonClickListener {
            override fun onButtonClicked() {
                downloadApplicationContentViewModel.leaveApplicationMessageAccepted()
            }
        }

        val negativeButton = object: ConfirmationDialog.OnNegativeButtonClickListener {
            override fun onButtonClicked() {
                downloadApplicationContentViewModel.leaveApplicationMessageDenied()
            }
        }

        // A new dialog is shown only if none is registered under the tag. Otherwise the existing
        // one, such as one restored after recreation, gets the listeners again and its dialog is
        // shown.
        if (fragment == null) {
            val message = languageResourcesContext.getString(R.string.leave_application_message)
            val positiveButtonText = languageResourcesContext.getString(R.string.positive_btn)
            val negativeButtonText = languageResourcesContext.getString(R.string.negative_btn)

            ConfirmationDialog.newInstance(message, positiveButtonText, negativeButtonText).also {
                it.setOnPositiveButtonClickListener(positiveButton)
                it.setOnNegativeButtonClickListener(negativeButton)

                it.show(supportFragmentManager, "com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.leave_application_dialog")
            }
        } else {
            (fragment as ConfirmationDialog).also {
                it.setOnPositiveButtonClickListener(positiveButton)
                it.setOnNegativeButtonClickListener(negativeButton)

                // getDialog is null when the fragment's dialog has not been created, and then
                // nothing is shown here.
                it.getDialog()?.show()
            }
        }
    }

    /**
     * Uses the same lookup-or-create pattern as showLeaveApplication for the single-button error
     * dialog. Its button uses the leave-application label and reports acceptance to the view
     * model.
     */
    private fun showUnexpectedError() {
        val fragment = supportFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.unexpected_error_dialog")

        val neutralButton = object: InformativeDialog.OnNeutralButtonClickListener {
            override fun onButtonClicked() {
                downloadApplicationContentViewModel.unexpectedErrorMessageAccepted()
            }
        }

        if (fragment == null) {
            val message = languageResourcesContext.getString(R.string.unexpected_error_message)
            val neutralButtonText = languageResourcesContext.getString(R.string.leave_application_btn)

            InformativeDialog.newInstance(message, neutralButtonText).also {
                it.setOnNeutralButtonClickListener(neutralButton)

                it.show(supportFragmentManager, "com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.unexpected_error_dialog")
            }
        } else {
            (fragment as InformativeDialog).also {
                it.setOnNeutralButtonClickListener(neutralButton)

                // Shows the existing dialog again with the listener just attached; nothing happens
                // while its Dialog is null.
                it.getDialog()?.show()
            }
        }
    }

}
