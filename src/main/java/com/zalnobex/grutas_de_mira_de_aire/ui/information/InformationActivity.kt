/*
 * Shows an information screen whose text and headings arrive from a view model as parsed elements
 * and are rebuilt into a vertical list of text views. The activity only renders state: it collects
 * the view model's language context, loading, message, navigation and information data flows and
 * turns each emission into UI changes. User actions such as back and toolbar items go to the view
 * model, and the activity finishes only when the navigation flow asks for it. A collapsing app bar
 * cross-fades between the large expanded header and the compact toolbar title as the user scrolls.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.information

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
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
import com.zalnobex.grutas_de_mira_de_aire.ui.information.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.information.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.util.DimensionsHelper
import com.zalnobex.grutas_de_mira_de_aire.ui.util.HtmlParser
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted

class InformationActivity : AppCompatActivity() {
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


    /**
     * Kept in a field so onDestroy can detach the same instance from the app bar.
     */
    private var onOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * Both flags start false, so the first offset event always runs one branch; afterwards exactly
     * one is true and a fade only starts when the app bar crosses the threshold.
     */
    private var updateCollapsedToolbar: Boolean = false
    private var updateExpandedToolbar: Boolean = false


    private lateinit var informationViewModel: InformationViewModel
    /**
     * Context whose resources give strings in the chosen language; every label and dialog text is
     * read through it rather than through the activity.
     */
    private lateinit var languageResourcesContext: Context


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_information)

        appBarLayout                = this.findViewById(R.id.activity_information_app_bar_layout)
        collapsingToolbarLayout     = this.findViewById(R.id.activity_information_collapsing_toolbar_layout)
        collapsingToolbarContentLayout = this.findViewById(R.id.activity_information_collapsing_toolbar_content)
        collapsingToolbarMainTitleTV = this.findViewById(R.id.activity_information_collapsing_toolbar_main_title)
        collapsingToolbarTitleTV    = this.findViewById(R.id.activity_information_collapsing_toolbar_title)
        toolbar                     = this.findViewById(R.id.activity_information_toolbar)
        toolbarTitleTV              = this.findViewById(R.id.activity_information_toolbar_title)
        descriptionLayout           = this.findViewById(R.id.activity_information_description_layout)
        mascotIV                    = this.findViewById(R.id.activity_information_mascot)
        loadingView                 = this.findViewById(R.id.activity_information_loading_view)


        setSupportActionBar(toolbar)

        // Enables the up arrow with a white icon; its clicks come back through
        // onOptionsItemSelected.
        supportActionBar?.also { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white_24_4dp)
        }


        // The vertical offset is 0 when fully expanded and grows more negative while collapsing.
        // If the 56 dp threshold converts to 168 px, an offset of -100 counts as expanded (header
        // visible, toolbar title hidden) and -200 as collapsed.
        onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset > -DimensionsHelper.convertDpToPixel(languageResourcesContext, OFFSET_TOOLBAR_IN_DP)) {
                // The flag check stops a new 250 ms fade from restarting on every scroll pixel
                // within the same state.
                if (!this@InformationActivity.updateExpandedToolbar) {
                    this@InformationActivity.updateExpandedToolbar = true
                    this@InformationActivity.updateCollapsedToolbar = false
                    this@InformationActivity.toolbarTitleTV.animate().setDuration(250).alpha(0.0f).start()
                    this@InformationActivity.collapsingToolbarContentLayout.animate().setDuration(250).alpha(1.0f).start()
                }
            } else {
                if (!this@InformationActivity.updateCollapsedToolbar) {
                    this@InformationActivity.updateExpandedToolbar = false
                    this@InformationActivity.updateCollapsedToolbar = true
                    this@InformationActivity.toolbarTitleTV.animate()?.setDuration(250)?.alpha(1.0f)?.start()
                    this@InformationActivity.collapsingToolbarContentLayout.animate()?.setDuration(250)?.alpha(0.0f)?.start()
                }
            }
        }

        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener)


        Glide.with(mascotIV.context)
            .load(R.drawable.ic_mascot_64dp)
            .into(mascotIV)


        // Starts hidden; later visibility follows the loading flow.
        loadingView.hide(false)


        // The factory passes the view model its use cases from BaseApplication. ViewModelProvider
        // keeps the same instance across configuration changes.
        informationViewModel = ViewModelProvider(
            this,
            InformationViewModelFactory(
                BaseApplication.getAppSettingsUseCase,
                BaseApplication.getLanguageResourcesUseCase,
                BaseApplication.getCurrentOrganizationUseCase
            )
        )[InformationViewModel::class.java]


        // Collected from the created state so the toolbar texts are set early. A null context
        // falls back to the activity's own resources. Each new emission relabels the toolbar.
        collectLatestLifecycleFlowWhenCreated(informationViewModel.languageResourcesContext) { context ->
            languageResourcesContext = context ?: this
            setToolbar()
        }

        // These flows are collected only while started, so UI work and dialogs are not triggered
        // while the screen is stopped.
        collectLatestLifecycleFlowWhenStarted(informationViewModel.loading) { loading ->
            if (loading.isLoading) {
                loadingView.show(true)
            }
            else {
                loadingView.hide(true)
            }
        }

        // Only the unexpected-error message type is acted on here; all other types are ignored.
        collectLatestLifecycleFlowWhenStarted(informationViewModel.message) { message ->
            when (message.messageType) {
                MessageType.UNEXPECTED_ERROR -> {
                    showUnexpectedError()
                }

                else -> {
                    /* Do nothing */
                }
            }
        }

        collectLatestLifecycleFlowWhenStarted(informationViewModel.navigate) { navigate ->
            when (navigate.navigateTo) {
                // Leaves with a left-to-right slide, then reports back to the view model once the
                // navigation request has been handled.
                NavigateTo.MAIN_ACTIVITY -> {
                    this@InformationActivity.finish()
                    this@InformationActivity.overridePendingTransition(R.anim.slide_in_left_to_right, R.anim.slide_out_left_to_right)
                    informationViewModel.navigationCompleted()
                }

                else -> {
                    /* Do nothing */
                }
            }
        }

        collectLatestLifecycleFlowWhenStarted(informationViewModel.informationData) { informationData ->
            informationData?.also {
                setInformationDescription(informationData.informationTextElements)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The view model decides which item ids it handles, including the up arrow, and its result
        // is returned to the framework.
        return informationViewModel.optionsItemSelected(item.itemId)
    }

    override fun onBackPressed() {
        // Back does not finish the activity directly; closing depends on what the view model emits
        // on the navigation flow.
        informationViewModel.close()
    }

    override fun onDestroy() {
        appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener)
        onOffsetChangedListener = null

        super.onDestroy()
    }


    private fun setToolbar() {
        // Empty built-in titles keep the CollapsingToolbarLayout and Toolbar from drawing their
        // own text over the custom title TextViews.
        collapsingToolbarLayout.title = ""
        collapsingToolbarMainTitleTV.text = languageResourcesContext.getString(R.string.main_activity_toolbar_title)
        collapsingToolbarTitleTV.text = languageResourcesContext.getString(R.string.information_activity_title)

        toolbar.title = ""
        toolbarTitleTV.text = languageResourcesContext.getString(R.string.information_activity_title)
    }

    /**
     * Rebuilds the description from scratch on each emission. For the sequence [TITLE, PARAGRAPH,
     * TITLE], the top margins are 0, 0 and 24 dp.
     */
    private fun setInformationDescription(textElements: List<HtmlParser.TextElement>) {
        // Clearing first stops a repeated emission from appending a second copy of the content.
        descriptionLayout.removeAllViews()

        for (element in textElements) {
            val view: TextView

            if (element.type == HtmlParser.TextElementType.TITLE) {
                // Inflating with the parent but without attaching gives the view
                // LinearLayout.LayoutParams, so the cast below holds and the margin can be set
                // before addView.
                view = LayoutInflater.from(this).inflate(R.layout.view_information_title, descriptionLayout, false) as TextView
                val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                // Only a title that is not the first child gets the 24 dp gap, so the list does
                // not start with empty space.
                layoutParams.topMargin = DimensionsHelper.convertDpToPixel(this, if (descriptionLayout.childCount == 0) 0.0f else 24.0f)
                view.text = element.text
            }
            else if (element.type == HtmlParser.TextElementType.PARAGRAPH) {
                view = LayoutInflater.from(this).inflate(R.layout.view_information_paragraph, descriptionLayout, false) as TextView
                val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = DimensionsHelper.convertDpToPixel(this, 0.0f)
                view.text = element.text
            }
            else {
                // Any other element type adds an empty TextView.
                view = TextView(this)    /* Avoid compile error */
            }

            descriptionLayout.addView(view)
        }
    }

    private fun showUnexpectedError() {
        // Looks up a dialog that may already exist, for example one restored by the fragment
        // manager after the activity was recreated.
        var informativeDialog = supportFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.information.unexpected_error_dialog") as InformativeDialog?

        val onNeutralButtonClickListener = object : InformativeDialog.OnNeutralButtonClickListener {
            override fun onButtonClicked() {
                informationViewModel.unexpectedErrorMessageAccepted()
            }
        }

        if (informativeDialog == null) {
            val message = languageResourcesContext.getString(R.string.unexpected_error_message)
            val neutralButtonText = languageResourcesContext.getString(R.string.leave_application_btn)
            // Creates and shows the dialog under the tag, so a later call finds it instead of
            // adding a second one.
            informativeDialog = InformativeDialog.newInstance(message, neutralButtonText)

            informativeDialog.setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            informativeDialog.show(supportFragmentManager, "com.zalnobex.grutas_de_mira_de_aire.ui.information.unexpected_error_dialog")
        }
        else {
            // An existing dialog gets the listener again, because it was set only on the instance
            // that first showed it.
            informativeDialog.setOnNeutralButtonClickListener(onNeutralButtonClickListener)

            informativeDialog.dialog?.show()
        }
    }
}

private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.information.unexpected_error_dialog"
/**
 * Collapse threshold in dp. It is converted to pixels with the language context each time the
 * offset changes.
 */
private const val OFFSET_TOOLBAR_IN_DP = 56f
