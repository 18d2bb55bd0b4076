/*
 * Runs the app's main screen: a toolbar, a side drawer menu, a bottom navigation bar, and a
 * content area that swaps between a list fragment and a numeric keyboard fragment. User events
 * from the drawer, bottom bar, toolbar, back button, fragments and dialogs are passed to
 * MainViewModel. The activity redraws itself only from the flows that view model exposes: language
 * context, loading, messages, navigation, fragment choice, side menu state and organization data.
 * Each handled navigation event is reported back with navigationCompleted after its target is
 * launched. All visible texts are read through languageResourcesContext, so its collector must
 * have set it before any dialog or label is built.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.AudioDescriptionActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.credits.CreditsActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView
import com.zalnobex.grutas_de_mira_de_aire.ui.dialog.ConfirmationDialog
import com.zalnobex.grutas_de_mira_de_aire.ui.dialog.InformativeDialog
import com.zalnobex.grutas_de_mira_de_aire.ui.favorites.FavoritesActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.information.InformationActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.list_items.ListItemsFragment
import com.zalnobex.grutas_de_mira_de_aire.ui.main.model.FragmentType
import com.zalnobex.grutas_de_mira_de_aire.ui.main.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.main.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.main.model.OrganizationInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.main.model.SideMenuType
import com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.NumericKeyboardFragment
import com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.RestaurantActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.settings.SettingsActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.SignLanguageDescriptionActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted
import com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we.WhoAreWeActivity

/**
 * Acts as a thin view layer. Besides view and fragment references it keeps no screen state of its
 * own; which tab, dialog or screen to show comes from MainViewModel.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Holds the resources for the chosen language, or the activity itself when the view model
     * emits null. Because it is lateinit, reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var languageResourcesContext: Context
    private lateinit var mainViewModel: MainViewModel

    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitleTV: TextView
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var mainMenuView: MainMenuView
    private lateinit var loadingView: LoadingView

    /**
     * Kept in a field so that onDestroy can remove the same instance from drawerLayout.
     */
    private var drawerListener: DrawerLayout.DrawerListener? = null

    /**
     * Cached fragment instances. They are reused across tab switches after hideListItems or
     * hideNumericKeyboard removes them from the fragment manager, and cleared in onDestroy.
     */
    private var listItemsFragment: ListItemsFragment? = null
    private var numericKeyboardFragment: NumericKeyboardFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        toolbar = findViewById(R.id.activity_main_toolbar)
        toolbarTitleTV = findViewById(R.id.activity_main_toolbar_title)
        drawerLayout = findViewById(R.id.activity_main_drawer_layout)
        bottomNavigationView = findViewById(R.id.activity_main_bottom_navigation_view)
        mainMenuView = findViewById(R.id.activity_main_menu_view)
        loadingView = findViewById(R.id.activity_main_loading_view)

        // The toolbar's own title is left blank; the visible title is the separate toolbarTitleTV,
        // which configureViewTexts fills.
        toolbar.title = ""
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        actionBar?.let {
            // The home-as-up slot shows a menu icon, and its click arrives in
            // onOptionsItemSelected.
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_menu_white_24_2dp)
        }

        // The open and close callbacks report the real drawer state back to the view model, so
        // swipes and programmatic opens both keep it in sync. mainViewModel is assigned further
        // down in onCreate, and these callbacks only read it when they fire.
        drawerListener = (object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {
                mainViewModel.sideMenuOpened()
            }

            override fun onDrawerClosed(drawerView: View) {
                mainViewModel.sideMenuClosed()
            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })
        drawerLayout.addDrawerListener(drawerListener!!)

        // Bottom bar and side menu clicks pass only the item id; the view model maps each id to a
        // fragment or navigation event.
        bottomNavigationView.setOnItemSelectedListener { menuItem ->
            mainViewModel.bottomMenuItemSelected(menuItem.itemId)
        }

        mainMenuView.setOnMainMenuListener(object : MainMenuView.OnMainMenuViewListener {
            override fun onItemClicked(view: View, itemId: Int) {
                mainViewModel.sideMenuItemSelected(itemId)
            }

            override fun onCloseBtnClicked(view: View) {
                mainViewModel.closeSideMenu()
            }
        })

        // The loading overlay starts hidden, before any loading state has been collected.
        loadingView.hide(false)

        // The use cases come from BaseApplication. ViewModelProvider returns the same
        // MainViewModel across configuration changes, so the collectors below resume from its
        // current state.
        val viewModelFactory = MainViewModelFactory(
            getAppSettingsUseCase = BaseApplication.getAppSettingsUseCase,
            getLanguageResourcesUseCase = BaseApplication.getLanguageResourcesUseCase,
            getCurrentOrganizationUseCase = BaseApplication.getCurrentOrganizationUseCase
        )
        mainViewModel = ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]

        // Collected from CREATED rather than STARTED, so this collector begins no later than the
        // STARTED ones that build dialogs. Each new context relabels the side menu, toolbar and
        // bottom bar.
        collectLatestLifecycleFlowWhenCreated(mainViewModel.languageResourcesContext) { context ->
            languageResourcesContext = context ?: this
            mainMenuView.setResourcesContext(languageResourcesContext)

            configureViewTexts()
        }

        collectLatestLifecycleFlowWhenStarted(mainViewModel.loading) { loading ->
            if (loading.isLoading) {
                loadingView.show(true)
            } else {
                loadingView.hide(true)
            }
        }

        // Only UNEXPECTED_ERROR and LEAVE_APPLICATION produce dialogs; any other message type is
        // ignored.
        collectLatestLifecycleFlowWhenStarted(mainViewModel.message) { message ->
            when (message.messageType) {
                MessageType.UNEXPECTED_ERROR -> {
                    showUnexpectedError()
                }
                MessageType.LEAVE_APPLICATION -> {
                    showLeaveApplication()
                }
                else -> {}
            }
        }

        // Each branch launches its target first and then calls navigationCompleted to tell the
        // view model the event was handled. Unlisted NavigateTo values do nothing.
        collectLatestLifecycleFlowWhenStarted(mainViewModel.navigate) { navigate ->
            when (navigate.navigateTo) {
                NavigateTo.WHO_ARE_WE_ACTIVITY -> {
                    showWhoAreWeActivity()

                    mainViewModel.navigationCompleted()
                }
                NavigateTo.INFORMATION_ACTIVITY -> {
                    showInformationActivity()

                    mainViewModel.navigationCompleted()
                }
                NavigateTo.RESTAURANT_ACTIVITY -> {
                    showRestaurantActivity()

                    mainViewModel.navigationCompleted()
                }
                NavigateTo.SETTINGS_ACTIVITY -> {
                    showSettingsActivity()

                    mainViewModel.navigationCompleted()
                }
                NavigateTo.CREDITS_ACTIVITY -> {
                    showCreditsActivity()

                    mainViewModel.navigationCompleted()
                }
                NavigateTo.FAVORITES_ACTIVITY -> {
                    showFavoritesActivity()

                    mainViewModel.navigationCompleted()
                }
                NavigateTo.AUDIO_DESCRIPTION_ACTIVITY -> {
                    showAudioDescriptionActivity()

                    mainViewModel.navigationCompleted()
                }
                NavigateTo.SIGN_LANGUAGE_DESCRIPTION_ACTIVITY -> {
                    showSignLanguageDescriptionActivity()

                    mainViewModel.navigationCompleted()
                }
                NavigateTo.SOCIAL_MEDIA_PAGE -> {
                    // navigate.url is passed unchanged to openSocialMediaPage.
                    openSocialMediaPage(navigate.url)

                    mainViewModel.navigationCompleted()
                }
                NavigateTo.CLOSE_APPLICATION -> {
                    // For CLOSE_APPLICATION the event is acknowledged first, because finish() then
                    // tears the activity down.
                    mainViewModel.navigationCompleted()

                    finish()
                }
                else -> {}
            }
        }

        // Shows the chosen tab's fragment and removes the other, so after each event only one of
        // the two containers holds a fragment.
        collectLatestLifecycleFlowWhenStarted(mainViewModel.fragment) { fragment ->
            when (fragment.fragmentType) {
                FragmentType.LIST_ITEMS -> {
                    showListItems()
                    hideNumericKeyboard()
                }
                FragmentType.NUMERIC_KEYBOARD -> {
                    showNumericKeyboard()
                    hideListItems()
                }
                else -> {}
            }
        }

        // The drawer opens and closes only through this flow; the drawer callbacks above then
        // confirm the new state to the view model.
        collectLatestLifecycleFlowWhenStarted(mainViewModel.sideMenu) { menu ->
            when (menu.sideMenuType) {
                SideMenuType.OPEN -> {
                    openSideMenu()
                }
                SideMenuType.CLOSE -> {
                    closeSideMenu()
                }
                else -> {}
            }
        }

        // A null organization leaves the side menu footer exactly as the layout defines it.
        collectLatestLifecycleFlowWhenStarted(mainViewModel.organizationData) { info ->
            info?.let {
                configureMainMenu(it)
            }
        }
    }

    /**
     * The view model decides by item id, and its Boolean tells the framework whether the item was
     * consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return mainViewModel.optionsItemSelected(item.itemId)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed does it ask the view
        // model for the leave confirmation; the activity is never finished here directly.
        if (isSideMenuOpened()) {
            mainViewModel.closeSideMenu()
        } else {
            mainViewModel.showLeaveApplicationMessage()
        }
    }

    /**
     * Detaches the drawer listener and drops the fragment references so they do not outlive this
     * activity instance.
     */
    override fun onDestroy() {
        mainMenuView.destroy()

        drawerLayout.removeDrawerListener(drawerListener!!)
        drawerListener = null

        listItemsFragment = null
        numericKeyboardFragment = null

        super.onDestroy()
    }

    private fun configureViewTexts() {
        toolbarTitleTV.text = languageResourcesContext.getString(R.string.main_activity_toolbar_title)
        // Assumes the bottom menu has at least two items, list first and keyboard second; getItem
        // throws for a missing index.
        bottomNavigationView.menu.getItem(0).title = languageResourcesContext.getString(R.string.bottom_navigation_view_list_btn)
        bottomNavigationView.menu.getItem(1).title = languageResourcesContext.getString(R.string.bottom_navigation_view_numeric_keyboard_btn)
    }

    /**
     * Hides the whole footer when social icons are disabled. Otherwise each button shows only for
     * a non-empty URL, and the footer shows if any of the three does. For example, empty website
     * and Instagram URLs with a Facebook URL show only the Facebook button and keep the footer
     * visible.
     */
    private fun configureMainMenu(organization: OrganizationInfo) {
        if (!organization.showSocialMediaIcons) {
            mainMenuView.setFooterLayoutVisible(false)
            return
        }

        mainMenuView.setWebsiteBtnVisible(organization.websiteUrl != "")
        mainMenuView.setFacebookBtnVisible(organization.facebookUrl != "")
        mainMenuView.setInstagramBtnVisible(organization.instagramUrl != "")
        mainMenuView.setFooterLayoutVisible(organization.facebookUrl != "" ||
                                            organization.websiteUrl != "" ||
                                            organization.instagramUrl != "")
    }

    private fun openSideMenu() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    private fun closeSideMenu() {
        // closeDrawers closes every drawer, while opening and the open check use only the START
        // drawer.
        drawerLayout.closeDrawers()
    }

    private fun isSideMenuOpened(): Boolean {
        return drawerLayout.isDrawerOpen(GravityCompat.START)
    }

    /**
     * Looks the dialog up by tag, so an existing one, such as a dialog restored by the fragment
     * manager, is reused instead of stacking a second copy.
     */
    private fun showUnexpectedError() {
        val dialogTag = "com.zalnobex.grutas_de_mira_de_aire.ui.main.unexpected_error_dialog"
        val fragmentDialog = supportFragmentManager.findFragmentByTag(dialogTag)

        // Built anew on each call so that, whichever branch runs, the button reaches this
        // activity's current mainViewModel.
        val onNeutralButtonClickListener = object : InformativeDialog.OnNeutralButtonClickListener {
            override fun onButtonClicked() {
                mainViewModel.unexpectedErrorMessageAccepted()
            }
        }

        if (fragmentDialog == null) {
            //Dialog is not being shown
            val message = languageResourcesContext.getString(R.string.unexpected_error_message)
            // The single neutral button is labelled with the leave application text, and its click
            // reports the error as accepted to the view model.
            val neutralBtnText = languageResourcesContext.getString(R.string.leave_application_btn)

            val informativeDialog = InformativeDialog.newInstance(message, neutralBtnText)
            informativeDialog.setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            informativeDialog.show(supportFragmentManager, dialogTag)
        } else{
            //Dialog is already being shown
            val informativeDialog = fragmentDialog as InformativeDialog
            informativeDialog.setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            informativeDialog.dialog?.show()
        }
    }

    /**
     * Same find-or-create pattern as showUnexpectedError, with separate positive and negative
     * listeners that report accept or deny to the view model.
     */
    private fun showLeaveApplication() {
        val dialogTag = "com.zalnobex.grutas_de_mira_de_aire.ui.main.leave_application_dialog"
        val fragmentDialog = supportFragmentManager.findFragmentByTag(dialogTag)

        val onPositiveButtonClickListener = object : ConfirmationDialog.OnPositiveButtonClickListener {
            override fun onButtonClicked() {
                mainViewModel.leaveApplicationMessageAccepted()
            }
        }

        val onNegativeButtonClickListener = object : ConfirmationDialog.OnNegativeButtonClickListener {
            override fun onButtonClicked() {
                mainViewModel.leaveApplicationMessageDenied()
            }
        }

        if (fragmentDialog == null) {
            //Dialog is not being shown
            val message = languageResourcesContext.getString(R.string.leave_application_message)
            val positiveBtnText = languageResourcesContext.getString(R.string.positive_btn)
            val negativeBtnText = languageResourcesContext.getString(R.string.negative_btn)

            val confirmationDialog = ConfirmationDialog.newInstance(message, positiveBtnText, negativeBtnText)
            confirmationDialog.setOnPositiveButtonClickListener(onPositiveButtonClickListener)
            confirmationDialog.setOnNegativeButtonClickListener(onNegativeButtonClickListener)
            confirmationDialog.show(supportFragmentManager, dialogTag)
        } else{
            //Dialog is already being shown
            val confirmationDialog = fragmentDialog as ConfirmationDialog
            confirmationDialog.setOnPositiveButtonClickListener(onPositiveButtonClickListener)
            confirmationDialog.setOnNegativeButtonClickListener(onNegativeButtonClickListener)
            confirmationDialog.dialog?.show()
        }
    }

    /**
     * Picks an instance in three steps: the cached field, then a fragment found by tag, then a new
     * one. A brand-new fragment fades in, while a cached or tag-found one slides in from the left.
     * For example, the first list display fades, and switching back from the keyboard tab slides,
     * because the field still holds the removed fragment.
     */
    private fun showListItems() {
        var enterFromLeftToRight = true

        if (listItemsFragment == null) {
            val listItemsFragmentTag = "com.zalnobex.grutas_de_mira_de_aire.ui.main.list_items_fragment"
            val existingListFragment = supportFragmentManager.findFragmentByTag(listItemsFragmentTag)

            listItemsFragment = if (existingListFragment == null) {
                //Creates new List items fragment
                enterFromLeftToRight = false

                ListItemsFragment.newInstance()
            } else {
                //Gets previously created List items fragment
                enterFromLeftToRight = true

                existingListFragment as ListItemsFragment
            }
        }

        // The listener is set on every call, so a cached or tag-found instance reports to this
        // activity's view model.
        listItemsFragment!!.setOnListItemsListener(object : ListItemsFragment.OnListItemsListener {
            override fun onItemSelected() {
                mainViewModel.itemSelectedFromList()
            }

            override fun onCloseApplication() {
                mainViewModel.closeApplication()
            }
        })

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The same animation pair is used for enter/exit and for popEnter/popExit.
        fragmentTransaction.setCustomAnimations(
            if (enterFromLeftToRight) R.anim.slide_in_left_to_right else android.R.anim.fade_in,
            if (enterFromLeftToRight) R.anim.slide_out_right_to_left else android.R.anim.fade_out,
            if (enterFromLeftToRight) R.anim.slide_in_left_to_right else android.R.anim.fade_in,
            if (enterFromLeftToRight) R.anim.slide_out_right_to_left else android.R.anim.fade_out
        )
        // replace clears the list container and re-adds the fragment under its tag, which
        // hideListItems and later lookups rely on.
        fragmentTransaction.replace(
            R.id.activity_main_list_items_fragment_layout,
            listItemsFragment!!,
            "com.zalnobex.grutas_de_mira_de_aire.ui.main.list_items_fragment"
        )
        fragmentTransaction.commit()
    }

    /**
     * Removes the list fragment by tag only if the manager holds it; listItemsFragment stays
     * cached for the next showListItems.
     */
    private fun hideListItems() {
        val listItemsFragmentTag = "com.zalnobex.grutas_de_mira_de_aire.ui.main.list_items_fragment"
        val existingListFragment = supportFragmentManager.findFragmentByTag(listItemsFragmentTag)

        existingListFragment?.let {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.remove(it)
            fragmentTransaction.commit()
        }
    }

    /**
     * Uses the same lookup order as showListItems, but always slides in from the right, whether
     * the instance is new or reused.
     */
    private fun showNumericKeyboard() {
        if (numericKeyboardFragment == null) {
            val numericKeyboardFragmentTag = "com.zalnobex.grutas_de_mira_de_aire.ui.main.numeric_keyboard_fragment"
            val existingNumericKeyboardFragment = supportFragmentManager.findFragmentByTag(numericKeyboardFragmentTag)

            numericKeyboardFragment = if (existingNumericKeyboardFragment == null) {
                //Creates numeric keyboard fragment
                NumericKeyboardFragment.newInstance()
            } else {
                //Gets previously created Numeric keyboard fragment
                existingNumericKeyboardFragment as NumericKeyboardFragment
            }
        }

        numericKeyboardFragment!!.setOnNumericKeyboardListener(object : NumericKeyboardFragment.OnNumericKeyboardListener {
            override fun onItemSelected() {
                mainViewModel.itemSelectedFromNumericKeyboard()
            }

            override fun onCloseApplication() {
                mainViewModel.closeApplication()
            }
        })

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right_to_left,
            R.anim.slide_out_left_to_right,
            R.anim.slide_in_right_to_left,
            R.anim.slide_out_left_to_right
        )
        fragmentTransaction.replace(
            R.id.activity_main_numeric_keyboard_fragment_layout,
            numericKeyboardFragment!!,
            "com.zalnobex.grutas_de_mira_de_aire.ui.main.numeric_keyboard_fragment"
        )
        fragmentTransaction.commit()
    }

    /**
     * Mirrors hideListItems for the keyboard container.
     */
    private fun hideNumericKeyboard() {
        val listItemsFragmentTag = "com.zalnobex.grutas_de_mira_de_aire.ui.main.numeric_keyboard_fragment"
        val existingNumericKeyboardFragment = supportFragmentManager.findFragmentByTag(listItemsFragmentTag)

        existingNumericKeyboardFragment?.let {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.remove(it)
            fragmentTransaction.commit()
        }
    }

    private fun showWhoAreWeActivity() {
        val whoAreWeActivityIntent = Intent(this, WhoAreWeActivity::class.java)

        startActivity(whoAreWeActivityIntent)
        // Calling overridePendingTransition right after startActivity sets this launch's
        // animation; every activity launch in this class uses the same slide pair.
        overridePendingTransition(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left)
    }

    private fun showInformationActivity() {
        val informationActivityIntent = Intent(this, InformationActivity::class.java)

        startActivity(informationActivityIntent)
        overridePendingTransition(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left)
    }

    private fun showRestaurantActivity() {
        val restaurantActivityIntent = Intent(this, RestaurantActivity::class.java)

        startActivity(restaurantActivityIntent)
        overridePendingTransition(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left)
    }

    private fun showSettingsActivity() {
        val settingsActivityIntent = Intent(this, SettingsActivity::class.java)

        startActivity(settingsActivityIntent)
        overridePendingTransition(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left)
    }

    private fun showCreditsActivity() {
        val creditsActivityIntent = Intent(this, CreditsActivity::class.java)

        startActivity(creditsActivityIntent)
        overridePendingTransition(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left)
    }

    private fun showFavoritesActivity() {
        val favoritesActivityIntent = Intent(this, FavoritesActivity::class.java)

        startActivity(favoritesActivityIntent)
        overridePendingTransition(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left)
    }

    private fun showAudioDescriptionActivity() {
        val audioDescriptionActivityIntent = Intent(this, AudioDescriptionActivity::class.java)

        // The extra is stored as false under the key the target activity reads, marking this
        // launch as one not coming from favorites.
        audioDescriptionActivityIntent.putExtra("com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.from_favorites_param", false)
        startActivity(audioDescriptionActivityIntent)
        overridePendingTransition(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left)
    }

    private fun showSignLanguageDescriptionActivity() {
        val signLanguageDescriptionActivityIntent = Intent(this, SignLanguageDescriptionActivity::class.java)

        signLanguageDescriptionActivityIntent.putExtra("com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.from_favorites_param", false)
        startActivity(signLanguageDescriptionActivityIntent)
        overridePendingTransition(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left)
    }

    /**
     * Parses the URL into a VIEW intent and lets the user pick an app through a chooser. If no app
     * can handle it, ActivityNotFoundException is caught and nothing else happens.
     */
    private fun openSocialMediaPage(url: String) {
        try {
            val uri = Uri.parse(url)

            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(Intent.createChooser(intent, ""))
        }  catch (e: ActivityNotFoundException) {
            //No application to open URL found
        }
    }
}

private const val NUMERIC_KEYBOARD_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.main.numeric_keyboard_fragment"

private const val LIST_ITEMS_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.main.list_items_fragment"

private const val LEAVE_APPLICATION_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.main.leave_application_dialog"

private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.main.unexpected_error_dialog"
