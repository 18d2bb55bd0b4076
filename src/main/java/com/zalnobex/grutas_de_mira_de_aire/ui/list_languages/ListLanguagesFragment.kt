/*
 * Shows the list of languages and connects it to ListLanguagesViewModel. onCreate builds the view
 * model from use cases held on BaseApplication and starts collecting its flows, so each emitted
 * value becomes a view update, an error dialog or a host callback. onCreateView inflates the
 * layout, gives the list view the language-specific resources context and sends list taps back to
 * the view model. Navigation events reach the host through OnListLanguagesListener and are then
 * acknowledged, and the exit fade reports onClosed to the host when it finishes.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_languages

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
import com.zalnobex.grutas_de_mira_de_aire.ui.list_languages.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.list_languages.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted

/**
 * Tag used to find an already shown error dialog in the child fragment manager, so a repeated
 * error reuses it rather than stacking a second one.
 */
private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.list_languages.unexpected_error_dialog"

class ListLanguagesFragment : Fragment() {
	private lateinit var listLanguagesView: ListLanguagesView
	private lateinit var loadingView: LoadingView
	private lateinit var listLanguagesViewModel: ListLanguagesViewModel
	private lateinit var languageResourcesContext: Context
	/**
	 * Stays null until the host calls setOnListLanguagesListener; every callback uses a safe call,
	 * so events arriving before then are dropped without error.
	 */
	private var onListLanguagesListener: OnListLanguagesListener? = null

	companion object {
		@JvmStatic
		fun newInstance(): ListLanguagesFragment {
			return ListLanguagesFragment()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val listLanguagesViewModelFactory = ListLanguagesViewModelFactory(
			BaseApplication.getAppSettingsUseCase,
			BaseApplication.updateAppSettingsUseCase,
			BaseApplication.getLanguageResourcesUseCase,
			BaseApplication.getLanguagesUseCase
		)
		listLanguagesViewModel = ViewModelProvider(this, listLanguagesViewModelFactory).get(ListLanguagesViewModel::class.java)
		collectLatestLifecycleFlowWhenCreated(listLanguagesViewModel.languageResourcesContext) {
			// A null context from the view model falls back to the fragment's own context.
			languageResourcesContext = it ?: requireContext()
			// The first value can arrive before onCreateView, when the view does not exist yet;
			// later values push the new context into the existing view.
			if (::listLanguagesView.isInitialized) listLanguagesView.setResourcesContext(languageResourcesContext)
		}
		collectLatestLifecycleFlowWhenStarted(listLanguagesViewModel.loading) {
		}
		collectLatestLifecycleFlowWhenStarted(listLanguagesViewModel.message) { message ->
			when (message.messageType) {
				MessageType.UNEXPECTED_ERROR -> showUnexpectedError()
				else -> {}
			}
		}
		// The view model is told navigation completed after the host callback, even when no
		// listener is set.
		collectLatestLifecycleFlowWhenStarted(listLanguagesViewModel.navigate) { navigate ->
			when (navigate.navigateTo) {
				NavigateTo.LIST_VERSIONS -> {
					onListLanguagesListener?.onLanguageSelected()
					listLanguagesViewModel.navigationCompleted()
				}
				NavigateTo.CLOSE_APPLICATION -> {
					onListLanguagesListener?.onCloseApplication()
					listLanguagesViewModel.navigationCompleted()
				}
				else -> {}
			}
		}
		// Started-state collection begins after onCreateView, so listLanguagesView is already
		// assigned here; null values are skipped.
		collectLatestLifecycleFlowWhenStarted(listLanguagesViewModel.languagesData) {
			it?.let { languages ->
				listLanguagesView.setLanguages(languages)
			}
		}
		collectLatestLifecycleFlowWhenStarted(listLanguagesViewModel.selectedLanguageData) {
			it?.let { selectedLanguage ->
				listLanguagesView.setLanguage(selectedLanguage.position, selectedLanguage)
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val rootView = inflater.inflate(R.layout.fragment_list_languages, container, false)
		listLanguagesView = rootView.findViewById(R.id.fragment_list_languages_view)
		loadingView = rootView.findViewById(R.id.fragment_list_languages_loading_view)
		// Reads the lateinit context, so the created-state collector must have emitted before the
		// view is created, or this throws.
		listLanguagesView.setResourcesContext(languageResourcesContext)
		listLanguagesView.setOnListLanguagesViewListener(object : ListLanguagesView.OnListLanguagesViewListener {
			override fun onLanguageClicked(view: View, id: Long, position: Int) {
				listLanguagesViewModel.languageSelected(id, position)
			}
		})
		loadingView.hide(false)
		return rootView
	}

	override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
		// Entering fades in; leaving fades out and, when that fade ends, tells the host the
		// fragment has closed.
		val animation = when (enter) {
			true -> AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in)
			else -> AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out).apply {
				setAnimationListener(object : Animation.AnimationListener {
					override fun onAnimationStart(animation: Animation) {
					}

					override fun onAnimationEnd(animation: Animation) {
						onListLanguagesListener?.onClosed()
					}

					override fun onAnimationRepeat(animation: Animation) {
					}
				})
			}
		}
		// AnimationSet(true) makes the contained animation use the set's interpolator.
		return AnimationSet(true).apply {
			addAnimation(animation)
		}
	}

	override fun onDestroy() {
		// Releases the list view before the base class tears down the fragment.
		listLanguagesView.destroy()
		super.onDestroy()
	}

	fun setOnListLanguagesListener(listener: OnListLanguagesListener) {
		this.onListLanguagesListener = listener
	}

	/**
	 * Callbacks the host implements to react to a selected language, a request to close the app
	 * and the end of the exit animation.
	 */
	interface OnListLanguagesListener {
		fun onLanguageSelected()
		fun onCloseApplication()
		fun onClosed()
	}

	private fun showUnexpectedError() {
		// A dialog restored with the fragment or left from an earlier error is found here by tag.
		val unexpectedErrorDialogFragment = childFragmentManager.findFragmentByTag(UNEXPECTED_ERROR_DIALOG)
		val onNeutralButtonClickListener = object : InformativeDialog.OnNeutralButtonClickListener {
			override fun onButtonClicked() {
				listLanguagesViewModel.unexpectedErrorMessageAccepted()
			}
		}
		if (unexpectedErrorDialogFragment == null) {
			// Texts come from languageResourcesContext so the dialog uses the selected language.
			val message = languageResourcesContext.getString(R.string.unexpected_error_message)
			val closeApplicationText = languageResourcesContext.getString(R.string.leave_application_btn)
			val dialogFragment = InformativeDialog.newInstance(
				message,
				closeApplicationText
			)
			dialogFragment.setOnNeutralButtonClickListener(onNeutralButtonClickListener)
			dialogFragment.show(childFragmentManager, UNEXPECTED_ERROR_DIALOG)
		} else {
			// The existing dialog gets a new listener, so its button reports to this fragment's
			// view model.
			val dialogFragment = unexpectedErrorDialogFragment as InformativeDialog
			dialogFragment.setOnNeutralButtonClickListener(onNeutralButtonClickListener)
			dialogFragment.dialog?.show()
		}
	}
}
