/*
 * Shows a launch splash while a view model prepares settings, language resources and user data,
 * then hides it and routes the user onward. onCreate builds the SplashViewModel from use cases
 * held by BaseApplication. It holds the splash on screen, through the SplashScreen API on Android
 * 12 and up or a draw-blocking pre-draw listener below that, and then subscribes to four view
 * model flows. The splash flow triggers hideSplashScreen, which releases the hold and reports back
 * through splashScreenHidden. The message flow opens dialogs whose buttons call back into the view
 * model, and the navigate flow starts the next activity or finishes. Dialog texts are read from
 * languageResourcesContext, which the first flow assigns.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.dialog.ConfirmationDialog
import com.zalnobex.grutas_de_mira_de_aire.ui.dialog.InformativeDialog
import com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.DownloadApplicationContentActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.main.MainActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted

/**
 * Fragment tag used to find an already-added user confirmation dialog, so an existing one is
 * reused instead of a second being shown.
 */
private const val RESTORE_LATEST_USER_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen.restore_latest_user_dialog"

/**
 * Fragment tag for the error dialog, used the same way as the confirmation dialog tag.
 */
private const val APPLICATION_ERROR_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen.application_error_dialog"

class SplashActivity: AppCompatActivity() {

    /**
     * Assigned only when SDK_INT >= S; reading it on older versions would throw because it is
     * lateinit.
     */
    private lateinit var splashScreenWhenAndroidVersionAbove12: SplashScreen
    /**
     * Assigned only below S: the root content view whose tree observer blocks drawing.
     */
    private lateinit var splashScreenWhenAndroidVersionBelow12: View
    /**
     * Kept as a field because the same instance must be passed to removeOnPreDrawListener later.
     */
    private lateinit var onPreDrawListener: ViewTreeObserver.OnPreDrawListener

    private lateinit var splashViewModel: SplashViewModel

    /**
     * Must be assigned by the languageResourcesContext collector before any dialog method reads
     * it.
     */
    private lateinit var languageResourcesContext: Context

    private lateinit var logoIV: ImageView
    private lateinit var titleTV: TextView
    private lateinit var mascotIV: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val splashViewModelFactory = SplashViewModelFactory(
            BaseApplication.configureAppSettingsUseCase,
            BaseApplication.getAppSettingsUseCase,
            BaseApplication.updateAppSettingsUseCase,
            BaseApplication.getLanguageResourcesUseCase,
            BaseApplication.configureInitialAppDataUseCase,
            BaseApplication.getCurrentUserUseCase,
            BaseApplication.createUserUseCase
        )

        // ViewModelProvider returns the same SplashViewModel across configuration changes, so its
        // flows and progress survive recreation.
        splashViewModel = ViewModelProvider(this, splashViewModelFactory)[SplashViewModel::class.java]

