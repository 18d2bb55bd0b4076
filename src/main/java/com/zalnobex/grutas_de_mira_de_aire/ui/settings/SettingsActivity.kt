/*
 * Shows the settings screen: it binds the views of activity_settings, cross-fades a custom header
 * and the toolbar title by the app bar's collapse offset, and builds a SettingsViewModel through
 * SettingsViewModelFactory from use cases on BaseApplication. The view model drives the screen
 * through four state flows: a language resources Context that sets the texts, a loading flag for
 * LoadingView, an error message that opens an InformativeDialog, and a navigation target that
 * finishes the activity. Up, back and the dialog button only report to the view model, and the
 * activity finishes when the navigate flow emits MAIN_ACTIVITY.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView
import com.zalnobex.grutas_de_mira_de_aire.ui.dialog.InformativeDialog
import com.zalnobex.grutas_de_mira_de_aire.ui.settings.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.settings.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.util.DimensionsHelper
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted

/**
 * Collapse distance, in dp, past which the toolbar title replaces the expanded header.
 */
private const val OFFSET_TOOLBAR_IN_DP = 56f

private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.settings.unexpected_error_dialog"

class SettingsActivity : AppCompatActivity() {
    //Views
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var collapsingToolbarContentLayout: RelativeLayout
    private lateinit var collapsingToolbarMainTitleTV: TextView
    private lateinit var collapsingToolbarTitleTV: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitleTV: TextView
    private lateinit var descriptionLayout: LinearLayout
    private lateinit var mascotIV: ImageView
    private lateinit var loadingView: LoadingView

    //ViewModel
    private lateinit var settingsViewModel: SettingsViewModel

    //Listeners
    private var onOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    //Helpers
    private var updateExpandedToolbar = false
    /**
     * With updateExpandedToolbar, records which fade last ran so the listener starts animations
     * only when the offset crosses the threshold; both start false, so the first callback always
     * runs one fade.
     */
    private var updateCollapsedToolbar = false

