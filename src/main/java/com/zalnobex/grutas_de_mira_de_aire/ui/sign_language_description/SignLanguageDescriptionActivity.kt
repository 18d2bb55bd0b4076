/*
 * Plays an item's sign-language video and surrounds it with a non-draggable textual-description
 * bottom sheet, a draggable image-gallery bottom sheet and a next-item overlay. Button, video and
 * sheet callbacks forward events to SignLanguageDescriptionViewModel, and the activity renders the
 * flows that the view model exposes. Many collectors call an acknowledgement method back on the
 * view model after they act, such as messageDisplayed, navigationCompleted, itemShared or
 * currentTimeUpdated, so the same state is not acted on twice. Overlay fragments are found by tag,
 * so instances that survive recreation are reused and get fresh listeners. Strings and the share
 * URI come from languageResourcesContext, which is set by the first collector.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView
import com.zalnobex.grutas_de_mira_de_aire.ui.dialog.InformativeDialog
import com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.ImageGalleryFragment
import com.zalnobex.grutas_de_mira_de_aire.ui.next_item.NextItemFragment
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.Fragment
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.FragmentType
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.ItemInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.ItemState
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.ShareInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.VideoInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.VideoState
import com.zalnobex.grutas_de_mira_de_aire.ui.textual_description.TextualDescriptionFragment
import com.zalnobex.grutas_de_mira_de_aire.ui.util.DimensionsHelper
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted

/**
 * Owns the view, both bottom sheet behaviors with their callbacks, and nullable references to the
 * three overlay fragments. The fragment references are cleared when a fragment reports that it has
 * closed, and again in onDestroy.
 */
class SignLanguageDescriptionActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate after the view listeners are registered. This works because those
     * listeners only call it on later user or video events.
     */
    private lateinit var signLanguageDescriptionViewModel: SignLanguageDescriptionViewModel
    /**
     * Used for every displayed string and for FileProvider. Reading it before the
     * languageResourcesContext flow has emitted throws UninitializedPropertyAccessException.
     */
    private lateinit var languageResourcesContext: Context
    private lateinit var signLanguageDescriptionView: SignLanguageDescriptionView
    private lateinit var loadingView: LoadingView
    private lateinit var textualDescriptionBottomSheetLayout: RelativeLayout
    private lateinit var textualDescriptionBottomSheetBehavior: BottomSheetBehavior<RelativeLayout>
    private lateinit var textualDescriptionBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback
    /**
     * Null while no textual description fragment is known. It is set from a tag lookup or a new
     * instance, and cleared when the sheet hides.
     */
    private var textualDescriptionFragment: TextualDescriptionFragment? = null
    private lateinit var imageGalleryBottomSheetLayout: RelativeLayout
    private lateinit var imageGalleryBottomSheetBehavior: BottomSheetBehavior<RelativeLayout>
    private lateinit var imageGalleryBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback
    private var imageGalleryFragment: ImageGalleryFragment? = null
    private var nextItemFragment: NextItemFragment? = null
    /**
     * The last toast shown, kept so that each new message cancels it instead of queueing behind
     * it.
     */
    private var toast: Toast? = null

    /**
     * The order matters: find views, wire listeners and sheets, build the view model, start the
     * collectors, and only then ask the view model to configure the description.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_language_description)

        signLanguageDescriptionView = findViewById(R.id.activity_sign_language_description_view)
        loadingView = findViewById(R.id.activity_sign_language_description_loading_view)
        textualDescriptionBottomSheetLayout = findViewById(R.id.activity_sign_language_description_textual_description_bottom_sheet_layout)
        imageGalleryBottomSheetLayout = findViewById(R.id.activity_sign_language_description_image_gallery_bottom_sheet_layout)

        // Translates view buttons into view model calls. Skip back and skip forward pass the
        // player's current time so the view model can compute the new position.
        signLanguageDescriptionView.setOnSignLanguageDescriptionListener(object :
            SignLanguageDescriptionView.OnSignLanguageDescriptionListener {
            override fun onBackBtnClicked(view: View) {
                signLanguageDescriptionViewModel.close()
            }

            override fun onTextualDescriptionBtnClicked(view: View) {
                signLanguageDescriptionViewModel.showTextualDescription()
            }

            override fun onFavoriteBtnClicked(view: View) {
                signLanguageDescriptionViewModel.updateFavoriteState()
            }

            override fun onShareBtnClicked(view: View) {
                signLanguageDescriptionViewModel.shareItem()
            }

            override fun onPlayBtnClicked(view: View) {
                signLanguageDescriptionViewModel.playVideo()
            }

            override fun onPauseBtnClicked(view: View) {
                signLanguageDescriptionViewModel.pauseVideo()
            }

            override fun onSkipBackBtnClicked(view: View, currentTime: Int) {
                signLanguageDescriptionViewModel.skipBack(currentTime)
            }

            override fun onSkipForwardBtnClicked(view: View, currentTime: Int) {
                signLanguageDescriptionViewModel.skipForward(currentTime)
            }

            override fun onPreviousBtnClicked(view: View) {
                signLanguageDescriptionViewModel.previousItem()
            }

            override fun onNextBtnClicked(view: View) {
                signLanguageDescriptionViewModel.nextItem()
            }

            // Periodic playback-position reports from the view, mirrored into the view model.
            override fun onUpdateCurrentTime(currentTime: Int) {
                signLanguageDescriptionViewModel.updateVideoCurrentTime(currentTime)
            }
        })
        // The textual sheet is not draggable, so it reaches STATE_HIDDEN only when
        // hideTextualDescriptionFragment sets it. At that point the fragment is removed, so the
        // next show creates a new instance and expands the sheet again.
        textualDescriptionBottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    destroyTextualDescriptionFragment()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        textualDescriptionBottomSheetBehavior =
            BottomSheetBehavior.from(textualDescriptionBottomSheetLayout)
        textualDescriptionBottomSheetBehavior.setDraggable(false)
        // Both sheets start hidden. Nothing appears until the view model emits a command for it.
        textualDescriptionBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        textualDescriptionBottomSheetBehavior.addBottomSheetCallback(textualDescriptionBottomSheetCallback)
        // Forwards player lifecycle events so the view model's video state follows the real
        // player.
        signLanguageDescriptionView.setOnVideoListener(object : SignLanguageDescriptionView.OnVideoListener {
            override fun onInitialized() {
                signLanguageDescriptionViewModel.videoInitialized()
            }

            override fun onPlaying() {
                signLanguageDescriptionViewModel.videoPlaying()
            }

            override fun onPaused() {
                signLanguageDescriptionViewModel.videoPaused()
            }

            override fun onStopped() {
                signLanguageDescriptionViewModel.videoStopped()
            }

            override fun onConcluded() {
                signLanguageDescriptionViewModel.videoConcluded()
            }

            override fun onError() {
                signLanguageDescriptionViewModel.videoError()
            }
        })
        // Reports the settled gallery state to the view model, including changes made by the user
        // dragging, so the view model's copy of the gallery state stays current. onSlide passes
        // the sheet's offset (-1 hidden, 0 collapsed, 1 expanded) to the fragment so it can
        // animate its contents.
        imageGalleryBottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> signLanguageDescriptionViewModel.imageGalleryHidden()
                    BottomSheetBehavior.STATE_COLLAPSED -> signLanguageDescriptionViewModel.imageGalleryCollapsed()
                    BottomSheetBehavior.STATE_EXPANDED -> signLanguageDescriptionViewModel.imageGalleryExpanded()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (imageGalleryFragment != null) {
                    imageGalleryFragment!!.slide(slideOffset)
                }
            }
        }
        imageGalleryBottomSheetBehavior = BottomSheetBehavior.from(imageGalleryBottomSheetLayout)
        // Unlike the textual sheet, the gallery can be dragged between peek and expanded by the
        // user.
        imageGalleryBottomSheetBehavior.setDraggable(true)
        imageGalleryBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        imageGalleryBottomSheetBehavior.addBottomSheetCallback(imageGalleryBottomSheetCallback)
        // The loading overlay starts hidden. The loading collector shows or hides it as the view
        // model reports.
        loadingView.hide(false)

        // The use cases come from application-wide fields on BaseApplication, so every screen
        // built this way shares the same instances.
        val signLanguageDescriptionViewModelFactory = SignLanguageDescriptionViewModelFactory(
            BaseApplication.getAppSettingsUseCase,
            BaseApplication.updateAppSettingsUseCase,
            BaseApplication.getLanguageResourcesUseCase,
            BaseApplication.getCurrentTourUseCase,
            BaseApplication.getSectionsUseCase,
            BaseApplication.getItemsUseCase,
            BaseApplication.getFavoriteItemsUseCase,
            BaseApplication.addFavoriteUseCase,
            BaseApplication.deleteFavoriteUseCase
        )
        // Scoped to this activity, so the same view model and its current flow values survive
        // configuration changes, and the collectors re-render them after recreation.
        signLanguageDescriptionViewModel = ViewModelProvider(
            this,
            signLanguageDescriptionViewModelFactory
        ).get(SignLanguageDescriptionViewModel::class.java)
        // A null emission falls back to the activity's own context, so string lookups have a
        // context once this has run. The view is given the same context for its own texts.
        collectLatestLifecycleFlowWhenCreated(
            signLanguageDescriptionViewModel.languageResourcesContext
        ) { context: Context? ->
            languageResourcesContext = context ?: this
            signLanguageDescriptionView.setResourcesContext(languageResourcesContext)
        }
        collectLatestLifecycleFlowWhenStarted(
            signLanguageDescriptionViewModel.loading
        ) { loading: Loading ->
            if (loading.isLoading) {
                loadingView.show(true)
            } else {
                loadingView.hide(true)
            }
        }
        // Every message type except UNEXPECTED_ERROR is acknowledged right after it is shown. The
        // unexpected error is acknowledged only when the user presses the dialog's neutral button,
        // so until then a re-collection shows it again, and showUnexpectedError reuses the
        // existing dialog instead of stacking a second one.
        collectLatestLifecycleFlowWhenStarted(
            signLanguageDescriptionViewModel.message
        ) { message: Message ->
            when (message.messageType) {
                MessageType.UNEXPECTED_ERROR -> showUnexpectedError()
                MessageType.VIDEO_ERROR -> {
                    showVideoError()
                    signLanguageDescriptionViewModel.messageDisplayed()
                }
                MessageType.ITEM_ADDED_TO_FAVORITES -> {
                    showItemAddedToFavorites()
                    signLanguageDescriptionViewModel.messageDisplayed()
                }
                MessageType.ITEM_REMOVED_FROM_FAVORITES -> {
                    showItemRemovedFromFavorites()
                    signLanguageDescriptionViewModel.messageDisplayed()
                }
                MessageType.UNABLE_TO_SHARE_ITEM_ERROR -> {
                    showUnableToShareItemError()
                    signLanguageDescriptionViewModel.messageDisplayed()
                }
                else -> {}
            }
        }
        // Returning to the main screen finishes this activity with a left-to-right slide.
        // navigationCompleted then acknowledges the request so it is not replayed.
        collectLatestLifecycleFlowWhenStarted(
            signLanguageDescriptionViewModel.navigate
        ) { navigate: Navigate ->
            when (navigate.navigateTo) {
                NavigateTo.MAIN_ACTIVITY -> {
                    finish()
                    overridePendingTransition(
                        R.anim.slide_in_left_to_right,
                        R.anim.slide_out_left_to_right
                    )
                    signLanguageDescriptionViewModel.navigationCompleted()
                }
                else -> {}
            }
        }
        // Gallery commands: CREATE attaches the fragment, EXPAND, COLLAPSE and HIDE move the
        // sheet, and DESTROY removes the fragment. Other types are ignored.
        collectLatestLifecycleFlowWhenStarted(
            signLanguageDescriptionViewModel.imageGalleryFragment
        ) { fragment: Fragment ->
            when (fragment.fragmentType) {
                FragmentType.CREATE_IMAGE_GALLERY -> showImageGalleryFragment()
                FragmentType.EXPAND_IMAGE_GALLERY -> expandImageGalleryFragment()
                FragmentType.COLLAPSE_IMAGE_GALLERY -> collapseImageGalleryFragment()
                FragmentType.HIDE_IMAGE_GALLERY -> hideImageGalleryFragment()
                FragmentType.DESTROY_IMAGE_GALLERY -> destroyImageGalleryFragment()
                else -> {}
            }
        }
        // Any type other than TEXTUAL_DESCRIPTION hides the sheet. The fragment is then removed by
        // the sheet callback once the sheet settles as hidden.
        collectLatestLifecycleFlowWhenStarted(
            signLanguageDescriptionViewModel.textualDescriptionFragment
        ) { fragment: Fragment ->
            when (fragment.fragmentType) {
                FragmentType.TEXTUAL_DESCRIPTION -> showTextualDescriptionFragment()
                else -> hideTextualDescriptionFragment()
            }
        }
        // NEXT_ITEM shows the overlay for the given item id. Any other type removes it.
        collectLatestLifecycleFlowWhenStarted(
            signLanguageDescriptionViewModel.nextItemFragment
        ) { fragment: Fragment ->
            when (fragment.fragmentType) {
                FragmentType.NEXT_ITEM -> showNextItemFragment(fragment.nextItemId)
                else -> hideNextItemFragment()
            }
        }
        // A null item is ignored. A favorite toggle is rendered and then acknowledged, so
        // re-collection does not report it twice.
        collectLatestLifecycleFlowWhenStarted(
            signLanguageDescriptionViewModel.itemData
        ) { info: ItemInfo? ->
            if (info != null) {
                signLanguageDescriptionView.setItem(info)
                if (info.state == ItemState.UPDATE_FAVORITE_STATE) {
                    signLanguageDescriptionViewModel.favoriteStateUpdated()
                }
            }
        }
        // Each non-null ShareInfo opens the share chooser once. itemShared clears the request so a
        // restart does not reopen the chooser.
        collectLatestLifecycleFlowWhenStarted(
            signLanguageDescriptionViewModel.shareData
        ) { info: ShareInfo? ->
            if (info != null) {
                share(info)
                signLanguageDescriptionViewModel.itemShared()
            }
        }
        // The view is updated first, then the state decides the side effect. PLAYING dims and
        // lowers the gallery, while PAUSED, STOPPED and CONCLUDED restore it. A time change is
        // acknowledged with currentTimeUpdated.
        collectLatestLifecycleFlowWhenStarted(
            signLanguageDescriptionViewModel.videoData
        ) { info: VideoInfo? ->
            if (info != null) {
                signLanguageDescriptionView.setVideo(info)
                when (info.state) {
                    VideoState.CURRENT_TIME_CHANGED -> signLanguageDescriptionViewModel.currentTimeUpdated()
                    VideoState.PLAYING -> moveDownImageGalleryFragment()
                    VideoState.PAUSED, VideoState.STOPPED, VideoState.CONCLUDED -> moveUpImageGalleryFragment()
                    else -> {}
                }
            }
        }

        val intent = intent
        // The key has the same value as FROM_FAVORITES_PARAM. A missing extra reads as false.
        val fromFavorites = intent.getBooleanExtra("com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.from_favorites_param", false)
        signLanguageDescriptionViewModel.configureVideoDescription(fromFavorites)
    }

    /**
     * Leaving the foreground stops the progress handler and pauses a playing video. The view model
     * is told through videoPaused, so its state matches the paused player when the screen returns.
     */
    override fun onStop() {
        if (signLanguageDescriptionView.updateTimeProgressHandlerIsRunning()) {
            signLanguageDescriptionView.stopUpdateTimeProgressHandler()
        }
        if (signLanguageDescriptionView.isVideoPlaying()) {
            signLanguageDescriptionView.pauseVideo()
            signLanguageDescriptionViewModel.videoPaused()
        }
        super.onStop()
    }

    /**
     * Releases the view, detaches both sheet callbacks so they cannot fire on a destroyed
     * activity, and drops the fragment references.
     */
    override fun onDestroy() {
        signLanguageDescriptionView.destroy()
        textualDescriptionBottomSheetBehavior.removeBottomSheetCallback(
            textualDescriptionBottomSheetCallback
        )
        imageGalleryBottomSheetBehavior.removeBottomSheetCallback(imageGalleryBottomSheetCallback)
        imageGalleryFragment = null
        textualDescriptionFragment = null
        nextItemFragment = null
        super.onDestroy()
    }

    // Back closes the topmost open panel first, and only then leaves the screen.
    override fun onBackPressed() {
        var fragmentExists =
            fragmentExists("com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.image_gallery_fragment")
        if (fragmentExists) {
            if (imageGalleryBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                signLanguageDescriptionViewModel.collapseImageGallery()
                return
            }
        }
        fragmentExists =
            fragmentExists("com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.textual_description_fragment")
        if (fragmentExists) {
            if (textualDescriptionBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                signLanguageDescriptionViewModel.hideTextualDescription()
                return
            }
        }
        fragmentExists =
            fragmentExists("com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.next_item_fragment")
        // No sheet is expanded at this point, so a shown next-item overlay is dismissed first.
        // Otherwise the view model is asked to close the screen.
        if (fragmentExists && nextItemFragment != null) {
            signLanguageDescriptionViewModel.hideNextItem()
        } else {
            signLanguageDescriptionViewModel.close()
        }
    }

    /**
     * Builds an ACTION_SEND intent carrying the item description as text and the file as a content
     * URI. FileProvider.getUriForFile throws IllegalArgumentException for a file outside the
     * provider's configured paths. The read-grant flag lets the chosen app open the URI, and the
     * chooser is shown with an empty title.
     */
    private fun share(data: ShareInfo) {
        val uri = FileProvider.getUriForFile(
            languageResourcesContext,
            "com.zalnobex.grutas_de_mira_de_aire.provider", data.file
        )
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, languageResourcesContext.getString(R.string.app_name))
        shareIntent.putExtra(Intent.EXTRA_TEXT, data.description)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "image/*"
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, ""))
    }

    /**
     * Shows the unexpected-error dialog, or re-shows the one already registered under its tag. A
     * dialog restored by the fragment manager after recreation has no code-set listener, so the
     * listener is attached on both paths.
     */
    private fun showUnexpectedError() {
        val fragment =
            supportFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.unexpected_error_dialog")
        val onNeutralBtnClickListener = object : InformativeDialog.OnNeutralButtonClickListener {
            override fun onButtonClicked() {
                signLanguageDescriptionViewModel.unexpectedErrorMessageAccepted()
            }
        }
        if (fragment == null) {
            val message = languageResourcesContext.getString(R.string.unexpected_error_message)
            val neutralBtnText = languageResourcesContext.getString(R.string.neutral_btn)
            val dialog = InformativeDialog.newInstance(
                message,
                neutralBtnText
            )
            dialog.setOnNeutralButtonClickListener(onNeutralBtnClickListener)
            dialog.show(
                supportFragmentManager,
                "com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.unexpected_error_dialog"
            )
        } else {
            val dialog = fragment as InformativeDialog
            dialog.setOnNeutralButtonClickListener(onNeutralBtnClickListener)
            // Re-shows the existing dialog's window if it has one. If its dialog is null, nothing
            // is shown.
            dialog.dialog?.show()
        }
    }

    /**
     * Cancels any toast still on screen before showing the new one, so rapid messages replace each
     * other instead of queueing. The three favorite and share message methods below follow the
     * same pattern with their own text.
     */
    private fun showVideoError() {
        if (toast != null) {
            toast!!.cancel()
        }
        toast = Toast.makeText(
            this,
            languageResourcesContext.getText(R.string.video_error_message),
            Toast.LENGTH_SHORT
        )
        toast?.show()
    }

    private fun showItemAddedToFavorites(){
        if (toast != null) {
            toast!!.cancel()
        }
        toast = Toast.makeText(
            this,
            languageResourcesContext.getText(R.string.favorite_added_to_favorite_list_message),
            Toast.LENGTH_SHORT
        )
        toast?.show()
    }

    private fun showItemRemovedFromFavorites(){
        if (toast != null) {
            toast!!.cancel()
        }
        toast = Toast.makeText(
            this,
            languageResourcesContext.getText(R.string.favorite_removed_from_favorite_list_message),
            Toast.LENGTH_SHORT
        )
        toast?.show()
    }

    private fun showUnableToShareItemError() {
        if (toast != null) {
            toast!!.cancel()
        }
        toast = Toast.makeText(
            this,
            languageResourcesContext.getText(R.string.share_data_error_message),
            Toast.LENGTH_SHORT
        )
        toast?.show()
    }

    /**
     * On the first call the fragment is added to the sheet container and the sheet is expanded.
     * When a fragment with the tag already exists, the same instance gets the new listener and is
     * re-placed with replace, and the sheet state is left as it is.
     */
    private fun showTextualDescriptionFragment() {
        textualDescriptionFragment =
            supportFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.textual_description_fragment") as TextualDescriptionFragment?
        val onTextualDescriptionListener: TextualDescriptionFragment.OnTextualDescriptionListener =
            object : TextualDescriptionFragment.OnTextualDescriptionListener {
                override fun onCollapse() {
                    signLanguageDescriptionViewModel.hideTextualDescription()
                }

                override fun onClose() {
                    signLanguageDescriptionViewModel.close()
                }
            }
        if (textualDescriptionFragment == null) {
            textualDescriptionFragment = TextualDescriptionFragment.newInstance()
            textualDescriptionFragment!!.setOnTextualDescriptionListener(onTextualDescriptionListener)
            val textualDescriptionFragmentTransaction =
                supportFragmentManager.beginTransaction()
            textualDescriptionFragmentTransaction.add(
                R.id.activity_sign_language_description_textual_description_bottom_sheet_layout,
                textualDescriptionFragment!!, "com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.textual_description_fragment"
            )
            textualDescriptionFragmentTransaction.commit()
            // Expanding only on creation relies on the sheet already being expanded whenever a
            // tagged fragment is still present, because hiding the sheet removes the fragment.
            textualDescriptionBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            textualDescriptionFragment!!.setOnTextualDescriptionListener(onTextualDescriptionListener)
            val textualDescriptionFragmentTransaction = supportFragmentManager.beginTransaction()
            textualDescriptionFragmentTransaction.replace(
                R.id.activity_sign_language_description_textual_description_bottom_sheet_layout,
                textualDescriptionFragment!!,
                "com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.textual_description_fragment"
            )
            textualDescriptionFragmentTransaction.commit()
        }
    }

    private fun hideTextualDescriptionFragment() {
        textualDescriptionBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Runs from the textual sheet callback once the sheet is hidden. It removes the tagged
     * fragment if present and always clears the field.
     */
    private fun destroyTextualDescriptionFragment() {
        val fragment =
            supportFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.textual_description_fragment")
        if (fragment != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commit()
        }
        textualDescriptionFragment = null
    }

    /**
     * An existing tagged fragment is reused, so itemId only affects a newly created overlay. The
     * fragment is re-placed with replace on every call, and its listener's onClosed is what clears
     * the field.
     */
    private fun showNextItemFragment(itemId: Long) {
        nextItemFragment =
            supportFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.next_item_fragment") as NextItemFragment?
        val onNextItemListener: NextItemFragment.OnNextItemListener =
            object : NextItemFragment.OnNextItemListener {
                override fun onStart() {
                    // Starting from the overlay advances to the next item, the same as the view's
                    // next button.
                    signLanguageDescriptionViewModel.nextItem()
                }

                override fun onClose() {
                    signLanguageDescriptionViewModel.hideNextItem()
                }

                override fun onClosed() {
                    nextItemFragment = null
                }
            }
        if (nextItemFragment == null) {
            nextItemFragment = NextItemFragment.newInstance(itemId)
        }
        nextItemFragment!!.setOnNextItemListener(onNextItemListener)
        val nextItemFragmentTransaction = supportFragmentManager.beginTransaction()
        nextItemFragmentTransaction.replace(
            R.id.activity_sign_language_description_next_item_fragment_layout,
            nextItemFragment!!, "com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.next_item_fragment"
        )
        nextItemFragmentTransaction.commit()
    }

    /**
     * Removes the overlay by tag if present. The field is not cleared here; that happens in the
     * listener's onClosed.
     */
    private fun hideNextItemFragment() {
        val fragment =
            supportFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.next_item_fragment")
        if (fragment != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commit()
        }
    }

    /**
     * Attaches the gallery on the first call, or re-wires an existing tagged instance. The
     * listener's onOpened collapses the sheet so a new gallery settles at its peek height.
     * onClosed clears the field and reports imageGalleryDestroyed.
     */
    private fun showImageGalleryFragment() {
        imageGalleryFragment =
            supportFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.image_gallery_fragment") as ImageGalleryFragment?
        val onImageGalleryListener = object : ImageGalleryFragment.OnImageGalleryListener {
            override fun onExpand() {
                signLanguageDescriptionViewModel.expandImageGallery()
            }

            override fun onCollapse() {
                signLanguageDescriptionViewModel.collapseImageGallery()
            }

            override fun onClose() {
                // Closing from inside the gallery closes the whole screen, not just the gallery.
                signLanguageDescriptionViewModel.close()
            }

            override fun onOpened() {
                signLanguageDescriptionViewModel.collapseImageGallery()
            }

            override fun onClosed() {
                imageGalleryFragment = null
                signLanguageDescriptionViewModel.imageGalleryDestroyed()
            }
        }
        if (imageGalleryFragment == null) {
            imageGalleryFragment = ImageGalleryFragment.newInstance()
            imageGalleryFragment!!.setOnImageGalleryListener(onImageGalleryListener)
            val imageGalleryFragmentTransaction = supportFragmentManager.beginTransaction()
            imageGalleryFragmentTransaction.add(
                R.id.activity_sign_language_description_image_gallery_bottom_sheet_layout,
                imageGalleryFragment!!, "com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.image_gallery_fragment"
            )
            imageGalleryFragmentTransaction.commit()
        } else {
            imageGalleryFragment!!.setOnImageGalleryListener(onImageGalleryListener)
            // Restore the gallery's visual slide state to match its current expansion
            if (imageGalleryFragment!!.isExpanded()) {
                imageGalleryFragment!!.slide(1f)
            } else {
                imageGalleryFragment!!.slide(0f)
            }
            val imageGalleryFragmentTransaction = supportFragmentManager.beginTransaction()
            imageGalleryFragmentTransaction.replace(
                R.id.activity_sign_language_description_image_gallery_bottom_sheet_layout,
                imageGalleryFragment!!,
                "com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.image_gallery_fragment"
            )
            imageGalleryFragmentTransaction.commit()
        }
    }

    /**
     * Removes the gallery by tag if present. imageGalleryFragment is cleared by the listener's
     * onClosed, not here.
     */
    private fun destroyImageGalleryFragment() {
        val fragment =
            supportFragmentManager.findFragmentByTag("com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.image_gallery_fragment")
        if (fragment != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commit()
        }
    }

    /**
     * These three setters only move the sheet. Once the sheet settles, the gallery callback
     * reports the new state back to the view model.
     */
    private fun expandImageGalleryFragment() {
        imageGalleryBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun collapseImageGalleryFragment() {
        imageGalleryBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun hideImageGalleryFragment() {
        imageGalleryBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Restores the gallery over 150 ms to full opacity and a 56 dp peek height, converted to
     * pixels and animated by the behavior.
     */
    private fun moveUpImageGalleryFragment() {
        imageGalleryBottomSheetLayout.animate().setDuration(150).alpha(1f)
        imageGalleryBottomSheetBehavior.setPeekHeight(
            DimensionsHelper.convertDpToPixel(this, 56f),
            true
        )
    }

    // Dims and lowers the gallery sheet while the video is playing
    private fun moveDownImageGalleryFragment() {
        // Slower than the restore: 600 ms to 65% opacity and a 36 dp peek height, against 150 ms,
        // full opacity and 56 dp in moveUpImageGalleryFragment.
        imageGalleryBottomSheetLayout.animate().setDuration(600).alpha(0.65f)
        imageGalleryBottomSheetBehavior.setPeekHeight(
            DimensionsHelper.convertDpToPixel(this, 36f),
            true
        )
    }

    /**
     * True while the fragment manager holds a fragment under the tag, whether or not its sheet is
     * visible.
     */
    private fun fragmentExists(fragmentTag: String): Boolean {
        return supportFragmentManager.findFragmentByTag(fragmentTag) != null
    }
}

/**
 * Intent extra key for a boolean; onCreate reads the same literal value with a default of false.
 */
const val FROM_FAVORITES_PARAM = "com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.from_favorites_param"


/**
 * Same value as the tag under which the next-item fragment is placed and looked up.
 */
private const val NEXT_ITEM_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.next_item_fragment"
/**
 * Same value as the tag under which the image gallery fragment is placed and looked up.
 */
private const val IMAGE_GALLERY_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.image_gallery_fragment"
/**
 * Same value as the tag under which the textual description fragment is placed and looked up.
 */
private const val TEXTUAL_DESCRIPTION_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.textual_description_fragment"

/**
 * Same value as the tag under which the unexpected-error dialog is shown and looked up.
 */
private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.unexpected_error_dialog"