        // Returning true from the keep condition keeps the system splash visible until
        // hideSplashScreen installs a condition that returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreenWhenAndroidVersionAbove12 = installSplashScreen()
            splashScreenWhenAndroidVersionAbove12.setKeepOnScreenCondition {
                // keep splash screen until ready after data initialization.
                true
            }
        }
        else {
            splashScreenWhenAndroidVersionBelow12 = findViewById(android.R.id.content)
            // Returning false from onPreDraw cancels each draw pass, so the window keeps showing
            // its theme background until the listener is removed.
            onPreDrawListener = ViewTreeObserver.OnPreDrawListener {
                // keep splash screen until ready after data initialization.
                false
            }
            splashScreenWhenAndroidVersionBelow12.viewTreeObserver.addOnPreDrawListener(onPreDrawListener)
        }

        setContentView(R.layout.activity_splash)

        collectLatestLifecycleFlowWhenCreated(
            flow = splashViewModel.languageResourcesContext
        ) {
            // A null context from the view model falls back to the activity's own resources.
            languageResourcesContext = it ?: this
        }

        collectLatestLifecycleFlowWhenStarted(
            flow = splashViewModel.splash
        ) {
            // Only a concluded splash state releases the splash; other emissions are ignored.
            if(it.concluded) {
                hideSplashScreen()
            }
        }

        collectLatestLifecycleFlowWhenStarted(
            flow = splashViewModel.message
        ) {
            // Message types other than these two show nothing.
            when(it.messageType) {
                MessageType.CREATE_NEW_USER -> {
                    showMessageToCreateNewUser()
                }
                MessageType.APPLICATION_ERROR -> {
                    showApplicationError()
                }
                else -> {}
            }
        }

        collectLatestLifecycleFlowWhenStarted(
            flow = splashViewModel.navigate
        ) {
            when(it.navigateTo) {
                NavigateTo.DOWNLOAD_CONTENT_ACTIVITY -> {
                    showDownloadContentActivity()
                }
                NavigateTo.MAIN_ACTIVITY -> {
                    showMainActivity()
                }
                // Finishing this activity is the only action taken; no other activity is started.
                NavigateTo.CLOSE_APPLICATION -> {
                    finish()
                }
                else -> {}
            }
        }

        // These lookups must follow setContentView, or findViewById would return null.
        logoIV = findViewById(R.id.activity_splash_logo)
        titleTV = findViewById(R.id.activity_splash_title)
        mascotIV = findViewById(R.id.activity_splash_mascot)

        Glide.with(logoIV.context).load(R.drawable.ic_logo).into(logoIV)
        Glide.with(mascotIV.context).load(R.drawable.ic_mascot_64dp).into(mascotIV)
        titleTV.text = getString(R.string.app_name)
    }

    /**
     * Releases the splash in a version-specific way and then tells the view model the splash is
     * gone.
     */
    private fun hideSplashScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Replaces the always-true condition. When the splash polls it, the block registers
            // the exit animation and returns false, which lets the splash leave.
            splashScreenWhenAndroidVersionAbove12.setKeepOnScreenCondition {

                // ready. open an animation to hide the splash screen
                splashScreenWhenAndroidVersionAbove12.setOnExitAnimationListener { splashScreenView: SplashScreenViewProvider ->
                    // fade out the splash screen view, then remove it
                    splashScreenView.view.animate()
                        .setDuration(350) // ms
                        .alpha(0f)
                        .setListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                // nothing to do
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                splashScreenView.remove()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                // nothing to do
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                                // nothing to do
                            }
                        }).start()
                }

                // stop keeping the splash screen on screen
                false
            }
            // Reported right after the new condition is set, not after the fade finishes.
            splashViewModel.splashScreenHidden()
        }
        else {
            // Removing the same listener instance lets drawing resume, which reveals the
            // activity_splash layout.
            splashScreenWhenAndroidVersionBelow12.viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
            splashViewModel.splashScreenHidden()
        }
    }

    /**
     * If no fragment carries the tag, builds an InformativeDialog with translated texts whose
     * neutral button calls applicationErrorAccepted, shows it and returns. Otherwise it casts the
     * found fragment to InformativeDialog, re-attaches the listener so clicks reach this
     * activity's view model, and re-shows its inner dialog if it has one.
     */
    private fun showApplicationError() {
        val informativeDialog = supportFragmentManager.findFragmentByTag(APPLICATION_ERROR_DIALOG) ?: run {
            val title = languageResourcesContext.getString(R.string.download_error_message)
            val neutralButtonText = languageResourcesContext.getString(R.string.leave_application_btn)
            val dialog = InformativeDialog.newInstance(title, neutralButtonText)
            dialog.setOnNeutralButtonClickListener(object: InformativeDialog.OnNeutralButtonClickListener{
                override fun onButtonClicked() {
                    splashViewModel.applicationErrorAccepted()
                }
            })
            dialog.show(supportFragmentManager, APPLICATION_ERROR_DIALOG)
            return
        }

        (informativeDialog as InformativeDialog).let {
            it.setOnNeutralButtonClickListener(object: InformativeDialog.OnNeutralButtonClickListener{
                override fun onButtonClicked() {
                    splashViewModel.applicationErrorAccepted()
                }
            })
            it.dialog?.show()
        }
    }

    /**
     * Follows the same find-or-create pattern as showApplicationError. The positive button calls
     * initializeNewUser and the negative one calls initializeCurrentUser; both listeners are
     * re-attached when an existing ConfirmationDialog is found.
     */
    private fun showMessageToCreateNewUser() {
        val confirmationDialog = supportFragmentManager.findFragmentByTag(RESTORE_LATEST_USER_DIALOG) ?: run {
            val title = languageResourcesContext.getString(R.string.restore_user_message)
            val positiveButtonText = languageResourcesContext.getString(R.string.positive_btn)
            val negativeButtonText = languageResourcesContext.getString(R.string.negative_btn)
            val dialog = ConfirmationDialog.newInstance(title, positiveButtonText, negativeButtonText)
            dialog.setOnPositiveButtonClickListener(object: ConfirmationDialog.OnPositiveButtonClickListener{
                override fun onButtonClicked() {
                    splashViewModel.initializeNewUser()
                }
            })
            dialog.setOnNegativeButtonClickListener(object: ConfirmationDialog.OnNegativeButtonClickListener{
                override fun onButtonClicked() {
                    splashViewModel.initializeCurrentUser()
                }
            })
            dialog.show(supportFragmentManager, RESTORE_LATEST_USER_DIALOG)
            return
        }

        (confirmationDialog as ConfirmationDialog).let {
            it.setOnPositiveButtonClickListener(object: ConfirmationDialog.OnPositiveButtonClickListener{
                override fun onButtonClicked() {
                    splashViewModel.initializeNewUser()
                }
            })
            it.setOnNegativeButtonClickListener(object: ConfirmationDialog.OnNegativeButtonClickListener{
                override fun onButtonClicked() {
                    splashViewModel.initializeCurrentUser()
                }
            })
            it.dialog?.show()
        }
    }

    /**
     * Opens the content download screen with a fade, then finishes so Back does not return to the
     * splash.
     */
    private fun showDownloadContentActivity() {
        val intent = Intent(this, DownloadApplicationContentActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    /**
     * Opens the main screen with a right-to-left slide and finishes this activity so it leaves the
     * back stack.
     */
    private fun showMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left)
        finish()
    }
}