    /**
     * Context whose strings are in the chosen language; assigned by the languageResourcesContext
     * collector, falling back to this activity when the flow holds null, and it must be set before
     * setToolbar, the offset listener or the dialog read it.
     */
    private lateinit var languageResourcesContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        appBarLayout = findViewById(R.id.activity_settings_app_bar_layout)
        collapsingToolbarLayout = findViewById(R.id.activity_settings_collapsing_toolbar_layout)
        collapsingToolbarContentLayout =
            findViewById(R.id.activity_settings_collapsing_toolbar_content)
        collapsingToolbarMainTitleTV =
            findViewById(R.id.activity_settings_collapsing_toolbar_main_title)
        collapsingToolbarTitleTV = findViewById(R.id.activity_settings_collapsing_toolbar_title)
        toolbar = findViewById(R.id.activity_settings_toolbar)
        toolbarTitleTV = findViewById(R.id.activity_settings_toolbar_title)
        descriptionLayout = findViewById(R.id.activity_settings_description_layout)
        mascotIV = findViewById(R.id.activity_settings_mascot)
        loadingView = findViewById(R.id.activity_settings_loading_view)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_white_24_4dp)
        }

        // Cross-fade the expanded header and the toolbar title as the app bar collapses
        onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, i ->
            if (i > -DimensionsHelper.convertDpToPixel(languageResourcesContext, OFFSET_TOOLBAR_IN_DP)) {
                // Offset i is 0 when fully expanded and grows more negative while collapsing; if
                // convertDpToPixel gives 112 for 56 dp, i = -100 stays in this expanded branch and
                // i = -150 goes to the collapsed one.
                if (!updateExpandedToolbar) {
                    updateExpandedToolbar = true
                    updateCollapsedToolbar = false
                    toolbarTitleTV.animate().apply {
                        duration = 250L
                        alpha(0.0f)
                        start()
                    }
                    collapsingToolbarContentLayout.animate().apply {
                        duration = 250L
                        alpha(1.0f)
                        start()
                    }
                }
            } else {
                if (!updateCollapsedToolbar) {
                    updateExpandedToolbar = false
                    updateCollapsedToolbar = true
                    toolbarTitleTV.animate().apply {
                        duration = 250L
                        alpha(1.0f)
                        start()
                    }
                    collapsingToolbarContentLayout.animate().apply {
                        duration = 250L
                        alpha(0.0f)
                        start()
                    }
                }
            }
        }
        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener)

        Glide.with(mascotIV.context)
            .load(R.drawable.ic_mascot_64dp)
            .into(mascotIV)

        // Starts hidden without animation; the loading collector later shows it or hides it with
        // animation.
        loadingView.hide(withAnimation = false)

        // ViewModelProvider keeps the same SettingsViewModel across configuration changes, so its
        // init load runs once per view model rather than once per activity.
        val settingsViewModelFactory = SettingsViewModelFactory(
            BaseApplication.getAppSettingsUseCase,
            BaseApplication.updateAppSettingsUseCase,
            BaseApplication.getLanguageResourcesUseCase
        )
        settingsViewModel = ViewModelProvider(this, settingsViewModelFactory)[
            SettingsViewModel::class.java
        ]

        // Each emitted Context rewrites the toolbar texts, so a later language Context relabels
        // them; a null Context falls back to this activity's own resources.
        collectLatestLifecycleFlowWhenCreated(
            flow = settingsViewModel.languageResourcesContext
        ) { context ->
            languageResourcesContext = context ?: this
            setToolbar()
        }
        collectLatestLifecycleFlowWhenStarted(
            flow = settingsViewModel.loading
        ) { loading ->
            if (loading.isLoading) loadingView.show(true)
            else loadingView.hide(withAnimation = true)
        }
        // The error stays in the flow until unexpectedErrorMessageAccepted resets it, so each new
        // collection calls showUnexpectedError again, which then reuses the existing dialog.
        collectLatestLifecycleFlowWhenStarted(
            flow = settingsViewModel.message
        ) { message ->
            when (message.messageType) {
                MessageType.UNEXPECTED_ERROR -> showUnexpectedError()
                else -> {}
            }
        }
        collectLatestLifecycleFlowWhenStarted(
            flow = settingsViewModel.navigate
        ) { navigate ->
            when (navigate.navigateTo) {
                NavigateTo.MAIN_ACTIVITY -> {
                    // finish comes before overridePendingTransition so the slides apply to this
                    // exit; navigationCompleted then sets UNKNOWN so a later MAIN_ACTIVITY counts
                    // as a new value, since a StateFlow skips a value equal to its current one.
                    finish()
                    overridePendingTransition(
                        R.anim.slide_in_left_to_right,
                        R.anim.slide_out_left_to_right
                    )
                    settingsViewModel.navigationCompleted()
                }
                else -> {}
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only for the home item, which the view model turns into navigation to
        // MAIN_ACTIVITY.
        return settingsViewModel.optionsItemSelected(item.itemId)
    }

    override fun onBackPressed() {
        // super is not called, so back leaves only through the navigate collector, with the same
        // finish and slide as up.
        settingsViewModel.close()
    }

    override fun onDestroy() {
        // Detaches the listener, which reads this activity's views and languageResourcesContext,
        // and drops the reference to it.
        appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener)
        onOffsetChangedListener = null
        super.onDestroy()
    }

    private fun setToolbar() {
        // Built-in titles are blanked so only the custom TextViews show text, all read through
        // languageResourcesContext.
        collapsingToolbarLayout.title = ""
        collapsingToolbarMainTitleTV.text =
            languageResourcesContext.getString(R.string.main_activity_toolbar_title)
        collapsingToolbarTitleTV.text =
            languageResourcesContext.getString(R.string.settings_activity_title)
        toolbar.title = ""
        toolbarTitleTV.text = languageResourcesContext.getString(R.string.settings_activity_title)
    }

    private fun showUnexpectedError() {
        // The tag finds a dialog already in the fragment manager, such as a restored one, so a
        // second one is not added.
        val unexpectedErrorDialog = supportFragmentManager
            .findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.settings.unexpected_error_dialog")
        if (unexpectedErrorDialog == null) {
            InformativeDialog.newInstance(
                languageResourcesContext.getString(R.string.unexpected_error_message),
                languageResourcesContext.getString(R.string.leave_application_btn)
            ).apply {
                setOnNeutralButtonClickListener(object :
                    InformativeDialog.OnNeutralButtonClickListener {
                    override fun onButtonClicked() {
                        settingsViewModel.unexpectedErrorMessageAccepted()
                    }
                })
                show(
                    supportFragmentManager,
                    "com.zalnobex.grutas_de_mira_de_aire.ui.settings.unexpected_error_dialog"
                )
            }
        } else {
            (unexpectedErrorDialog as InformativeDialog).apply {
                // The found dialog is reused: its neutral listener is set again so the button
                // reaches this activity's settingsViewModel, and its dialog is shown again.
                setOnNeutralButtonClickListener(object :
                    InformativeDialog.OnNeutralButtonClickListener {
                    override fun onButtonClicked() {
                        settingsViewModel.unexpectedErrorMessageAccepted()
                    }
                })
                dialog?.show()
            }
        }
    }
}
