/*
 * Shows an image gallery inside a sliding panel and connects it to its host. onCreate builds the
 * ViewModel from application-wide use cases and collects its flows for the language context, error
 * messages, navigation events and image lists. onCreateView inflates the gallery and loading
 * views. Gallery button clicks go to the ViewModel, which answers through the navigate flow, and
 * that flow is turned into callbacks on the host's listener. The host also pushes panel offsets
 * into slide, which resizes margins, shows or hides the toolbar and reports the expanded or
 * collapsed state back to the ViewModel.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView
import com.zalnobex.grutas_de_mira_de_aire.ui.dialog.InformativeDialog
import com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted

class ImageGalleryFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ImageGalleryFragment {
            return ImageGalleryFragment()
        }

        private const val UNEXPECTED_ERROR_MESSAGE_TAG =
            "com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.unexpected_error_dialog"
    }

    private lateinit var languageResourcesContext: Context
    private lateinit var imageGalleryViewModel: ImageGalleryViewModel
    private lateinit var imageGalleryView: ImageGalleryView
    private lateinit var loadingView: LoadingView
    private var onImageGalleryListener: OnImageGalleryListener? = null
    /**
     * Last offset accepted by slide; comparing the new offset against it tells whether the panel
     * is opening or closing.
     */
    private var oldOffset = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageGalleryViewModelFactory = ImageGalleryViewModelFactory(
            getAppSettingsUseCase = BaseApplication.getAppSettingsUseCase,
            getLanguageResourcesUseCase = BaseApplication.getLanguageResourcesUseCase,
            getGalleryImagesUseCase = BaseApplication.getGalleryImagesUseCase
        )
        // Scoped to this fragment, so the same ViewModel instance is returned across configuration
        // changes.
        imageGalleryViewModel = ViewModelProvider(this, imageGalleryViewModelFactory)[ImageGalleryViewModel::class.java]
        collectLatestLifecycleFlowWhenCreated(
            flow = imageGalleryViewModel.languageResourcesContext
        ) {
            // A null context falls back to the fragment's own context; onCreateView reads this
            // lateinit field, so it must hold a value before the view is created.
            this.languageResourcesContext = it ?: requireContext()
            // Later language changes are pushed into a view that already exists; before
            // onCreateView there is no view yet, so the guard skips it.
            if (::imageGalleryView.isInitialized) imageGalleryView.setResourcesContext(languageResourcesContext)
        }
        collectLatestLifecycleFlowWhenStarted(
            flow = imageGalleryViewModel.loading
        ) {
        }
        collectLatestLifecycleFlowWhenStarted(
            flow = imageGalleryViewModel.message
        ) {
            when (it.messageType) {
                MessageType.UNEXPECTED_ERROR -> showUnexpectedError()
                else -> {}
            }
        }
        collectLatestLifecycleFlowWhenStarted(
            flow = imageGalleryViewModel.navigate,
        ) {
            // Each handled event is acknowledged with navigationCompleted after the listener call,
            // even when no listener is set.
            when (it.navigateTo) {
                NavigateTo.MAIN_ACTIVITY -> {
                    onImageGalleryListener?.onClose()
                    imageGalleryViewModel.navigationCompleted()
                }
                NavigateTo.EXPAND -> {
                    onImageGalleryListener?.onExpand()
                    imageGalleryViewModel.navigationCompleted()
                }
                NavigateTo.COLLAPSE -> {
                    onImageGalleryListener?.onCollapse()
                    imageGalleryViewModel.navigationCompleted()
                }
                else -> {}
            }
        }
        collectLatestLifecycleFlowWhenStarted(
            flow = imageGalleryViewModel.imagesData,
        ) {
            // Null image lists are ignored.
            it?.let { imagesList-> imageGalleryView.setImages(imagesList) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_image_gallery, container, false)
        imageGalleryView = view.findViewById(R.id.fragment_image_gallery_view)
        loadingView = view.findViewById(R.id.fragment_image_gallery_loading_view)
        imageGalleryView.setResourcesContext(languageResourcesContext)
        // The close button asks the ViewModel to collapse and the open button asks it to expand;
        // the results come back as COLLAPSE and EXPAND through the navigate flow.
        imageGalleryView.setOnImageGalleryViewListener(object :
            ImageGalleryView.OnImageGalleryViewListener {
            override fun onCloseBtnClicked(view: View) {
                imageGalleryViewModel.collapse()
            }

            override fun onOpenBtnClicked(view: View) {
                imageGalleryViewModel.expand()
            }
        })
        loadingView.hide(false)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only reaches a listener that was set before the fragment was attached.
        onImageGalleryListener?.onOpened()
    }

    override fun onDestroy() {
        onImageGalleryListener?.onClosed()
        this.imageGalleryView.destroy()
        // Drops the host reference once the final onClosed callback has been sent.
        onImageGalleryListener = null
        super.onDestroy()
    }

    /**
     * onOpened fires on attach, onClose, onExpand and onCollapse fire on navigation events, and
     * onClosed fires on destroy.
     */
    interface OnImageGalleryListener {
        fun onOpened()
        fun onClose()
        fun onExpand()
        fun onCollapse()
        fun onClosed()
    }

    fun setOnImageGalleryListener(onImageGalleryListener: OnImageGalleryListener) {
        this.onImageGalleryListener = onImageGalleryListener
    }

    fun slide(slideOffset: Float) {
        try {
            // Written as a negation so that NaN is rejected along with negative offsets; neither
            // updates oldOffset.
            if (!(slideOffset >= 0F)) {
                return
            }
            // Equal offsets take the opening branch.
            if (oldOffset <= slideOffset) {
                if (slideOffset in 0F..1F) {
                    // Margins shrink linearly over the first fifth of travel, for example 0.10
                    // gives 1 - 0.10/0.20 = 0.5; at exactly 0.20 both this branch and the next one
                    // run.
                    if (slideOffset <= .20F) {
                        /* Adjust top margin in case it is needed */
                        imageGalleryView.expandMargins(1F - ((1F * slideOffset) / .20F))
                    }
                    if (slideOffset >= .20F) {
                        imageGalleryView.expandMargins(0F)
                        imageGalleryViewModel.expanded()
                    }
                    // The path offset works out to slideOffset itself, so 0.70 gives 0.70; from
                    // 0.97 the toolbar is pinned fully shown.
                    if (slideOffset >= .55F) {
                        /* Show toolbar in case it is needed */
                        imageGalleryView.showToolbar(pathOffset = ((.45F * slideOffset) / .45F))
                    }
                    if (slideOffset >= .97F) {
                        imageGalleryView.showToolbar(1F)
                    }
                }
            } else if (oldOffset > slideOffset && slideOffset in 0F..1F) {
                // Same margin scale as when opening, for example 0.05 gives 0.75.
                if (slideOffset <= .20F) {
                    /* Adjust top margin in case it is needed */
                    imageGalleryView.collapseMargins(1F - ((1F * slideOffset) / .20F))
                }
                // At 0.05 or below, the margin is forced to full and the ViewModel is told the
                // panel is collapsed.
                if (slideOffset <= .05) {
                    imageGalleryView.collapseMargins(1F)
                    imageGalleryViewModel.collapsed()
                }
                // Above 0.55 the toolbar follows the offset itself, for example 0.80 gives 0.80;
                // below 0.55 it is hidden completely.
                if (slideOffset >= .55F) {
                    /* Hide toolbar in case it is needed */
                    imageGalleryView.hideToolbar(pathOffset = ((.55F * slideOffset) / .55F))
                }
                if (slideOffset < .55F) {
                    imageGalleryView.hideToolbar(0F)
                }
            }
            // Offsets above 1 skip both branches but still become the new comparison point.
            oldOffset = slideOffset
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
    }

    fun isExpanded(): Boolean {
        return imageGalleryViewModel.isExpanded()
    }

    private fun showUnexpectedError() {
        // A dialog already registered under the tag is reused: its neutral button is rebound to
        // this ViewModel and the dialog is shown again. The cast fails if another fragment type
        // holds that tag.
        childFragmentManager.findFragmentByTag(UNEXPECTED_ERROR_MESSAGE_TAG)?.let { fragment ->
            (fragment as InformativeDialog).setOnNeutralButtonClickListener(object :
                InformativeDialog.OnNeutralButtonClickListener {
                override fun onButtonClicked() {
                    imageGalleryViewModel.unexpectedErrorMessageAccepted()
                }
            })
            (fragment as InformativeDialog).dialog?.show()
        } ?: run {
            // Text comes from the language context, so the dialog follows the chosen language.
            val unexpectedErrorMessage = languageResourcesContext.getString(
                R.string.unexpected_error_message
            )
            val closeBtn = languageResourcesContext.getString(R.string.neutral_btn)
            val informativeDialog =
                InformativeDialog.newInstance(unexpectedErrorMessage, closeBtn)
            informativeDialog.setOnNeutralButtonClickListener(object :
                InformativeDialog.OnNeutralButtonClickListener {
                override fun onButtonClicked() {
                    imageGalleryViewModel.unexpectedErrorMessageAccepted()
                }
            })
            // Registering under the tag lets later calls find and reuse this dialog.
            informativeDialog.show(childFragmentManager, UNEXPECTED_ERROR_MESSAGE_TAG)
        }
    }
}

private const val UNEXPECTED_ERROR_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.unexpected_error_dialog"
