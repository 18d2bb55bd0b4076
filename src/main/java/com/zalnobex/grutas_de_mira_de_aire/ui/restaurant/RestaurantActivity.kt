/*
 * Shows the restaurant screen: a collapsing app bar whose two titles cross-fade as it scrolls, a
 * mascot image, a loading overlay and a column of title and paragraph views built from parsed text
 * elements. All state comes from RestaurantViewModel as StateFlows, which are collected through
 * lifecycle helpers. The activity only renders that state and sends up, back and error-dialog
 * button events to the view model. The language Context arrives through a flow collected from
 * creation, and the toolbar strings, the dialog strings and the collapse threshold all read it.
 * When navigation targets MAIN_ACTIVITY, the activity finishes and then resets the navigation
 * state so the event is not handled twice.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.restaurant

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
import com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.util.DimensionsHelper
import com.zalnobex.grutas_de_mira_de_aire.ui.util.HtmlParser
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted

/**
 * Scroll distance in dp before the collapsed toolbar title replaces the expanded title block; it
 * is converted to pixels against languageResourcesContext on every offset callback.
 */
private const val OFFSET_TOOLBAR_IN_DP = 56.0f
/**
 * The same string that showUnexpectedError uses as the dialog's fragment tag.
 */
private const val UNEXPECTED_ERROR_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.unexpected_error_dialog"

class RestaurantActivity : AppCompatActivity() {

