/*
 * Shows a required-update dialog with a Compose body. withModel puts the update model into the
 * arguments, and onCreate reads it back and dispatches it to the view model, so withModel has to
 * run before the fragment is created. checkInstallPermission runs again each time the
 * install-permission launcher returns. If installing unknown apps is allowed, it dispatches a
 * download request for the model's action URL; if it is not, it dispatches a permission denial.
 */
package com.selletix.presentation.tv.updater.ui

import app.dialog.DialogHiltBase
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.updater.screen.OnApkDownloadRequested
import app.updater.screen.OnUpdateModelReceived
import com.selletix.presentation.tv.updater.api.model.AppUpdaterUi
import dialog.BaseDialogFragment
import updatecontract.PermissionDeniedAction

/**
 * Dialog for a required app update; the model arrives under "arg_update_model".
 */
class AppUpdaterFragment : DialogHiltBase() {
    companion object {
        const val TAG = "APP_UPDATER"
    }

    /**
     * JvmName keeps this getter named getViewModel on the JVM, where an internal member's name
     * would otherwise be mangled.
     */
    @get:JvmName("getViewModel")
    internal val viewModel: AppUpdaterViewModel by viewModels()

    private var model: AppUpdaterUi.RequiredUpdateUi? = null

    /** Hands the dialog the update model it shows, under "arg_update_model", where onCreate reads it. */
    fun withModel(model: Any?): AppUpdaterFragment = apply {
        // Any model that is not a RequiredUpdateUi is stored as null, and onCreate then dispatches
        // nothing.
        arguments = Bundle().apply { putParcelable("arg_update_model", model as? AppUpdaterUi.RequiredUpdateUi) }
    }

    /**
     * The launcher is registered in a field initializer, because the result API requires
     * registration before the fragment is created. Its callback ignores the returned result and
     * checks the permission again.
     */
    val installPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkInstallPermission()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getParcelable(String) is deprecated from API 33 in favour of the typed overload.
        @Suppress("DEPRECATION")
        model = arguments?.getParcelable("arg_update_model")
        model?.let { viewModel.dispatch(OnUpdateModelReceived(it)) }
    }

    override fun onCreateDialogView(inflater: LayoutInflater, container: FrameLayout, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            AppUpdaterContent(this@AppUpdaterFragment).invoke(currentComposer, 0)
        }
        return view
    }

    /** Starts the APK download once installing unknown apps is allowed; reports a denial otherwise. */
    fun checkInstallPermission() {
        // Before API 26, installing unknown apps is not a per-app permission, so it counts as
        // allowed.
        val allowed = Build.VERSION.SDK_INT < 26 || requireContext().packageManager.canRequestPackageInstalls()
        val link = model?.action
        // When installing is allowed but the model has no action, neither branch runs and nothing
        // is dispatched.
        if (allowed && link != null) {
            viewModel.dispatch(OnApkDownloadRequested(link.url))
        } else if (!allowed) {
            viewModel.dispatch(PermissionDeniedAction)
        }
    }
}
