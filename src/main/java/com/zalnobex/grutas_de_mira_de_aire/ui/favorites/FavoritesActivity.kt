/*
 * Runs the favorites screen: it wires the layout's views, sends list clicks and menu, back and
 * start events to FavoritesViewModel, and draws the view model's flows on screen. Language
 * resources come through a flow collected from creation, and every string shown here is read from
 * that context, not from the activity's own resources. Loading, message, navigation and list flows
 * are collected while started. For one-off events the activity acts and then reports back to the
 * view model, through calls such as navigationCompleted or favoriteRemoved. A collapsing app bar
 * fades between a large header and a compact toolbar title as the bar scrolls.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.favorites

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.AudioDescriptionActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView
import com.zalnobex.grutas_de_mira_de_aire.ui.dialog.InformativeDialog
import com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model.FavoriteInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.SignLanguageDescriptionActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted
import com.zalnobex.grutas_de_mira_de_aire.ui.util.DimensionsHelper

private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.favorites.unexpected_error_dialog"
private const val OFFSET_TOOLBAR_IN_DP = 56f

class FavoritesActivity : AppCompatActivity()
{
    /*******/
    /* UI */
    /*****/
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var collapsingToolbarContentLayout: RelativeLayout
    private lateinit var collapsingToolbarMainTitleTV: TextView
    private lateinit var collapsingToolbarTitleTV: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitleTV: TextView
    /**
     * These flags record which toolbar state was last animated to, so the offset listener does not
     * restart the fade on every scrolled pixel. Both start false, so the first offset callback
     * always animates.
     */
    private var updateCollapsedToolbar: Boolean = false
    private var updateExpandedToolbar: Boolean = false

    private lateinit var favoritesView: FavoritesView
    private lateinit var loadingView: LoadingView

    /***************/
    /* Listeners */
    /*************/
    private var onOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    /******************/
    /* ViewModel(s) */
    /****************/
    private lateinit var favoritesViewModel: FavoritesViewModel

    /**************************/
    /* Application resources */
    /************************/
    private lateinit var languageResourcesContext: Context

    /***********************/
    /* Activity variables */
    /*********************/
    private var toast: Toast? = null

    /**
     * Order matters here: views are looked up before listeners use them, and favoritesViewModel
     * must be assigned before any collector reads its flows.
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Call setContentView
        setContentView(R.layout.activity_favorites)

        // Init views.
        appBarLayout = findViewById(R.id.activity_favorites_app_bar_layout)
        collapsingToolbarLayout = findViewById(R.id.activity_favorites_collapsing_toolbar_layout)
        collapsingToolbarContentLayout = findViewById(R.id.activity_favorites_collapsing_toolbar_content)
        collapsingToolbarMainTitleTV = findViewById(R.id.activity_favorites_collapsing_toolbar_main_title)
        collapsingToolbarTitleTV = findViewById(R.id.activity_favorites_collapsing_toolbar_title)
        toolbar = findViewById(R.id.activity_favorites_toolbar)
        toolbarTitleTV = findViewById(R.id.activity_favorites_toolbar_title)
        favoritesView = findViewById(R.id.activity_favorites_view)
        loadingView = findViewById(R.id.activity_favorites_loading_view)

        // Set support action bar.
        setSupportActionBar(toolbar)

        // Set home as enabled and its icon.
        supportActionBar?.run {
            this.setDisplayHomeAsUpEnabled(true)
            this.setHomeAsUpIndicator(R.drawable.ic_back_white_24_4dp)
        }

        // Init Listeners.
        onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener {
                // AppBarLayout reports 0 when fully expanded and more negative offsets as it
                // collapses. The threshold is recomputed on each callback from
                // languageResourcesContext and OFFSET_TOOLBAR_IN_DP.
                appBarLayout: AppBarLayout, offset: Int ->

            val maxTransparentOffset = DimensionsHelper.convertDpToPixel(
                this@FavoritesActivity.languageResourcesContext,
                OFFSET_TOOLBAR_IN_DP
            )

            // Example: if the threshold comes back as 112, an offset of -100 is above -112 and
            // takes the expanded branch, while -120 takes the collapsed branch.
            if (offset > -maxTransparentOffset) {
                // Only the first callback after entering the expanded range animates. It fades the
                // compact title out and the large header in over 250 ms, and resets the other flag
                // so that crossing back animates again.
                if (!this@FavoritesActivity.updateExpandedToolbar) {
                    this@FavoritesActivity.updateExpandedToolbar = true
                    this@FavoritesActivity.updateCollapsedToolbar = false

                    this@FavoritesActivity.toolbarTitleTV.animate()
                        .setDuration(250)
                        .alpha(0.0f)
                        .start()

                    this@FavoritesActivity.collapsingToolbarContentLayout.animate()
                        .setDuration(250)
                        .alpha(1.0f)
                        .start()
                }
            } else {
                // This mirrors the expanded case: on the first callback past the threshold, the
                // compact title fades in and the header fades out.
                if (!this@FavoritesActivity.updateCollapsedToolbar) {
                    this@FavoritesActivity.updateExpandedToolbar = false
                    this@FavoritesActivity.updateCollapsedToolbar = true

                    this@FavoritesActivity.toolbarTitleTV.animate()
                        ?.setDuration(250)
                        ?.alpha(1.0f)
                        ?.start()

                    this@FavoritesActivity.collapsingToolbarContentLayout.animate()
                        ?.setDuration(250)
                        ?.alpha(0.0f)
                        ?.start()
                }
            }
        }

        // The listener is registered here and removed in onDestroy, where the field is also
        // cleared.
        this.appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener)

        // Row clicks carry both the id and the adapter position. The removal collector below
        // deletes rows by the position it receives.
        this.favoritesView.setOnFavoritesViewListener(object: FavoritesView.OnFavoritesViewListener{

            override fun onFavoriteClicked(view: View, favoriteId: Long, position: Int)
            {
                this@FavoritesActivity.favoritesViewModel.favoriteSelected(
                    favoriteId,
                    position
                )
            }

            override fun onRemoveBtnClicked(view: View, favoriteId: Long, position: Int)
            {
                this@FavoritesActivity.favoritesViewModel.removeFavorite(
                    favoriteId,
                    position)
            }
        })

        // Init Views.
        this.loadingView.hide(false)

        // Init view model(s).
        val factory: FavoritesViewModelFactory = FavoritesViewModelFactory(
            BaseApplication.getAppSettingsUseCase,
            BaseApplication.updateAppSettingsUseCase,
            BaseApplication.getLanguageResourcesUseCase,
            BaseApplication.getFavoriteItemsUseCase,
            BaseApplication.deleteFavoriteUseCase
        )

        // The factory passes the five use cases from BaseApplication to the view model.
        // ViewModelProvider returns the same instance scoped to this activity across configuration
        // changes.
        this.favoritesViewModel =
            ViewModelProvider(this, factory).get(FavoritesViewModel::class.java)

        // Observe Data.
        this.collectLatestLifecycleFlowWhenCreated(
            this.favoritesViewModel.languageResourcesContext){

                // A null context falls back to the activity itself, so the lateinit
                // languageResourcesContext is set once this runs. The toolbar texts and the list's
                // texts are then re-read from it.
                resources: Context? ->

            this.languageResourcesContext = resources ?: this

            // Init views with the new language resources.
            this.setToolbar()

            this.favoritesView.setResourcesContext(this.languageResourcesContext)
        }

        this.collectLatestLifecycleFlowWhenStarted(
            this.favoritesViewModel.loading) { it: Loading ->

            if (it.isLoading)
                // The collector passes true to show and hide, while the initial hide in onCreate
                // passes false.
                this@FavoritesActivity.loadingView.show(true)
            else
                this@FavoritesActivity.loadingView.hide(true)
        }

        // The deletion toast is acknowledged right after it is shown. The error dialog is
        // acknowledged only when its neutral button is pressed, inside showUnexpectedError.
        this.collectLatestLifecycleFlowWhenStarted(
            this.favoritesViewModel.message) {
                it: Message ->

            when(it.messageType)
            {
                MessageType.FAVORITE_DELETED -> {
                    this@FavoritesActivity.showFavoriteDeletedMessage()

                    this@FavoritesActivity.favoritesViewModel.favoriteDeletedMessagePresented()
                }
                MessageType.UNEXPECTED_ERROR -> {
                    this@FavoritesActivity.showUnexpectedError()
                }
                else -> {}
            }
        }

        this.collectLatestLifecycleFlowWhenStarted(
            this.favoritesViewModel.navigate
        ) { it: Navigate ->

            when (it.navigateTo) {
                // Each handled target calls navigationCompleted after acting. UNKNOWN and any
                // other value do nothing.
                NavigateTo.AUDIO_DESCRIPTION_ACTIVITY -> {
                    this@FavoritesActivity.showAudioDescriptionActivity()

                    this@FavoritesActivity.favoritesViewModel.navigationCompleted()
                }
                NavigateTo.SIGN_LANGUAGE_DESCRIPTION_ACTIVITY -> {
                    this@FavoritesActivity.showSignLanguageDescriptionActivity()

                    this@FavoritesActivity.favoritesViewModel.navigationCompleted()
                }
                // In this class, the activity only leaves through this finish() call. It uses a
                // left-to-right slide, the reverse of the right-to-left slide used when opening
                // the description screens.
                NavigateTo.MAIN_ACTIVITY -> {
                    // Leave this activity.
                    this@FavoritesActivity.finish()

                    // Set slide transitions.
                    overridePendingTransition(
                        R.anim.slide_in_left_to_right,
                        R.anim.slide_out_left_to_right
                    )

                    this@FavoritesActivity.favoritesViewModel.navigationCompleted()
                }
                else -> {
                }
            }
        }

        // A null list is ignored and the current rows stay. A non-null list, even an empty one,
        // replaces them and switches the empty-state layout.
        this.collectLatestLifecycleFlowWhenStarted(
            this.favoritesViewModel.favoritesData
        ) { favorites: List<FavoriteInfo>? ->

            if (favorites != null)
                this@FavoritesActivity.favoritesView.setFavorites(favorites)
        }

        // The row is removed by the position carried in the FavoriteInfo, not by its id, and the
        // view model is then told through favoriteRemoved.
        this.collectLatestLifecycleFlowWhenStarted(
            this.favoritesViewModel.favoriteToRemoveData
        ) { favoriteToRemove: FavoriteInfo? ->

            if (favoriteToRemove != null)
            {
                // Remove the favorite from UI.
                this@FavoritesActivity.favoritesView.removeFavorite(
                    favoriteToRemove.position
                )

                // Notify view model the favorite was removed.
                this@FavoritesActivity.favoritesViewModel.favoriteRemoved()
            }
        }
    }

    /**
     * The list reloads on every start, so it is refreshed when the user returns from a description
     * screen opened from here.
     */
    override fun onStart()
    {
        super.onStart()

        this.favoritesViewModel.refreshFavorites()
    }

    /**
     * The return value comes straight from the view model, which decides whether the item was
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        return this.favoritesViewModel.optionsItemSelected(item.itemId)
    }

    /**
     * super is not called, so back does not finish the activity by itself. Leaving depends on the
     * MAIN_ACTIVITY navigation branch.
     */
    override fun onBackPressed()
    {
        this.favoritesViewModel.close()
    }

    /**
     * Releases the list's adapter and listener, then detaches the offset listener before super, so
     * no callback reaches this activity afterwards.
     */
    override fun onDestroy()
    {
        // Clean up resources.
        this.favoritesView.destroy()

        this.appBarLayout.removeOnOffsetChangedListener(this.onOffsetChangedListener)
        this.onOffsetChangedListener = null

        // Call super.
        super.onDestroy()
    }

    /**
     * Fills the custom title TextViews from languageResourcesContext and blanks the built-in
     * titles of the collapsing layout and toolbar, so only the custom ones show. The expanded
     * header and the compact toolbar both use favorites_activity_title.
     */
    private fun setToolbar()
    {
        this.collapsingToolbarLayout.title = ""
        this.collapsingToolbarMainTitleTV.text =
            this.languageResourcesContext.getString(R.string.main_activity_toolbar_title)
        this.collapsingToolbarTitleTV.text =
            this.languageResourcesContext.getString(R.string.favorites_activity_title)

        this.toolbar.title = ""
        this.toolbarTitleTV.text =
            this.languageResourcesContext.getString(R.string.favorites_activity_title)
    }

    private fun showFavoriteDeletedMessage()
    {
        // Cancelling the previous toast stops repeated deletions from queuing several toasts.
        this.toast?.cancel()
        this.toast = Toast.makeText(
            this,
            this.languageResourcesContext.getText(R.string.favorite_removed_from_favorite_list_message),
            Toast.LENGTH_SHORT)
        this.toast?.show()
    }

    private fun showUnexpectedError()
    {
        // The dialog is looked up by tag, so one the fragment manager already holds, for example
        // after the activity is recreated, is reused rather than stacked.
        val fragment: InformativeDialog? = supportFragmentManager
            .findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.favorites.unexpected_error_dialog") as InformativeDialog?

        // Create the Neutral button listener.
        val neutralBtnListener: InformativeDialog.OnNeutralButtonClickListener =
            object : InformativeDialog.OnNeutralButtonClickListener {
                // Pressing the neutral button is the point at which the view model learns the
                // error was seen.
                override fun onButtonClicked()
                {
                    this@FavoritesActivity.favoritesViewModel.unexpectedErrorMessageAccepted()
                }
            }

        // Check if the fragment is already attached to the activity.
        if (fragment == null)
        {
            // Create the dialog with an informative message and a neutral button.
            val dialog: InformativeDialog = InformativeDialog.newInstance(
                this.languageResourcesContext.getString(R.string.unexpected_error_message),
                this.languageResourcesContext.getString(R.string.leave_application_btn))

            // The listener is set before show so the first button press already reaches the view
            // model.
            dialog.setOnNeutralButtonClickListener(neutralBtnListener)

            // Show the new dialog.
            dialog.show(
                this.supportFragmentManager,
                "com.zalnobex.grutas_de_mira_de_aire.ui.favorites.unexpected_error_dialog")
        }
        else
        {
            // Show the existing dialog.
            fragment.setOnNeutralButtonClickListener(neutralBtnListener);
            // An existing dialog gets the new listener so its button reaches this activity's view
            // model, then its dialog is shown again.
            fragment.dialog?.show();
        }
    }

    /**
     * Opens the audio description screen with a true boolean extra under its from_favorites_param
     * key, then applies a right-to-left slide. overridePendingTransition must follow startActivity
     * to affect that transition.
     */
    private fun showAudioDescriptionActivity()
    {
        // Create the intent.
        val intent: Intent = Intent(
            this,
            AudioDescriptionActivity::class.java);

        // Set the necessary config values.
        intent.putExtra(
            "com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.from_favorites_param",
            true)

        // Call the activity.
        startActivity(intent)

        // Set slide transitions.
        overridePendingTransition(
            R.anim.slide_in_right_to_left,
            R.anim.slide_out_right_to_left
        )
    }

    /**
     * Follows the same steps as showAudioDescriptionActivity for the sign language description
     * screen, using that screen's own from_favorites_param key.
     */
    private fun showSignLanguageDescriptionActivity()
    {
        // Create the intent.
        val intent: Intent = Intent(
            this,
            SignLanguageDescriptionActivity::class.java);

        // Set the necessary config values.
        intent.putExtra(
            "com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.from_favorites_param",
            true
        )

        // Call the activity.
        startActivity(intent)

        // Set slide transitions.
        overridePendingTransition(
            R.anim.slide_in_right_to_left,
            R.anim.slide_out_right_to_left
        )
    }
}
