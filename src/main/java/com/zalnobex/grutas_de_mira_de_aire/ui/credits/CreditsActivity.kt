/*
 * Shows the credits screen: a collapsing app bar whose custom title views cross-fade while
 * scrolling, a description built from parsed credits text, and open-source license labels.
 * onCreate binds the views, installs the offset listener, then gets a CreditsViewModel built from
 * application-wide use cases and collects its flows. The language context flow supplies the
 * Context every string is read from. The other flows drive the loading view, the error dialog,
 * closing the screen and rebuilding the description. Back and menu presses go to the view model,
 * and the screen finishes only when the navigate flow asks for it.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.credits

import android.annotation.SuppressLint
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
import com.zalnobex.grutas_de_mira_de_aire.ui.credits.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.credits.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView
import com.zalnobex.grutas_de_mira_de_aire.ui.dialog.InformativeDialog
import com.zalnobex.grutas_de_mira_de_aire.ui.util.DimensionsHelper
import com.zalnobex.grutas_de_mira_de_aire.ui.util.HtmlParser
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted

class CreditsActivity : AppCompatActivity() {

    private lateinit var creditsViewModel: CreditsViewModel

    /**
     * Assigned only inside the languageResourcesContext collector, falling back to this activity
     * when the flow emits null; the offset listener, setToolbar, setCreditsDescription and
     * showUnexpectedError all read it, so they rely on that flow having emitted first.
     */
    private lateinit var languageResourcesContext: Context
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var collapsingToolbarContentLayout: RelativeLayout
    private lateinit var collapsingToolbarMainTitleTV: TextView
    private lateinit var collapsingToolbarTitleTV: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitleTV: TextView
    private lateinit var descriptionLayout: LinearLayout
    private lateinit var mascotIV: ImageView
    private lateinit var openSourceLicensesTitleTV : TextView
    private lateinit var openSourceRetrofitTV : TextView
    private lateinit var openSourceOkHttpTV : TextView
    private lateinit var openSourceGsonTV : TextView
    private lateinit var openSourceGlideTV : TextView
    private lateinit var openSourceJSoupTV : TextView
    private lateinit var loadingView: LoadingView

    /**
     * These two flags record which toolbar state was animated last, so each fade runs once per
     * change of state instead of on every offset callback; both start false, so the first callback
     * always animates.
     */
    private var updateCollapsedToolbar = false
    private var updateExpandedToolbar = false
    /**
     * Kept in a field so onDestroy can remove exactly the listener that was added.
     */
    private var onOffsetChangedListener : AppBarLayout.OnOffsetChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credits)

        //init views
        appBarLayout = findViewById(R.id.activity_credits_app_bar_layout)
        collapsingToolbarLayout = findViewById(R.id.activity_credits_collapsing_toolbar_layout)
        collapsingToolbarContentLayout = findViewById(R.id.activity_credits_collapsing_toolbar_content)
        collapsingToolbarMainTitleTV = findViewById(R.id.activity_credits_collapsing_toolbar_main_title)
        collapsingToolbarTitleTV = findViewById(R.id.activity_credits_collapsing_toolbar_title)
        toolbar = findViewById(R.id.activity_credits_toolbar)
        toolbarTitleTV = findViewById(R.id.activity_credits_toolbar_title)
        descriptionLayout = findViewById(R.id.activity_credits_description_layout)
        mascotIV = findViewById(R.id.activity_credits_mascot)
        openSourceLicensesTitleTV = findViewById(R.id.activity_credits_open_source_licenses_title)
        openSourceRetrofitTV = findViewById(R.id.activity_credits_open_source_licenses_retrofit)
        openSourceOkHttpTV = findViewById(R.id.activity_credits_open_source_licenses_okhttp)
        openSourceGsonTV = findViewById(R.id.activity_credits_open_source_licenses_gson)
        openSourceGlideTV = findViewById(R.id.activity_credits_open_source_licenses_glide)
        openSourceJSoupTV = findViewById(R.id.activity_credits_open_source_licenses_jsoup)
        loadingView = findViewById(R.id.activity_credits_loading_view)

        //init toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white_24_4dp)
        }

        //init appbar layout offset changed listener
        onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            //56dp is the offset threshold between the expanded and collapsed toolbar
            if (verticalOffset > -DimensionsHelper
                    .convertDpToPixel(languageResourcesContext, OFFSET_TOOLBAR_IN_DP)) { //expended
                // Resetting the opposite flag lets the next crossing of the threshold animate
                // again.
                if (!updateExpandedToolbar) {
                    updateCollapsedToolbar = false
                    updateExpandedToolbar = true
                    // In the expanded state the small toolbar title fades out while the large
                    // collapsing content fades in; the collapsed branch does the reverse.
                    toolbarTitleTV.animate()?.setDuration(250)?.alpha(
                        0.0f
                    )?.start()
                    collapsingToolbarContentLayout.animate()?.setDuration(250)?.alpha(
                        1.0f
                    )?.start()
                }
            } else { //collapsed
                if (!updateCollapsedToolbar) {
                    updateExpandedToolbar = false
                    updateCollapsedToolbar = true
                    toolbarTitleTV.animate()?.setDuration(250)?.alpha(
                        1.0f
                    )?.start()
                    collapsingToolbarContentLayout.animate()?.setDuration(250)?.alpha(
                        0.0f
                    )?.start()
                }
            }
        }

        //attach the listener to the appBarLayout
        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener)

        //load mascot
        Glide
            .with(mascotIV.context)
            .load(R.drawable.ic_mascot_64dp)
            .into(mascotIV)

        //hide loadingView
        loadingView.hide(false)

        //init ViewModel
        val viewModelFactory: CreditsViewModelFactory = CreditsViewModelFactory(
            BaseApplication.getAppSettingsUseCase,
            BaseApplication.getLanguageResourcesUseCase,
            BaseApplication.getCurrentOrganizationUseCase)
        // ViewModelProvider returns the same view model after a configuration change, so its flows
        // keep their state across recreation.
        creditsViewModel = ViewModelProvider(this, viewModelFactory)
            .get(CreditsViewModel::class.java)

        //collect from viewModel
        collectLatestLifecycleFlowWhenCreated(creditsViewModel.languageResourcesContext)
        { context ->
            languageResourcesContext = context ?: this
            // Called on every emission, so the titles follow whichever language context the view
            // model supplies.
            setToolbar()
        }
        // Shows the loading view while loading is true and hides it otherwise; it starts hidden in
        // onCreate until this flow emits.
        collectLatestLifecycleFlowWhenStarted(creditsViewModel.loading) { loading ->
            if (loading.isLoading) {
                loadingView.show(true)
            } else {
                loadingView.hide(true)
            }
        }
        collectLatestLifecycleFlowWhenStarted(creditsViewModel.message) { message ->
            when (message.messageType) {
                // Only UNEXPECTED_ERROR messages are shown; every other message type is ignored.
                MessageType.UNEXPECTED_ERROR ->
                    showUnexpectedError()
                else -> {}
            }
        }
        collectLatestLifecycleFlowWhenStarted(creditsViewModel.navigate) { navigate ->
            when (navigate.navigateTo) {
                NavigateTo.MAIN_ACTIVITY -> {
                    // overridePendingTransition is called straight after finish so the slide
                    // animation applies to this exit; the view model is told once the navigation
                    // has been handled.
                    finish()
                    overridePendingTransition(R.anim.slide_in_left_to_right, R.anim.slide_out_left_to_right)
                    creditsViewModel.navigationCompleted()
                }
                else -> {}
            }
        }
        // Null credits data is skipped, leaving the description as it was.
        collectLatestLifecycleFlowWhenStarted(creditsViewModel.creditsData) { creditsData ->
            creditsData?.let {
                setCreditsDescription(creditsData.creditsTextElements)
            }
        }

    }

    //toolbar menu - actions listener
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The result comes from the view model, not the default handling, so the up arrow only
        // closes the screen through the navigate flow.
        val widgetId = item.itemId

        //close
        return creditsViewModel.optionsItemSelected(widgetId)
    }

    override fun onBackPressed() {
        // The default back behaviour is not called; the screen closes only when the view model
        // emits MAIN_ACTIVITY on the navigate flow.
        creditsViewModel.close()
    }

    /**
     * Removing the listener and clearing the field means the app bar no longer holds a lambda that
     * captures this activity.
     */
    override fun onDestroy() {
        //manage the ui
        appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener)
        onOffsetChangedListener = null
        super.onDestroy()
    }

    private fun setToolbar() {
        // The built-in titles are blanked so only the custom title TextViews show text.
        collapsingToolbarLayout.title = ""
        collapsingToolbarMainTitleTV.text = languageResourcesContext.getString(R.string.main_activity_toolbar_title)
        collapsingToolbarTitleTV.text = languageResourcesContext.getString(R.string.credits_activity_title)
        toolbar.title = ""
        toolbarTitleTV.text = languageResourcesContext.getString(R.string.credits_activity_title)
    }

    /**
     * Rebuilds the description from scratch on each call, so repeated emissions replace the views
     * rather than adding duplicates.
     */
    private fun setCreditsDescription(creditsTextElements: List<HtmlParser.TextElement>) {
        //remove all current views
        descriptionLayout.removeAllViews()

        //re-create the views
        var view: TextView
        // Each element becomes one TextView, added in list order.
        for (element in creditsTextElements) {
            // Inflating with attachToRoot false gives the view LinearLayout params that can be
            // cast and edited before addView attaches it.
            if (element.type == HtmlParser.TextElementType.TITLE) {
                @SuppressLint("InflateParams")
                view = LayoutInflater
                    .from(this)
                    .inflate(R.layout.view_credits_title, descriptionLayout, false) as TextView
                //set layout params
                (view.layoutParams as LinearLayout.LayoutParams).apply {
                    // A title gets no top margin when it is the first child and 24dp otherwise;
                    // for a paragraph followed by a title, the title is child 1 and gets 24dp.
                    topMargin = DimensionsHelper
                        .convertDpToPixel(
                            this@CreditsActivity,
                            if (descriptionLayout.childCount == 0) 0f else 24f
                        )
                }
                //set text
                view.text = (element.text)
            } else if(element.type == HtmlParser.TextElementType.PARAGRAPH) {
                @SuppressLint("InflateParams")
                view = LayoutInflater
                    .from(this)
                    .inflate(R.layout.view_credits_paragraph, descriptionLayout, false) as TextView
                //set layout params
                (view.layoutParams as LinearLayout.LayoutParams).apply {
                    // Paragraphs always get a zero top margin, so they sit directly under the
                    // preceding view.
                    topMargin = DimensionsHelper
                        .convertDpToPixel(this@CreditsActivity, 0f)
                }
                //set text
                view.text = (element.text)
            } else {
                //in case
                view = TextView(this)
            }
            descriptionLayout.addView(view)
        }

        //open source libraries licenses
        openSourceLicensesTitleTV.text = languageResourcesContext
            .getString(R.string.credits_activity_open_source_licenses_title)
        // The license labels are reset from the language context each time credits data arrives.
        openSourceRetrofitTV.text = languageResourcesContext
            .getString(R.string.credits_activity_open_source_licenses_retrofit)
        openSourceOkHttpTV.text = languageResourcesContext
            .getString(R.string.credits_activity_open_source_licenses_okhttp)
        openSourceGsonTV.text = languageResourcesContext
            .getString(R.string.credits_activity_open_source_licenses_gson)
        openSourceGlideTV.text = languageResourcesContext
            .getString(R.string.credits_activity_open_source_licenses_glide)
        openSourceJSoupTV.text = languageResourcesContext
            .getString(R.string.credits_activity_open_source_licenses_jsoup)

    }

    private fun showUnexpectedError() {
        val dialogTag = "com.zalnobex.grutas_de_mira_de_aire.ui.credits.unexpected_error_dialog"
        // The tag lets an existing dialog be reused instead of stacking a second copy.
        var dialog = supportFragmentManager.findFragmentByTag(dialogTag)
        // The listener is set on both paths below, so the neutral button always reports to the
        // current view model.
        val listener: InformativeDialog.OnNeutralButtonClickListener =
            object : InformativeDialog.OnNeutralButtonClickListener {
                override fun onButtonClicked() {
                    creditsViewModel.unexpectedErrorMessageAccepted()
                }
            }
        if (dialog == null) {
            dialog = InformativeDialog.newInstance(
                languageResourcesContext.getString(R.string.unexpected_error_message),
                languageResourcesContext.getString(R.string.leave_application_btn)
            )
            dialog.setOnNeutralButtonClickListener(listener)
            dialog.show(supportFragmentManager, dialogTag)
        } else {
            (dialog as InformativeDialog).setOnNeutralButtonClickListener(listener)
            // Re-shows the existing dialog's window; if the fragment has no dialog yet, nothing is
            // shown here.
            dialog.dialog?.show()
        }
    }

}

/**
 * The scroll distance in dp that separates the expanded and collapsed toolbar states in the offset
 * listener.
 */
private const val OFFSET_TOOLBAR_IN_DP = 56f
private const val GLIDE = "https://github.com/bumptech/glide/blob/master/LICENSE"
private const val GSON = "https://github.com/google/gson/blob/master/LICENSE"
private const val OKHTTP = "https://github.com/square/okhttp/blob/master/LICENSE.txt"
private const val RETROFIT = "https://github.com/square/retrofit/blob/master/LICENSE.txt"
private const val JSOUP = "https://jsoup.org/license"
private const val UNEXPECTED_ERROR_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.credits.unexpected_error_dialog"
