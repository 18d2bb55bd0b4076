/*
 * Runs one runtime permission request for storage, fine location or camera, chosen by an int in
 * the fragment arguments, and reports the outcome to a host listener. onCreate builds the view
 * model and collects its flows, and each request, rationale message or navigation value that
 * arrives drives one action here, which then calls back into the view model. A request first
 * checks whether the permission is already held; otherwise the system dialog is launched, and a
 * denial either shows a confirmation dialog explaining the permission or ends as denied. The end
 * of the exit fade tells the host that the fragment has closed.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.dialog.ConfirmationDialog
import com.zalnobex.grutas_de_mira_de_aire.ui.permissions.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.permissions.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.permissions.model.PermissionsType
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenCreated
import com.zalnobex.grutas_de_mira_de_aire.ui.util.collectLatestLifecycleFlowWhenStarted

/**
 * Public so the view model maps the same ints to a PermissionsType; newInstance puts one of them
 * in the arguments, and any other value, such as the 0 that getInt returns for a missing key,
 * requests nothing.
 */
const val STORAGE_PERMISSIONS_TYPE = 1
const val LOCATION_PERMISSIONS_TYPE = 2
const val CAMERA_PERMISSIONS_TYPE = 3

private const val REQUEST_STORAGE_PERMISSIONS_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.permissions.request_storage_permissions_dialog"
private const val REQUEST_LOCATION_PERMISSIONS_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.permissions.request_location_permissions_dialog"
private const val REQUEST_CAMERA_PERMISSIONS_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.permissions.request_camera_permissions_dialog"

private const val PERMISSIONS_TYPE_PARAM =
    "com.zalnobex.grutas_de_mira_de_aire.ui.permissions.permissions_type_param"

/**
 * Create it through newInstance so the arguments hold the permission type, and attach a listener
 * with setOnRequestPermissionsListener to receive the outcome.
 */
class RequestPermissionsFragment : Fragment() {
    /**
     * Nullable and cleared in onDestroy; the safe calls skip every callback while no host listener
     * is set.
     */
    private var onRequestPermissionsListener: OnRequestPermissionsListener? = null
    /**
     * Context used for strings and permission checks, taken from the view model or else the
     * fragment's own context; being lateinit, reading it before the first collected value throws.
     */
    private lateinit var languageResourcesContext: Context
    private lateinit var requestPermissionsViewModel: RequestPermissionsViewModel
    /**
     * Registered in onCreate, as the Activity Result API requires before the fragment is started;
     * it takes one permission string and returns a single granted flag.
     */
    private lateinit var requestPermissionsLauncher: ActivityResultLauncher<String>

    /**
     * onPermissionsGranted and onPermissionsDenied come from the navigate flow, while onClosed
     * comes from the end of the exit animation, so a host can receive an outcome and then a close.
     */
    interface OnRequestPermissionsListener {
        fun onPermissionsGranted()
        fun onPermissionsDenied()
        fun onClosed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The use cases come from BaseApplication and are passed to the factory, which builds the
        // view model with them.
        val factory = RequestPermissionsViewModelFactory(
            BaseApplication.getAppSettingsUseCase,
            BaseApplication.getLanguageResourcesUseCase
        )
        // ViewModelProvider keeps the view model across a configuration change, so a pending
        // rationale message or navigation value is still there when the fragment is recreated.
        requestPermissionsViewModel = ViewModelProvider(
            this,
            factory
        )[RequestPermissionsViewModel::class.java]

        // The StateFlow starts at null, so the first value assigns requireContext(); a loaded
        // language context replaces it later. This uses the CREATED-state helper, while the
        // collectors below that read this context use the STARTED one.
        collectLatestLifecycleFlowWhenCreated(
            flow = requestPermissionsViewModel.languageResourcesContext,
            collect = { context ->
                languageResourcesContext = context ?: requireContext()
            }
        )

        // A rationale message stays in the flow until the user answers the dialog, so a restart
        // delivers it again and the matching show method reuses the dialog it finds by tag.
        collectLatestLifecycleFlowWhenStarted(
            flow = requestPermissionsViewModel.message,
            collect = { message ->

                when (message.messageType) {
                    MessageType.STORAGE_PERMISSIONS_RATIONALE -> {

                        showStoragePermissionsRationale()
                    }

                    MessageType.LOCATION_PERMISSIONS_RATIONALE -> {

                        showLocationPermissionsRationale()
                    }

                    MessageType.CAMERA_PERMISSIONS_RATIONALE -> {

                        showCameraPermissionsRationale()
                    }

                    else -> {}
                }
            }
        )

