/*
 * Shows one item picked by id, linking a view model's flows to a custom view and to a host
 * listener. onCreate builds the view model, subscribes to its language context, message,
 * navigation and item flows, then passes the id from the arguments. onCreateView inflates the
 * layout and gives the language context to the view. Navigation events and the view's buttons both
 * forward to the host listener, and the exit fade tells the host when closing has ended.
 * Unexpected errors open a dialog whose neutral button reports back to the view model.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.next_item

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView
import com.zalnobex.grutas_de_mira_de_aire.ui.dialog.InformativeDialog
import com.zalnobex.grutas_de_mira_de_aire.ui.next_item.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.next_item.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted

/**
 * Key under which newInstance stores the item id and onCreate reads it back.
 */
const val ITEM_ID_PARAM = "com.zalnobex.grutas_de_mira_de_aire.ui.next_item.item_id_param"
private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.next_item.unexpected_error_dialog"

class NextItemFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(itemId: Long) = NextItemFragment().apply {
            arguments = Bundle().apply { putLong(ITEM_ID_PARAM, itemId) }
        }
    }

    /**
     * Host callbacks: onStart and onClose come from navigation events or from the view's buttons;
     * onClosed fires when the exit fade ends.
     */
    interface OnNextItemListener {
        fun onStart()
        fun onClose()
        fun onClosed()
    }

    private var onNextItemListener: OnNextItemListener? = null

    private lateinit var nextItemViewModel: NextItemViewModel

    /**
     * Set from the view model's flow, falling back to the fragment's own context on null;
     * onCreateView reads it, so the flow must have emitted before then.
     */
    private lateinit var languageResourcesContext: Context

    private lateinit var nextItemView: NextItemView

    private lateinit var loadingView: LoadingView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        nextItemViewModel = ViewModelProvider(
            this,
            NextItemViewModelFactory(
                BaseApplication.getAppSettingsUseCase,
                BaseApplication.getLanguageResourcesUseCase,
                BaseApplication.getItemUseCase
            )
        )[NextItemViewModel::class.java]

        // This collector can run before or after the view exists; the isInitialized check updates
        // an existing view and otherwise leaves the context for onCreateView.
        collectLatestLifecycleFlowWhenCreated(nextItemViewModel.languageResourcesContext) {
            languageResourcesContext = it ?: requireContext()
            if (::nextItemView.isInitialized) nextItemView.setResourcesContext(languageResourcesContext)
        }

        // Loading states are collected but ignored; loadingView is only hidden, once, in
        // onCreateView.
        collectLatestLifecycleFlowWhenStarted(nextItemViewModel.loading) {
            // Do nothing
        }

        collectLatestLifecycleFlowWhenStarted(nextItemViewModel.message) {
            when (it.messageType) {
                MessageType.UNEXPECTED_ERROR -> showUnexpectedError()
                else -> Unit
            }
        }

        // Each handled target is acknowledged with navigationCompleted so the same event is not
        // acted on twice; other targets are neither handled nor acknowledged.
        collectLatestLifecycleFlowWhenStarted(nextItemViewModel.navigate) {
            when (it.navigateTo) {
                NavigateTo.NEXT_ITEM_DESCRIPTION -> {
                    onNextItemListener?.onStart()
                    nextItemViewModel.navigationCompleted()
                }

                NavigateTo.CLOSE -> {
                    onNextItemListener?.onClose()
                    nextItemViewModel.navigationCompleted()
                }

                else -> Unit
            }
        }

        // Null item data is skipped; collection starts only once started, after onCreateView has
        // set nextItemView.
        collectLatestLifecycleFlowWhenStarted(nextItemViewModel.itemData) {
            it?.let { itemInfo -> nextItemView.setItem(itemInfo) }
        }

        // Runs after every collector is registered; with no arguments nothing is configured, and a
        // missing key makes getLong return 0.
        arguments?.let { nextItemViewModel.configureNextItem(it.getLong(ITEM_ID_PARAM)) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_next_item, container, false)

        nextItemView = view.findViewById(R.id.fragment_next_item_view)
        loadingView = view.findViewById(R.id.fragment_next_item_loading_view)

        // Fails if languageResourcesContext has not yet been set by the collector in onCreate.
        nextItemView.setResourcesContext(languageResourcesContext)

        nextItemView.setOnNextItemViewListener(object : NextItemView.OnNextItemViewListener {
            override fun onStart(view: View, id: Long) {
                onNextItemListener?.onStart()
            }

            override fun onClose(view: View) {
                onNextItemListener?.onClose()
            }
        })

        // The loading view starts hidden and this class never shows it.
        loadingView.hide(false)

        return view
    }

    override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int
    ): Animation? {
        // nextAnim is ignored: entering always uses the platform fade in, leaving uses fade out,
        // and the single animation is wrapped in an AnimationSet that shares its interpolator.
        val animation = if (enter) {
            AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in)
        } else {
            AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) = Unit

                    override fun onAnimationEnd(animation: Animation?) {
                        onNextItemListener?.onClosed()
                    }

                    override fun onAnimationRepeat(animation: Animation?) = Unit
                })
            }
        }

        return AnimationSet(true).apply { addAnimation(animation) }
    }

    /**
     * Releases the view and drops the listener so the host is not called or held after
     * destruction.
     */
    override fun onDestroy() {
        nextItemView.destroy()
        onNextItemListener = null
        super.onDestroy()
    }

    fun setOnNextItemListener(listener: OnNextItemListener) {
        this.onNextItemListener = listener
    }

    /**
     * A dialog already under the tag is reused and given a fresh listener bound to this fragment's
     * view model; otherwise a new one is built from the language context and shown.
     */
    private fun showUnexpectedError() {
        val infoDialog =
            childFragmentManager.findFragmentByTag(UNEXPECTED_ERROR_DIALOG)
                    as InformativeDialog?

        val onNeutralButtonClickListener = object : InformativeDialog.OnNeutralButtonClickListener {
            override fun onButtonClicked() {
                // Lets the view model clear the error once the user accepts it.
                nextItemViewModel.unexpectedErrorMessageAccepted()
            }
        }

        if (infoDialog == null) {
            InformativeDialog.newInstance(
                message = languageResourcesContext.getString(R.string.unexpected_error_message),
                neutralBtn = languageResourcesContext.getString(R.string.neutral_btn)
            ).apply {
                setOnNeutralButtonClickListener(onNeutralButtonClickListener)
                show(childFragmentManager, UNEXPECTED_ERROR_DIALOG)
            }
        } else {
            infoDialog.apply {
                setOnNeutralButtonClickListener(onNeutralButtonClickListener)
                dialog?.show()
            }
        }
    }
}
