/*
 * Shows a "who are we" screen with a collapsing app bar and a description built from parsed HTML
 * text elements. onCreate binds the views and registers an offset listener that cross-fades the
 * small toolbar title against the collapsing content. It then builds the view model through a
 * factory and collects its flows for language context, loading, messages, navigation and data.
 * Localized strings and the listener's threshold read languageResourcesContext, which only the
 * language-context collector assigns. Back presses and menu items go to the view model, which
 * answers through the navigate flow, and onDestroy unregisters the listener.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we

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
import com.zalnobex.grutas_de_mira_de_aire.ui.util.DimensionsHelper
import com.zalnobex.grutas_de_mira_de_aire.ui.util.HtmlParser
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted
import com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we.model.NavigateTo

/**
 * Holds no screen state of its own beyond view references and two animation latches; content,
 * loading and navigation all come from WhoAreWeViewModel flows.
 */
class WhoAreWeActivity : AppCompatActivity() {

    private lateinit var whoAreWeViewModel: WhoAreWeViewModel
    private lateinit var toolbar: Toolbar
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var collapsingToolbarContentLayout: RelativeLayout
    private lateinit var collapsingToolbarTitleTV: TextView
    private lateinit var collapsingToolbarMainTitleTV: TextView
    private lateinit var toolbarTitleTV: TextView
    private lateinit var descriptionLayout: LinearLayout
    private lateinit var mascotIV: ImageView
    private lateinit var loadingView: LoadingView
    private lateinit var appBarLayout: AppBarLayout
    /**
     * Context used for every localized string and for the dp-to-pixel threshold in the offset
     * listener; it falls back to the activity itself when the view model emits null.
     */
    private lateinit var languageResourcesContext: Context
    /**
     * This and updateCollapsedToolbar are latches so each fade starts once per crossing of the
     * threshold, not on every offset callback; both start false, so the first callback always
     * animates one way or the other.
     */
    private var updateExpandedToolbar = false
    private var updateCollapsedToolbar = false
    /**
     * Kept so onDestroy can remove exactly the instance that was registered.
     */
    private var onOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_who_are_we)

        appBarLayout = findViewById(R.id.activity_who_are_we_app_bar_layout)
        collapsingToolbarLayout =
            findViewById(R.id.activity_who_are_we_collapsing_toolbar_layout)
        collapsingToolbarContentLayout =
            findViewById(R.id.activity_who_are_we_collapsing_toolbar_content)
        collapsingToolbarMainTitleTV =
            findViewById(R.id.activity_who_are_we_collapsing_toolbar_main_title)
        collapsingToolbarTitleTV = findViewById(R.id.activity_who_are_we_collapsing_toolbar_title)
        toolbar = findViewById(R.id.activity_who_are_we_toolbar)
        toolbarTitleTV = findViewById(R.id.activity_who_are_we_toolbar_title)
        descriptionLayout = findViewById(R.id.activity_who_are_we_description_layout)
        mascotIV = findViewById(R.id.activity_who_are_we_mascot)
        loadingView = findViewById(R.id.activity_who_are_we_loading_view)

        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_back_white_24_4dp)
        }

        // Cross-fade the toolbar title and the collapsing content once the bar is scrolled past 56dp
        onOffsetChangedListener =
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (verticalOffset <= -DimensionsHelper.convertDpToPixel(
                        languageResourcesContext,
                        OFFSET_TOOLBAR_IN_DP
                    )
                ) {
                    // The offset is negative while the bar scrolls up; if 56dp converts to 147px,
                    // an offset of -150 takes this branch and -100 takes the expanded one.
                    if (!updateCollapsedToolbar) {
                        updateExpandedToolbar = false
                        updateCollapsedToolbar = true
                        toolbarTitleTV.animate().setDuration(250).alpha(1.0f).start()
                        collapsingToolbarContentLayout.animate().setDuration(250).alpha(0.0f)
                            .start()
                    }
                } else {
                    if (!updateExpandedToolbar) {
                        updateExpandedToolbar = true
                        updateCollapsedToolbar = false
                        toolbarTitleTV.animate().setDuration(250).alpha(0.0f).start()
                        collapsingToolbarContentLayout.animate().setDuration(250).alpha(1.0f)
                            .start()
                    }
                }
            }.also { listener ->
                appBarLayout.addOnOffsetChangedListener(listener)
            }

        // Glide loads the mascot drawable into the ImageView, using the view's context for the
        // request lifecycle.
        Glide
            .with(mascotIV.context)
            .load(R.drawable.ic_mascot_64dp)
            .into(mascotIV)

        // Starts hidden without a fade so no animation plays on the first frame; later loading
        // changes animate.
        loadingView.hide(withAnimation = false)

        // The factory passes in the three use cases that BaseApplication exposes.
        val viewModelFactory = WhoAreWeViewModelFactory(
            BaseApplication.getAppSettingsUseCase,
            BaseApplication.getLanguageResourcesUseCase,
            BaseApplication.getCurrentOrganizationUseCase
        )
        // ViewModelProvider returns the same instance across configuration changes, so collected
        // state survives rotation.
        whoAreWeViewModel =
            ViewModelProvider(this, viewModelFactory).get(WhoAreWeViewModel::class.java)

        // Collected from the created state rather than started, and setToolbar reruns on each
        // emission, so a new language relabels the bar.
        collectLatestLifecycleFlowWhenCreated(whoAreWeViewModel.languageResourcesContext) {
            languageResourcesContext = it ?: this
            setToolbar()
        }

        collectLatestLifecycleFlowWhenStarted(whoAreWeViewModel.loading) { loading ->
            if (loading.isLoading)
                loadingView.show(withAnimation = true)
            else
                loadingView.hide(withAnimation = true)
        }

        // Only UNEXPECTED_ERROR has a reaction; every other message type is ignored here.
        collectLatestLifecycleFlowWhenStarted(whoAreWeViewModel.message) { message ->
            when (message.messageType) {
                MessageType.UNEXPECTED_ERROR -> showUnexpectedError()
                else -> {}
            }
        }

        collectLatestLifecycleFlowWhenStarted(whoAreWeViewModel.navigate) { navigate ->
            when (navigate.navigateTo) {
                NavigateTo.MAIN_ACTIVITY -> {
                    // finish comes first so the slide transition applies to this exit, then the
                    // view model is told the navigation has been carried out.
                    finish()
                    overridePendingTransition(
                        R.anim.slide_in_left_to_right,
                        R.anim.slide_out_left_to_right
                    )
                    whoAreWeViewModel.navigationCompleted()
                }
                else -> {}
            }
        }

        collectLatestLifecycleFlowWhenStarted(whoAreWeViewModel.whoAreWeData) { whoAreWeData ->
            whoAreWeData?.let {
                // A null value is skipped, leaving whatever description is already shown.
                setWhoAreWeDescription(it.whoAreWeTextElements)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The view model's return value reports whether the item was consumed, including the
        // home-as-up arrow.
        return whoAreWeViewModel.optionsItemSelected(itemId = item.itemId)
    }

    override fun onBackPressed() {
        // super is not called; closing happens only when the view model emits MAIN_ACTIVITY on
        // navigate, which finishes with the slide animation.
        whoAreWeViewModel.close()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so the app bar no longer calls into this activity's
        // views.
        appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener)
        onOffsetChangedListener = null
        super.onDestroy()
    }

    private fun setToolbar() {
        // The built-in titles are blanked so only the custom TextViews show text.
        collapsingToolbarLayout.title = ""
        collapsingToolbarMainTitleTV.text =
            languageResourcesContext.getString(R.string.main_activity_toolbar_title)
        collapsingToolbarTitleTV.text =
            languageResourcesContext.getString(R.string.who_are_we_activity_title)
        toolbar.title = ""
        toolbarTitleTV.text = languageResourcesContext.getString(R.string.who_are_we_activity_title)
    }

    private fun setWhoAreWeDescription(textElements: List<HtmlParser.TextElement>) {
        // Cleared first so a re-emitted list replaces the description instead of appending to it.
        descriptionLayout.removeAllViews()

        textElements.forEach { textElement ->
            val textView: TextView = when (textElement.type) {
                HtmlParser.TextElementType.TITLE -> {
                    val inflater = LayoutInflater.from(this)
                    val titleTextView = inflater.inflate(
                        R.layout.view_who_are_we_title,
                        descriptionLayout,
                        false
                    ) as TextView
                    // childCount counts only views added in this pass, so the first title gets 0dp
                    // and every later one 24dp, e.g. a title after a paragraph gets 24dp.
                    val topMargin =
                        if (descriptionLayout.childCount == 0)
                            0.0f
                        else
                            24.0f
                    (titleTextView.layoutParams as LinearLayout.LayoutParams).topMargin =
                        DimensionsHelper.convertDpToPixel(this, topMargin)
                    titleTextView.text = textElement.text
                    titleTextView
                }
                HtmlParser.TextElementType.PARAGRAPH -> {
                    val inflater = LayoutInflater.from(this)
                    val paragraphTextView = inflater.inflate(
                        R.layout.view_who_are_we_paragraph,
                        descriptionLayout,
                        false
                    ) as TextView
                    // Paragraphs always sit directly below the previous view with no top margin.
                    val topMargin = 0.0f
                    (paragraphTextView.layoutParams as LinearLayout.LayoutParams).topMargin =
                        DimensionsHelper.convertDpToPixel(this, topMargin)
                    paragraphTextView.text = textElement.text
                    paragraphTextView
                }
                else -> TextView(this)
            }
            // Element types other than TITLE and PARAGRAPH still add a view, an empty TextView.
            descriptionLayout.addView(textView)
        }
    }

    private fun showUnexpectedError() {
        // Looking up this tag lets an existing dialog be reused and given the listener again
        // instead of stacking a second copy.
        val tagName = "com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we.unexpected_error_dialog"
        (supportFragmentManager.findFragmentByTag(tagName)).also { fragment ->
            val listener = object : InformativeDialog.OnNeutralButtonClickListener {
                override fun onButtonClicked() {
                    whoAreWeViewModel.unexpectedErrorMessageAccepted()
                }
            }
            if (fragment == null) {
                InformativeDialog.newInstance(
                    languageResourcesContext.getString(R.string.unexpected_error_message),
                    languageResourcesContext.getString(R.string.leave_application_btn)
                ).also {
                    it.setOnNeutralButtonClickListener(listener)
                    it.show(supportFragmentManager, tagName)
                }
            } else {
                (fragment as InformativeDialog).also {
                    it.setOnNeutralButtonClickListener(listener)
                    it.dialog?.show()
                }
            }
        }
    }
}

/**
 * The collapse threshold in dp for the offset listener; it is converted to pixels on every
 * callback.
 */
private const val OFFSET_TOOLBAR_IN_DP = 56f
private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we.unexpected_error_dialog"