        // Each handled request is reset by permissionsRequested, so a restart does not replay it.
        // A later request for the same type then differs from the current UNKNOWN value, so the
        // StateFlow emits it again.
        collectLatestLifecycleFlowWhenStarted(
            flow = requestPermissionsViewModel.requestPermissions,
            collect = { permissions ->

                when (permissions.permissionsType) {
                    PermissionsType.STORAGE_PERMISSIONS -> {
                        requestStoragePermissions()
                        requestPermissionsViewModel.permissionsRequested()
                    }

                    PermissionsType.LOCATION_PERMISSIONS -> {
                        requestLocationPermissions()
                        requestPermissionsViewModel.permissionsRequested()
                    }

                    PermissionsType.CAMERA_PERMISSIONS -> {
                        requestCameraPermissions()
                        requestPermissionsViewModel.permissionsRequested()
                    }

                    else -> {}
                }
            }
        )

        // The listener runs first and navigationCompleted then resets the value to UNKNOWN, so the
        // host hears each outcome once rather than on every restart.
        collectLatestLifecycleFlowWhenStarted(
            flow = requestPermissionsViewModel.navigate,
            collect = { navigate ->

                when (navigate.navigateTo) {
                    NavigateTo.CLOSE_WITH_PERMISSIONS_GRANTED -> {
                        onRequestPermissionsListener?.onPermissionsGranted()

                        requestPermissionsViewModel.navigationCompleted()
                    }

                    NavigateTo.CLOSE_WITH_PERMISSIONS_DENIED -> {
                        onRequestPermissionsListener?.onPermissionsDenied()

                        requestPermissionsViewModel.navigationCompleted()
                    }

                    else -> {}
                }
            }
        )

        // A granted result goes straight to the granted navigation; a denial goes through the
        // branch below.
        requestPermissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->

            if (isGranted) {
                requestPermissionsViewModel.permissionsGranted()
            } else {
                // On denial, rationale is checked only for the permission type given in the
                // arguments. If the system does not say to explain it, the request counts as
                // denied.
                val permissionsType = arguments?.getInt(PERMISSIONS_TYPE_PARAM)
                // Example: with type 3, if the system says to explain the camera permission, the
                // camera rationale message is emitted and its dialog appears; if not, the request
                // closes as denied.
                when {
                    permissionsType == STORAGE_PERMISSIONS_TYPE &&
                        shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                        requestPermissionsViewModel.shouldShowRequestStoragePermissionsRationale()
                    }

                    permissionsType == LOCATION_PERMISSIONS_TYPE &&
                        shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                        requestPermissionsViewModel.shouldShowRequestLocationPermissionsRationale()
                    }

                    permissionsType == CAMERA_PERMISSIONS_TYPE &&
                        shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                        requestPermissionsViewModel.shouldShowRequestCameraPermissionsRationale()
                    }

