/*
 * Runs the audio description screen. It forwards taps from AudioDescriptionView to
 * AudioDescriptionViewModel and draws whatever state the view model emits back. onCreate binds the
 * views and two bottom sheets, builds the view model from BaseApplication's use cases and audio
 * player manager, and subscribes to its flows. Only after that does it call
 * configureAudioDescription with the from-favorites flag. Many flow handlers call an
 * acknowledgement method on the view model after acting. The textual description, image gallery
 * and next item fragments are found by tag and cached in nullable fields, while bottom sheet
 * callbacks report gallery states back to the view model.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.AudioState
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.FragmentType
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.ItemState
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.ShareInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView
import com.zalnobex.grutas_de_mira_de_aire.ui.dialog.InformativeDialog
import com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.ImageGalleryFragment
import com.zalnobex.grutas_de_mira_de_aire.ui.next_item.NextItemFragment
import com.zalnobex.grutas_de_mira_de_aire.ui.textual_description.TextualDescriptionFragment
import com.zalnobex.grutas_de_mira_de_aire.ui.util.DimensionsHelper
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted

class AudioDescriptionActivity : AppCompatActivity() {
    
    private lateinit var audioDescriptionViewModel: AudioDescriptionViewModel
    /**
     * Context used for every string lookup, toast text and FileProvider URI. It is filled from the
     * view model's languageResourcesContext flow and falls back to the activity when that flow
     * gives null. Being lateinit, any read before the first emission throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var languageResourcesContext: Context
    
    private lateinit var audioDescriptionView: AudioDescriptionView
    private lateinit var loadingView: LoadingView

    private lateinit var textualDescriptionBottomSheetLayout: RelativeLayout
    private lateinit var textualDescriptionBottomSheetBehavior: BottomSheetBehavior<RelativeLayout>
    private lateinit var textualDescriptionBottomSheetCallback: BottomSheetCallback
    private lateinit var imageGalleryBottomSheetLayout: RelativeLayout
    private lateinit var imageGalleryBottomSheetBehavior: BottomSheetBehavior<RelativeLayout>
    private lateinit var imageGalleryBottomSheetCallback: BottomSheetCallback
    /**
     * Cached fragment instances. Each show method looks its fragment up by tag first, so an
     * instance already held by the fragment manager is reused. The fields are cleared by the
     * fragments' onClosed callbacks, by destroyTextualDescriptionFragment, or in onDestroy.
     */
    private var textualDescriptionFragment: TextualDescriptionFragment? = null
    private var imageGalleryFragment: ImageGalleryFragment? = null
    private var nextItemFragment: NextItemFragment? = null
    
    /**
     * Holds the last toast so each new message cancels the previous one before showing, keeping at
     * most one visible.
     */
    private var toast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_description)
        
        audioDescriptionView = findViewById(R.id.activity_audio_description_view)
        loadingView = findViewById(R.id.activity_audio_description_loading_view)
        textualDescriptionBottomSheetLayout = findViewById(R.id.activity_audio_description_textual_description_bottom_sheet_layout)
        imageGalleryBottomSheetLayout = findViewById(R.id.activity_audio_description_image_gallery_bottom_sheet_layout)
        
        // Every button only forwards to the view model and changes nothing locally. The visible
        // result comes back through the flows collected below.
        audioDescriptionView.setOnAudioDescriptionViewListener(object : AudioDescriptionView.OnAudioDescriptionViewListener {
            override fun onBackBtnClicked(view: View) {
                audioDescriptionViewModel.close()
            }

            override fun onTextualDescriptionBtnClicked(view: View) {
                audioDescriptionViewModel.showTextualDescription()
            }

            override fun onFavoriteBtnClicked(view: View) {
                audioDescriptionViewModel.updateFavoriteState()
            }

            override fun onShareBtnClicked(view: View) {
                audioDescriptionViewModel.shareItem()
            }

            override fun onPlayPauseBtnClicked(view: View) {
                audioDescriptionViewModel.playPause()
            }

            override fun onSkipBackBtnClicked(view: View) {
                audioDescriptionViewModel.skipBack()
            }

            override fun onSkipForwardBtnClicked(view: View) {
                audioDescriptionViewModel.skipForward()
            }

            override fun onPreviousBtnClicked(view: View) {
                audioDescriptionViewModel.previousItem()
            }

            override fun onNextBtnClicked(view: View) {
                audioDescriptionViewModel.nextItem()
            }

            override fun onUpdateCurrentTime() {
                audioDescriptionViewModel.updateCurrentTime()
            }
        })
        
        // Only the hidden state matters here: once the sheet settles hidden, the textual fragment
        // is removed. Hiding the sheet is therefore what destroys the fragment.
        textualDescriptionBottomSheetCallback = object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> destroyTextualDescriptionFragment()
                }
            }
            
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }
        textualDescriptionBottomSheetBehavior = BottomSheetBehavior.from(textualDescriptionBottomSheetLayout)
        // Not draggable, so this sheet only moves when code sets its state. It starts hidden until
        // the view model asks for the description.
        textualDescriptionBottomSheetBehavior.isDraggable = false
        textualDescriptionBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        textualDescriptionBottomSheetBehavior.addBottomSheetCallback(textualDescriptionBottomSheetCallback)
        
        // Reports each settled gallery state to the view model. onSlide passes the library's
        // offset to the fragment, where 0 is collapsed, 1 is expanded and negative values lead
        // toward hidden.
        imageGalleryBottomSheetCallback = object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> audioDescriptionViewModel.imageGalleryExpanded()
                    BottomSheetBehavior.STATE_COLLAPSED -> audioDescriptionViewModel.imageGalleryCollapsed()
                    BottomSheetBehavior.STATE_HIDDEN -> audioDescriptionViewModel.imageGalleryHidden()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                imageGalleryFragment?.slide(slideOffset)
            }
        }
        imageGalleryBottomSheetBehavior = BottomSheetBehavior.from(imageGalleryBottomSheetLayout)
        // Unlike the textual sheet, the gallery can be dragged by the user. The callback above
        // therefore keeps the view model in step with states reached by touch.
        imageGalleryBottomSheetBehavior.isDraggable = true
        imageGalleryBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        imageGalleryBottomSheetBehavior.addBottomSheetCallback(imageGalleryBottomSheetCallback)
        
        loadingView.hide(false)

        val viewModelFactory = AudioDescriptionViewModelFactory(
            BaseApplication.getAppSettingsUseCase,
            BaseApplication.updateAppSettingsUseCase,
            BaseApplication.getLanguageResourcesUseCase,
            BaseApplication.getCurrentTourUseCase,
            BaseApplication.getSectionsUseCase,
            BaseApplication.getItemsUseCase,
            BaseApplication.getFavoriteItemsUseCase,
            BaseApplication.getSlideshowImagesUseCase,
            BaseApplication.addFavoriteUseCase,
            BaseApplication.deleteFavoriteUseCase,
            BaseApplication.audioPlayerManager
        )
        // ViewModelProvider keeps one view model per activity across configuration changes, so the
        // factory is only used when none exists yet.
        audioDescriptionViewModel = ViewModelProvider(this, viewModelFactory).get(AudioDescriptionViewModel::class.java)

        // Uses the created-state helper, unlike the started-state collectors below. The view then
        // receives the same context used for the activity's own strings.
        collectLatestLifecycleFlowWhenCreated(audioDescriptionViewModel.languageResourcesContext) { context ->
            languageResourcesContext = context ?: this
            audioDescriptionView.setResourcesContext(languageResourcesContext)
        }

        collectLatestLifecycleFlowWhenStarted(audioDescriptionViewModel.loading) { loading ->
            if (loading.isLoading) {
                loadingView.show(true)
            } else {
                loadingView.hide(true)
            }
        }

        // UNEXPECTED_ERROR is not acknowledged here. Its dialog's neutral button calls
        // unexpectedErrorMessageAccepted instead. Each toast message calls messageDisplayed right
        // after showing, and unlisted types are ignored.
        collectLatestLifecycleFlowWhenStarted(audioDescriptionViewModel.message) { message ->
            when (message.messageType) {
                MessageType.UNEXPECTED_ERROR -> showUnexpectedError()
                MessageType.AUDIO_ERROR -> {
                    showAudioError()
                    audioDescriptionViewModel.messageDisplayed()
                }
                MessageType.ITEM_ADDED_TO_FAVORITES -> {
                    showItemAddedToFavorites()
                    audioDescriptionViewModel.messageDisplayed()
                }
                MessageType.ITEM_REMOVED_FROM_FAVORITES -> {
                    showItemRemovedFromFavorites()
                    audioDescriptionViewModel.messageDisplayed()
                }
                MessageType.UNABLE_TO_SHARE_ITEM_ERROR -> {
                    showUnableToShareItemError()
                    audioDescriptionViewModel.messageDisplayed()
                }
                else -> {}
            }
        }

        // MAIN_ACTIVITY finishes this screen with a left-to-right slide and then tells the view
        // model navigation is complete. Other values do nothing.
        collectLatestLifecycleFlowWhenStarted(audioDescriptionViewModel.navigate) { navigate ->
            when (navigate.navigateTo) {
                NavigateTo.MAIN_ACTIVITY -> {
                    finish()
                    overridePendingTransition(R.anim.slide_in_left_to_right, R.anim.slide_out_left_to_right)
                    audioDescriptionViewModel.navigationCompleted()
                }
                else -> {}
            }
        }

        // Create and destroy add or remove the gallery fragment. Expand, collapse and hide only
        // set the sheet state, and the callback above then reports the settled state back.
        collectLatestLifecycleFlowWhenStarted(audioDescriptionViewModel.imageGalleryFragment) { fragment ->
            when (fragment.fragmentType) {
                FragmentType.CREATE_IMAGE_GALLERY -> {
                    showImageGalleryFragment()
                }
                FragmentType.DESTROY_IMAGE_GALLERY -> {
                    destroyImageGalleryFragment()
                }
                FragmentType.EXPAND_IMAGE_GALLERY -> {
                    expandImageGalleryFragment()
                }
                FragmentType.COLLAPSE_IMAGE_GALLERY -> {
                    collapseImageGalleryFragment()
                }
                FragmentType.HIDE_IMAGE_GALLERY -> {
                    hideImageGalleryFragment()
                }
                else -> {}
            }
        }

        // Any type other than TEXTUAL_DESCRIPTION hides the sheet. Its callback then removes the
        // fragment once hidden.
        collectLatestLifecycleFlowWhenStarted(audioDescriptionViewModel.textualDescriptionFragment) { fragment ->
            when (fragment.fragmentType) {
                FragmentType.TEXTUAL_DESCRIPTION -> showTextualDescriptionFragment()
                else -> hideTextualDescriptionFragment()
            }
        }

        // Any type other than NEXT_ITEM removes the next item fragment. nextItemId only matters
        // when a new fragment has to be created.
        collectLatestLifecycleFlowWhenStarted(audioDescriptionViewModel.nextItemFragment) { fragment ->
            when (fragment.fragmentType) {
                FragmentType.NEXT_ITEM -> showNextItemFragment(fragment.nextItemId)
                else -> hideNextItemFragment()
            }
        }

        // Null data is skipped. An UPDATE_FAVORITE_STATE item is acknowledged with
        // favoriteStateUpdated only after the view shows it.
        collectLatestLifecycleFlowWhenStarted(audioDescriptionViewModel.itemData) { data ->
            if (data != null) {
                audioDescriptionView.setItem(data)
                if (data.state == ItemState.UPDATE_FAVORITE_STATE) {
                    audioDescriptionViewModel.favoriteStateUpdated()
                }
            }
        }

        // Each non-null share request opens the chooser once and is then acknowledged with
        // itemShared.
        collectLatestLifecycleFlowWhenStarted(audioDescriptionViewModel.shareData) { data ->
            if (data != null) {
                share(data)
                audioDescriptionViewModel.itemShared()
            }
        }

        // Playback lowers and dims the gallery peek, to 36dp and 0.65 alpha. Paused, stopped and
        // concluded restore it to 56dp and full alpha, and a time change is acknowledged with
        // currentTimeUpdated.
        collectLatestLifecycleFlowWhenStarted(audioDescriptionViewModel.audioData) { data ->
            if (data != null) {
                audioDescriptionView.setAudio(data)
                when (data.state) {
                    AudioState.CURRENT_TIME_CHANGED -> audioDescriptionViewModel.currentTimeUpdated()
                    AudioState.PLAYING -> moveDownImageGalleryFragment()
                    AudioState.PAUSED -> moveUpImageGalleryFragment()
                    AudioState.STOPPED -> moveUpImageGalleryFragment()
                    AudioState.CONCLUDED -> moveUpImageGalleryFragment()
                    else -> {}
                }
            }
        }

        // Configuration runs last, after every collector is registered, and again on each
        // onCreate, including recreation. A missing extra counts as false.
        val intent = intent
        audioDescriptionViewModel.configureAudioDescription(
            intent.getBooleanExtra(FROM_FAVORITES_PARAM, false)
        )
    }

    /**
     * Leaving the foreground stops the view's progress updates and pauses playing audio. Both
     * checks run before super.onStop.
     */
    override fun onStop() {
        if (audioDescriptionView.updateTimeProgressHandlerIsRunning()) {
            audioDescriptionView.stopUpdateTimeProgressHandler()
        }
        if (audioDescriptionViewModel.isAudioPlaying()) {
            audioDescriptionViewModel.pauseAudio()
        }
        super.onStop()
    }

    /**
     * Removing both sheet callbacks stops the behaviors from calling into this destroyed activity
     * or its view model. The cached fragment fields are cleared as well.
     */
    override fun onDestroy() {
        audioDescriptionView.destroy()
        textualDescriptionBottomSheetBehavior.removeBottomSheetCallback(textualDescriptionBottomSheetCallback)
        imageGalleryBottomSheetBehavior.removeBottomSheetCallback(imageGalleryBottomSheetCallback)
        imageGalleryFragment = null
        textualDescriptionFragment = null
        nextItemFragment = null
        super.onDestroy()
    }

    /**
     * Back closes the topmost layer first. An expanded gallery collapses, then an expanded textual
     * sheet hides, then a next item fragment that is both tagged and cached is dismissed.
     * Otherwise the screen closes. Example: a collapsed gallery with an expanded description only
     * hides the description.
     */
    override fun onBackPressed() {
        val imageGalleryFragmentExists = fragmentExists(IMAGE_GALLERY_FRAGMENT)
        if (imageGalleryFragmentExists && imageGalleryBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            audioDescriptionViewModel.collapseImageGallery()
            return
        }
        val textualDescriptionFragmentExists = fragmentExists(TEXTUAL_DESCRIPTION_FRAGMENT)
        // Reached only when the gallery check above did not return, so a collapsed or hidden
        // gallery never blocks this step.
        if (textualDescriptionFragmentExists && textualDescriptionBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            audioDescriptionViewModel.hideTextualDescription()
            return
        }
        val nextItemFragmentExists = fragmentExists(NEXT_ITEM_FRAGMENT)
        // Both checks are needed because hideNextItemFragment leaves the field set and only the
        // fragment's onClosed clears it.
        if (nextItemFragmentExists && nextItemFragment != null) {
            audioDescriptionViewModel.hideNextItem()
        } else {
            audioDescriptionViewModel.close()
        }
    }

    /**
     * Builds a content URI for the shared file. FileProvider needs a provider with exactly this
     * authority declared, or it throws IllegalArgumentException.
     */
    private fun share(data: ShareInfo) {
        val uri = FileProvider.getUriForFile(
            languageResourcesContext,
            "com.zalnobex.grutas_de_mira_de_aire.provider",
            data.file
        )
        // Sends the app name as subject, the item description as text and the file as an image
        // stream. Read access is granted to the receiver.
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_SUBJECT, languageResourcesContext.getString(R.string.app_name))
        share.putExtra(Intent.EXTRA_TEXT, data.description)
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.type = "image/*"
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val shareIntent = Intent.createChooser(share, "Share File")
        // Lists the apps that can handle the chooser intent so each can receive the URI grant in
        // the loop below.
        val resInfoList = packageManager.queryIntentActivities(
            shareIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        // Every app offered by the chooser gets access to the shared file
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(shareIntent)
    }

    /**
     * A dialog already in the fragment manager under this tag, for example after recreation, is
     * reused and shown again. In both branches the neutral button listener is attached to the
     * current view model.
     */
    private fun showUnexpectedError() {
        val unexpectedErrorDialog = supportFragmentManager.findFragmentByTag(UNEXPECTED_ERROR_DIALOG)
        val onNeutralButtonClickListener = object : InformativeDialog.OnNeutralButtonClickListener {
            override fun onButtonClicked() {
                audioDescriptionViewModel.unexpectedErrorMessageAccepted()
            }
        }
        if (unexpectedErrorDialog == null) {
            val description = languageResourcesContext.getString(R.string.unexpected_error_message)
            val neutralButtonCaption = languageResourcesContext.getString(R.string.neutral_btn)
            val dialog = InformativeDialog.newInstance(description, neutralButtonCaption)
            dialog.setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            dialog.show(supportFragmentManager, UNEXPECTED_ERROR_DIALOG)
        } else {
            val dialog = unexpectedErrorDialog as InformativeDialog
            dialog.setOnNeutralButtonClickListener(onNeutralButtonClickListener)
            dialog.dialog?.show()
        }
    }

    /**
     * Each toast helper cancels the previous toast first, so quick messages replace each other
     * instead of queuing.
     */
    private fun showAudioError() {
        toast?.cancel()
        toast = Toast.makeText(this, languageResourcesContext.getText(R.string.audio_error_message), Toast.LENGTH_SHORT)
        toast?.show()
    }

    private fun showItemAddedToFavorites() {
        toast?.cancel()
        toast = Toast.makeText(this, languageResourcesContext.getText(R.string.favorite_added_to_favorite_list_message), Toast.LENGTH_SHORT)
        toast?.show()
    }

    private fun showItemRemovedFromFavorites() {
        toast?.cancel()
        toast = Toast.makeText(this, languageResourcesContext.getText(R.string.favorite_removed_from_favorite_list_message), Toast.LENGTH_SHORT)
        toast?.show()
    }

    private fun showUnableToShareItemError() {
        toast?.cancel()
        toast = Toast.makeText(this, languageResourcesContext.getText(R.string.share_data_error_message), Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * A new fragment is added and the sheet is expanded. An existing one is re-placed into the
     * same container with a fresh listener, leaving the sheet state as it already is.
     */
    private fun showTextualDescriptionFragment() {
        textualDescriptionFragment = supportFragmentManager.findFragmentByTag(TEXTUAL_DESCRIPTION_FRAGMENT) as TextualDescriptionFragment?
        val onTextualDescriptionListener = object : TextualDescriptionFragment.OnTextualDescriptionListener {
            override fun onCollapse() {
                audioDescriptionViewModel.hideTextualDescription()
            }
            override fun onClose() {
                audioDescriptionViewModel.close()
            }
        }
        if (textualDescriptionFragment == null) {
            textualDescriptionFragment = TextualDescriptionFragment.newInstance()
            textualDescriptionFragment?.setOnTextualDescriptionListener(onTextualDescriptionListener)
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.activity_audio_description_textual_description_bottom_sheet_layout, textualDescriptionFragment!!, TEXTUAL_DESCRIPTION_FRAGMENT)
            fragmentTransaction.commit()
            textualDescriptionBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            textualDescriptionFragment?.setOnTextualDescriptionListener(onTextualDescriptionListener)
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.activity_audio_description_textual_description_bottom_sheet_layout, textualDescriptionFragment!!, TEXTUAL_DESCRIPTION_FRAGMENT)
            fragmentTransaction.commit()
        }
    }

    /**
     * Only changes the sheet state; the callback's hidden branch removes the fragment afterwards.
     */
    private fun hideTextualDescriptionFragment() {
        textualDescriptionBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * The local shadows the field, so the field is cleared through this. even when no tagged
     * fragment exists.
     */
    private fun destroyTextualDescriptionFragment() {
        val textualDescriptionFragment = supportFragmentManager.findFragmentByTag(TEXTUAL_DESCRIPTION_FRAGMENT)
        if (textualDescriptionFragment != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.remove(textualDescriptionFragment)
            fragmentTransaction.commit()
        }
        this.textualDescriptionFragment = null
    }

    /**
     * Always re-placed with fade animations, even when found by tag. A reused fragment keeps
     * whatever item it was created with, and itemId is only used for a new instance.
     */
    private fun showNextItemFragment(itemId: Long) {
        nextItemFragment = supportFragmentManager.findFragmentByTag(NEXT_ITEM_FRAGMENT) as NextItemFragment?
        val onNextItemListener = object : NextItemFragment.OnNextItemListener {
            override fun onStart() {
                audioDescriptionViewModel.nextItem()
            }

            override fun onClose() {
                audioDescriptionViewModel.hideNextItem()
            }

            override fun onClosed() {
                // Clearing the field here stops onBackPressed from routing back presses to
                // hideNextItem.
                nextItemFragment = null
            }
        }
        if (nextItemFragment == null) {
            nextItemFragment = NextItemFragment.newInstance(itemId)
        }
        nextItemFragment!!.setOnNextItemListener(onNextItemListener)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
        fragmentTransaction.replace(R.id.activity_audio_description_next_item_fragment_layout, nextItemFragment!!, NEXT_ITEM_FRAGMENT)
        fragmentTransaction.commit()
    }

    /**
     * Removes by tag with a fade but leaves the cached field set. The fragment's onClosed clears
     * it.
     */
    private fun hideNextItemFragment() {
        val nextItemFragment = supportFragmentManager.findFragmentByTag(NEXT_ITEM_FRAGMENT)
        if (nextItemFragment != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
            fragmentTransaction.remove(nextItemFragment)
            fragmentTransaction.commit()
        }
    }

    /**
     * onOpened asks for a collapse, so a newly added gallery settles in the collapsed state.
     * onClosed clears the field and reports destruction to the view model.
     */
    private fun showImageGalleryFragment() {
        imageGalleryFragment = supportFragmentManager.findFragmentByTag(IMAGE_GALLERY_FRAGMENT) as ImageGalleryFragment?
        val onImageGalleryListener = object : ImageGalleryFragment.OnImageGalleryListener {
            override fun onExpand() {
                audioDescriptionViewModel.expandImageGallery()
            }

            override fun onCollapse() {
                audioDescriptionViewModel.collapseImageGallery()
            }

            override fun onClose() {
                audioDescriptionViewModel.close()
            }

            override fun onOpened() {
                audioDescriptionViewModel.collapseImageGallery()
            }

            override fun onClosed() {
                imageGalleryFragment = null
                audioDescriptionViewModel.imageGalleryDestroyed()
            }
        }
        if (imageGalleryFragment == null) {
            imageGalleryFragment = ImageGalleryFragment.newInstance()
            imageGalleryFragment?.setOnImageGalleryListener(onImageGalleryListener)
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
            fragmentTransaction.add(R.id.activity_audio_description_image_gallery_bottom_sheet_layout, imageGalleryFragment!!, IMAGE_GALLERY_FRAGMENT)
            fragmentTransaction.commit()
        } else {
            imageGalleryFragment?.setOnImageGalleryListener(onImageGalleryListener)
            // Restores the fragment's visuals to match its own expanded flag before re-attaching.
            // Example: an expanded gallery gets slide(1.0f), the same offset onSlide sends when
            // fully expanded.
            if (imageGalleryFragment!!.isExpanded()) {
                imageGalleryFragment!!.slide(1.0f)
            } else {
                imageGalleryFragment!!.slide(0.0f)
            }
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.activity_audio_description_image_gallery_bottom_sheet_layout, imageGalleryFragment!!, IMAGE_GALLERY_FRAGMENT)
            fragmentTransaction.commit()
        }
    }

    /**
     * The field is left as is here; the fragment's onClosed listener clears it and notifies the
     * view model.
     */
    private fun destroyImageGalleryFragment() {
        val imageGalleryFragment = supportFragmentManager.findFragmentByTag(IMAGE_GALLERY_FRAGMENT)
        if (imageGalleryFragment != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.remove(imageGalleryFragment)
            fragmentTransaction.commit()
        }
    }

    /**
     * Setting the state animates the sheet. The callback then reports the settled state to the
     * view model.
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
     * Fades the gallery to full opacity over 150 ms and animates the peek height to 56dp,
     * converted to pixels by DimensionsHelper.
     */
    private fun moveUpImageGalleryFragment() {
        imageGalleryBottomSheetLayout.animate().setDuration(150).alpha(1.0f)
        imageGalleryBottomSheetBehavior.setPeekHeight((DimensionsHelper.convertDpToPixel(this, 56f)), true)
    }

    /**
     * Slower 600 ms fade to 0.65 alpha with a 36dp peek, so the gallery recedes while audio plays.
     */
    private fun moveDownImageGalleryFragment() {
        imageGalleryBottomSheetLayout.animate().setDuration(600).alpha(0.65f)
        imageGalleryBottomSheetBehavior.setPeekHeight((DimensionsHelper.convertDpToPixel(this, 36f)), true)
    }

    /**
     * FragmentManager.commit is asynchronous, so a fragment committed moments earlier may not be
     * found by tag yet.
     */
    private fun fragmentExists(fragmentTag: String): Boolean {
        return supportFragmentManager.findFragmentByTag(fragmentTag) != null
    }
}

/**
 * Boolean intent extra read in onCreate. It is public so other screens can set it, while the tags
 * below only name this activity's fragments and dialog.
 */
const val FROM_FAVORITES_PARAM = "com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.from_favorites_param"
private const val IMAGE_GALLERY_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.image_gallery_fragment"
private const val TEXTUAL_DESCRIPTION_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.textual_description_fragment"
private const val NEXT_ITEM_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.next_item_fragment"
private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.unexpected_error_dialog"