    /**
     * Context that resolves strings in the chosen language; the languageResourcesContext collector
     * assigns it, falling back to this activity when the view model publishes null.
     */
    private lateinit var languageResourcesContext: Context
    private lateinit var restaurantViewModel: RestaurantViewModel
    //View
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
     * Kept in a field so that onDestroy can remove the same instance from appBarLayout.
     */
    private var onOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * This flag and updateCollapsedToolbar record which state was last applied, so each pair of
     * fade animations starts once per crossing instead of on every scroll callback.
     */
    private var updateExpandedToolbar = false
    private var updateCollapsedToolbar = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_restaurant)
        //View
        appBarLayout = findViewById(R.id.activity_restaurant_app_bar_layout)
        collapsingToolbarLayout = findViewById(R.id.activity_restaurant_collapsing_toolbar_layout)
        collapsingToolbarContentLayout = findViewById(R.id.activity_restaurant_collapsing_toolbar_content)
        collapsingToolbarMainTitleTV = findViewById(R.id.activity_restaurant_collapsing_toolbar_main_title)
        collapsingToolbarTitleTV = findViewById(R.id.activity_restaurant_collapsing_toolbar_title)
        toolbar = findViewById(R.id.activity_restaurant_toolbar)
        toolbarTitleTV = findViewById(R.id.activity_restaurant_toolbar_title)
        descriptionLayout = findViewById(R.id.activity_restaurant_description_layout)
        mascotIV = findViewById(R.id.activity_restaurant_mascot)
        loadingView = findViewById(R.id.activity_restaurant_loading_view)
        //Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_white_24_4dp)
        }
        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses; the threshold is recomputed from OFFSET_TOOLBAR_IN_DP on each call.
        onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val newCollapsedHeight = DimensionsHelper.convertDpToPixel(languageResourcesContext, OFFSET_TOOLBAR_IN_DP)
            // Example: if the conversion gives 112 px, an offset of -100 counts as expanded and
            // -120 counts as collapsed.
            if (verticalOffset > -newCollapsedHeight) {
                // Only the first callback after crossing into the expanded range fades the toolbar
                // title out and the title block in.
                if (!updateExpandedToolbar) {
                    updateExpandedToolbar = true
                    updateCollapsedToolbar = false
                    toolbarTitleTV.animate().setDuration(250L).alpha(0f).start()
                    collapsingToolbarContentLayout.animate().setDuration(250L).alpha(1f).start()
                }
            } else {
                // Mirror of the expanded branch: it runs once on entering the collapsed range and
                // swaps which title is visible.
                if (!updateCollapsedToolbar) {
                    updateExpandedToolbar = false
                    updateCollapsedToolbar = true
                    toolbarTitleTV.animate()?.setDuration(250L)?.alpha(1f)?.start()
                    collapsingToolbarContentLayout.animate()?.setDuration(250L)?.alpha(0f)?.start()
                }
            }
        }
        // The listener is added only once here and removed in onDestroy.
        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener)
        //Mascot
        Glide
            .with(mascotIV.context)
            .load(R.drawable.ic_mascot_64dp)
            .into(mascotIV)
        // Starts with the overlay hidden; after this, the loading collector alone decides its
        // visibility.
        loadingView.hide(false)
        //Restaurant activity view model
        val restaurantViewModelFactory = RestaurantViewModelFactory(
            BaseApplication.getAppSettingsUseCase,
            BaseApplication.getLanguageResourcesUseCase,
            BaseApplication.getCurrentOrganizationUseCase
        )
        // ViewModelProvider returns the same view model across configuration changes, so loading
        // in its init runs only once per screen instance.
        restaurantViewModel = ViewModelProvider(this, restaurantViewModelFactory).get(RestaurantViewModel::class.java)
        // Collected from creation so the context is set early. The StateFlow starts at null, so
        // the first emission uses the activity itself and fills the toolbar; a later loaded
        // Context replaces it and rewrites the titles.
        collectLatestLifecycleFlowWhenCreated(restaurantViewModel.languageResourcesContext) { languageResourcesContext ->
            this.languageResourcesContext = languageResourcesContext ?: this@RestaurantActivity
            setToolbar()
        }
        // Mirrors the view model's loading flag onto the overlay while the activity is started.
        collectLatestLifecycleFlowWhenStarted(restaurantViewModel.loading ) { loading ->
            if (loading.isLoading) {
                loadingView.show(true)
            } else {
                loadingView.hide(true)
            }
        }
        // Only UNEXPECTED_ERROR shows a dialog; UNKNOWN and any other type are ignored.
        collectLatestLifecycleFlowWhenStarted(restaurantViewModel.message ) { message ->
            when (message.messageType) {
                MessageType.UNEXPECTED_ERROR -> {
                    showUnexpectedError()
                }
                else -> {}
            }
        }
        // StateFlow keeps its last value, so a re-collection would finish again without the reset
        // in navigationCompleted.
        collectLatestLifecycleFlowWhenStarted(restaurantViewModel.navigate ) { navigate ->
            when (navigate.navigateTo) {
                NavigateTo.MAIN_ACTIVITY -> {
                    // The slide animation is applied right after finish so the closing transition
                    // uses it.
                    finish()
                    overridePendingTransition(R.anim.slide_in_left_to_right, R.anim.slide_out_left_to_right)
                    restaurantViewModel.navigationCompleted()
                }
                else -> {}
            }
        }
        // Null until the organization has loaded; each non-null value rebuilds the description.
        collectLatestLifecycleFlowWhenStarted(restaurantViewModel.restaurantData) { restaurantData ->
            if(restaurantData != null) {
                setRestaurantDescription(restaurantData.restaurantTextElements)
            }
        }
    }

    /**
     * Returns true only for the home/up item, which the view model turns into navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return restaurantViewModel.optionsItemSelected(item.itemId)
    }

    /**
     * Back does not call super; the view model emits MAIN_ACTIVITY, and the navigate collector
     * finishes with the slide animation.
     */
    override fun onBackPressed() {
        restaurantViewModel.close()
    }

    override fun onDestroy() {
        // Detaches the listener so appBarLayout no longer calls into this activity after
        // destruction.
        appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener)
        onOffsetChangedListener = null
        super.onDestroy()
    }

    /***
     ****************************************************************************************************
     * Private functions
     ***************************************************************************************************
     */
    private fun setToolbar() {
        // The built-in titles are blanked so that only the custom TextViews show text.
        collapsingToolbarLayout.title = ""
        collapsingToolbarMainTitleTV.text = languageResourcesContext.getString(R.string.main_activity_toolbar_title)
        collapsingToolbarTitleTV.text = languageResourcesContext.getString(R.string.restaurant_activity_title)
        toolbar.title = ""
        toolbarTitleTV.text = languageResourcesContext.getString(R.string.restaurant_activity_title)
    }

    /**
     * Rebuilds the column from scratch on each call. TITLE elements get a 24dp top margin except
     * when they are the first child, PARAGRAPH elements get 0, and any other type adds an empty
     * TextView. For example, [TITLE, PARAGRAPH, TITLE] gives margins 0, 0 and 24dp.
     */
    private fun setRestaurantDescription(textElements: List<HtmlParser.TextElement>) {
        descriptionLayout.removeAllViews()
        for (textElement: HtmlParser.TextElement in textElements) {
            val textView: TextView
            if (textElement.type == HtmlParser.TextElementType.TITLE) {
                // Inflated with the parent but not attached, so the layoutParams are
                // LinearLayout.LayoutParams and the cast below holds.
                textView = LayoutInflater.from(this).inflate(R.layout.view_restaurant_title, descriptionLayout, false) as TextView
                //Convert dp margin to pixels
                val topMargin = when (descriptionLayout.childCount) {
                    0 -> 0f
                    else -> 24f
                }
                (textView.layoutParams as LinearLayout.LayoutParams).apply {
                    this.topMargin = DimensionsHelper.convertDpToPixel(this@RestaurantActivity, topMargin)
                }
                textView.text = textElement.text
            } else if (textElement.type == HtmlParser.TextElementType.PARAGRAPH) {
                textView = LayoutInflater.from(this).inflate(R.layout.view_restaurant_paragraph, descriptionLayout, false) as TextView
                //Convert dp margin to pixels
                val topMargin = 0f
                (textView.layoutParams as LinearLayout.LayoutParams).apply {
                    this.topMargin = DimensionsHelper.convertDpToPixel(this@RestaurantActivity, topMargin)
                }
                textView.text = textElement.text
            } else {
                // Unrecognised element types still add a view, but with no text and default
                // parameters.
                textView = TextView(this)
            }
            descriptionLayout.addView(textView)
        }
    }

    /**
     * Creates the error dialog once per tag, or reuses the one the fragment manager already holds,
     * for example after the activity is recreated.
     */
    private fun showUnexpectedError() {
        val unexpectedErrorDialogTag = "com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.unexpected_error_dialog"
        val unexpectedErrorDialog = supportFragmentManager.findFragmentByTag(unexpectedErrorDialogTag)
        val onNeutralButtonClickListener = object: InformativeDialog.OnNeutralButtonClickListener {
            override fun onButtonClicked() {
                restaurantViewModel.unexpectedErrorMessageAccepted()
            }
        }
        if (unexpectedErrorDialog == null) {
            val message = languageResourcesContext.getString(R.string.unexpected_error_message)
            val neutralButtonText = languageResourcesContext.getString(R.string.leave_application_btn)
            InformativeDialog.newInstance(
                message,
                neutralButtonText
            ).apply {
                setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            }.show(supportFragmentManager, unexpectedErrorDialogTag)
        } else {
            (unexpectedErrorDialog as InformativeDialog).apply {
                setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            }
            // Shows the existing dialog's window again instead of adding a second fragment.
            unexpectedErrorDialog.dialog?.show()
        }
    }
}