                    else -> {
                        requestPermissionsViewModel.permissionsDenied()
                    }
                }
            }
        }

        // Starts the flow by handing the stored int to the view model, whose request flow then
        // triggers the collector above. When onCreate runs again after recreation, the view model
        // ignores this while a rationale message is pending.
        arguments?.let {
            requestPermissionsViewModel.requestPermissions(it.getInt(PERMISSIONS_TYPE_PARAM))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_request_permissions, container, false)
    }

    /**
     * Fades in on enter and out on exit; only the exit animation has a listener, and the host's
     * onClosed is called when that fade ends.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        val animation = if (enter) {
            AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in)
        } else {
            AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {
                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        onRequestPermissionsListener?.onClosed()
                    }

                    override fun onAnimationRepeat(p0: Animation?) {
                    }
                })
            }
        }

        // The loaded animation is wrapped in an AnimationSet that shares its interpolator, and
        // that set is returned in both cases.
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(animation)

        return animationSet
    }

    override fun onDestroy() {
        // Drops the host reference so no later callback reaches a host that may be gone.
        onRequestPermissionsListener = null

        super.onDestroy()
    }

    /**
     * Replaces any earlier listener; a recreated fragment starts with none, so the host must set
     * it again on the new instance.
     */
    fun setOnRequestPermissionsListener(listener: OnRequestPermissionsListener) {
        onRequestPermissionsListener = listener
    }

    /**
     * Reports granted at once when the permission is already held, without showing the system
     * dialog; otherwise the launcher callback decides the outcome.
     */
    private fun requestStoragePermissions() {
        if (ContextCompat.checkSelfPermission(
                languageResourcesContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionsViewModel.permissionsGranted()
        } else {
            requestPermissionsLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Same pattern as requestStoragePermissions, for ACCESS_FINE_LOCATION.
     */
    private fun requestLocationPermissions() {
        if (ContextCompat.checkSelfPermission(
                languageResourcesContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionsViewModel.permissionsGranted()
        } else {
            requestPermissionsLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Same pattern as requestStoragePermissions, for CAMERA.
     */
    private fun requestCameraPermissions() {
        if (ContextCompat.checkSelfPermission(
                languageResourcesContext,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionsViewModel.permissionsGranted()
        } else {
            requestPermissionsLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Shows the storage rationale in a ConfirmationDialog kept in the child fragment manager.
     * Accept clears the message and requests again with the stored type; reject clears it and
     * closes as denied.
     */
    private fun showStoragePermissionsRationale() {
        // Looks for a dialog already attached under this tag, such as one restored after
        // recreation, so the rationale is not added twice.
        val requestStoragePermissionsDialog =
            childFragmentManager.findFragmentByTag(REQUEST_STORAGE_PERMISSIONS_DIALOG_TAG)

        // Listeners are built on each call and attached in both branches below, so the buttons of
        // a found dialog reach this fragment's view model.
        val onPositiveButtonClickListener =
            object : ConfirmationDialog.OnPositiveButtonClickListener {
                override fun onButtonClicked() {
                    requestPermissionsViewModel.permissionsRationaleMessageAccepted()
                }
            }

        val onNegativeButtonClickListener =
            object : ConfirmationDialog.OnNegativeButtonClickListener {
                override fun onButtonClicked() {
                    requestPermissionsViewModel.permissionsRationaleMessageRejected()
                }
            }

        // No dialog yet: message and button texts are read from the language context, so they
        // follow the loaded language.
        if (requestStoragePermissionsDialog == null) {
            val message =
                languageResourcesContext.getString(R.string.storage_permissions_message)
            val positiveText = languageResourcesContext.getString(R.string.positive_btn)
            val negativeText = languageResourcesContext.getString(R.string.negative_btn)
            val confirmationDialog = ConfirmationDialog.newInstance(
                message = message,
                positiveBtn =
                positiveText,
                negativeBtn = negativeText
            )

            confirmationDialog.setOnPositiveButtonClickListener(onPositiveButtonClickListener)
            confirmationDialog.setOnNegativeButtonClickListener(onNegativeButtonClickListener)
            confirmationDialog.show(
                childFragmentManager,
                REQUEST_STORAGE_PERMISSIONS_DIALOG_TAG
            )
        } else {
            // A fragment under this tag is cast to ConfirmationDialog, and the cast throws if it
            // is anything else. Its inner dialog is shown again when it exists, and the safe call
            // skips this while it is null.
            val confirmationDialog = requestStoragePermissionsDialog as ConfirmationDialog

            confirmationDialog.setOnPositiveButtonClickListener(onPositiveButtonClickListener)

            confirmationDialog.setOnNegativeButtonClickListener(onNegativeButtonClickListener)

            confirmationDialog.dialog?.show()
        }
    }

    /**
     * Location version of showStoragePermissionsRationale, with its own tag and message so a
     * dialog for one type is never reused for another.
     */
    private fun showLocationPermissionsRationale() {
        val requestLocationPermissionsDialog =
            childFragmentManager.findFragmentByTag(REQUEST_LOCATION_PERMISSIONS_DIALOG_TAG)

        val onPositiveButtonClickListener =
            object : ConfirmationDialog.OnPositiveButtonClickListener {
                override fun onButtonClicked() {
                    requestPermissionsViewModel.permissionsRationaleMessageAccepted()
                }
            }

        val onNegativeButtonClickListener =
            object : ConfirmationDialog.OnNegativeButtonClickListener {
                override fun onButtonClicked() {
                    requestPermissionsViewModel.permissionsRationaleMessageRejected()
                }
            }

        if (requestLocationPermissionsDialog == null) {
            val positiveText = languageResourcesContext.getString(R.string.positive_btn)
            val negativeText = languageResourcesContext.getString(R.string.negative_btn)
            val confirmationDialog = ConfirmationDialog.newInstance(
                message = languageResourcesContext.getString(R.string.location_permissions_message),
                positiveBtn =
                positiveText,
                negativeBtn = negativeText
            )

            confirmationDialog.setOnPositiveButtonClickListener(onPositiveButtonClickListener)
            confirmationDialog.setOnNegativeButtonClickListener(onNegativeButtonClickListener)
            confirmationDialog.show(
                childFragmentManager,
                REQUEST_LOCATION_PERMISSIONS_DIALOG_TAG
            )
        } else {
            val confirmationDialog = requestLocationPermissionsDialog as ConfirmationDialog

            confirmationDialog.setOnPositiveButtonClickListener(onPositiveButtonClickListener)

            confirmationDialog.setOnNegativeButtonClickListener(onNegativeButtonClickListener)

            confirmationDialog.dialog?.show()
        }
    }

    /**
     * Camera version of showStoragePermissionsRationale, with its own tag and message.
     */
    private fun showCameraPermissionsRationale() {
        val requestCameraPermissionsDialog =
            childFragmentManager.findFragmentByTag(REQUEST_CAMERA_PERMISSIONS_DIALOG_TAG)

        val onPositiveButtonClickListener =
            object : ConfirmationDialog.OnPositiveButtonClickListener {
                override fun onButtonClicked() {
                    requestPermissionsViewModel.permissionsRationaleMessageAccepted()
                }
            }

        val onNegativeButtonClickListener =
            object : ConfirmationDialog.OnNegativeButtonClickListener {
                override fun onButtonClicked() {
                    requestPermissionsViewModel.permissionsRationaleMessageRejected()
                }
            }

        if (requestCameraPermissionsDialog == null) {
            val positiveText = languageResourcesContext.getString(R.string.positive_btn)
            val negativeText = languageResourcesContext.getString(R.string.negative_btn)
            val confirmationDialog = ConfirmationDialog.newInstance(
                message = languageResourcesContext.getString(R.string.camera_permissions_message),
                positiveBtn =
                positiveText,
                negativeBtn = negativeText
            )

            confirmationDialog.setOnPositiveButtonClickListener(onPositiveButtonClickListener)
            confirmationDialog.setOnNegativeButtonClickListener(onNegativeButtonClickListener)
            confirmationDialog.show(
                childFragmentManager,
                REQUEST_CAMERA_PERMISSIONS_DIALOG_TAG
            )
        } else {
            val confirmationDialog = requestCameraPermissionsDialog as ConfirmationDialog

            confirmationDialog.setOnPositiveButtonClickListener(onPositiveButtonClickListener)

            confirmationDialog.setOnNegativeButtonClickListener(onNegativeButtonClickListener)

            confirmationDialog.dialog?.show()
        }
    }

    /**
     * The show methods find an existing dialog only when its tag here matches the one passed to
     * show, so each type needs a distinct tag.
     */
    companion object {

        /**
         * Bundle key for the permission type int; onCreate and the permission result callback both
         * read it.
         */
        private const val PERMISSIONS_TYPE_PARAM =
            "com.zalnobex.grutas_de_mira_de_aire.ui.permissions.permissions_type_param"

        private const val REQUEST_STORAGE_PERMISSIONS_DIALOG_TAG =
            "com.zalnobex.grutas_de_mira_de_aire.ui.permissions.request_storage_permissions_dialog"
        private const val REQUEST_LOCATION_PERMISSIONS_DIALOG_TAG =
            "com.zalnobex.grutas_de_mira_de_aire.ui.permissions.request_location_permissions_dialog"
        private const val REQUEST_CAMERA_PERMISSIONS_DIALOG_TAG =
            "com.zalnobex.grutas_de_mira_de_aire.ui.permissions.request_camera_permissions_dialog"

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment RequestPermissionsFragment.
         */
        @JvmStatic
        fun newInstance(permissionsType: Int) = RequestPermissionsFragment().apply {
            // Only the type int is stored. onCreate reads it to start the request, and the denial
            // branch reads it again to choose which rationale to check.
            arguments = Bundle().apply {
                putInt(PERMISSIONS_TYPE_PARAM, permissionsType)
            }
        }
    }
}
