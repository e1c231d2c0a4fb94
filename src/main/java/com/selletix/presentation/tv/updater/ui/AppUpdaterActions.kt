package com.selletix.presentation.tv.updater.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.core.content.FileProvider
import app.updater.screen.ContinueApp
import app.updater.screen.ExitApp
import app.updater.screen.InstallApk
import app.updater.screen.OpenPlayMarket
import app.updater.screen.StartApkDownload
import app.updater.screen.UpdaterAction
import com.selletix.presentation.tv.core.api.base.viewmodel.MviViewModel
import updatecontract.OpenPermissionSettingsAction
import updatecontract.OpenStorageSettingsAction
import updatecontract.RetryUpdateAction

/**
 * Hands each one-off action of [viewModel] to [onAction] while the updater screen is composed;
 * the latest [onAction] is used, so a new context does not restart the collection.
 */
@Composable
fun ObserveUpdaterActions(viewModel: MviViewModel<*, *, UpdaterAction>, onAction: (UpdaterAction) -> Unit) {
    val currentOnAction by rememberUpdatedState(onAction)
    LaunchedEffect(viewModel) {
        viewModel.actions.collect { currentOnAction(it) }
    }
}

/**
 * Carries out the updater view model's actions on the dialog: settings screens, the store page,
 * the download (after the install permission check), the installer, leaving the updater or the app.
 */
class AppUpdaterActionHandler(
    private val fragment: AppUpdaterFragment,
    private val context: Context,
) : (UpdaterAction) -> Unit {

    override fun invoke(action: UpdaterAction) {
        when (action) {
            OpenPermissionSettingsAction -> {
                // From API 26 installing unknown apps is allowed per app on its own settings page;
                // older versions only offer the global security screen.
                val intent = if (Build.VERSION.SDK_INT >= 26) {
                    Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + context.packageName))
                } else {
                    Intent("android.settings.SECURITY_SETTINGS")
                }
                fragment.installPermissionLauncher.launch(intent)
            }
            OpenStorageSettingsAction -> {
                try {
                    fragment.startActivity(Intent("android.settings.INTERNAL_STORAGE_SETTINGS"))
                } catch (ex: ActivityNotFoundException) {
                    Log.e(AppUpdaterFragment.TAG, "Cannot open settings screen: " + ex.message)
                }
            }
            RetryUpdateAction, is StartApkDownload -> fragment.checkInstallPermission()
            is OpenPlayMarket -> try {
                context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(action.url)))
            } catch (ex: ActivityNotFoundException) {
                Log.e(AppUpdaterFragment.TAG, "Cannot open store page: " + ex.message)
            }
            is InstallApk -> {
                // Another app can only open the APK through a content URI of this app's FileProvider.
                val intent = Intent("android.intent.action.VIEW")
                runCatching {
                    val contentUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", action.file)
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    fragment.startActivity(intent)
                }.onFailure { Log.e(AppUpdaterFragment.TAG, "Cannot start install activity", it) }
            }
            ContinueApp -> {
                // The result goes out before the dismissal, so the host hears of it either way.
                fragment.parentFragmentManager.setFragmentResult("updater_closed", Bundle.EMPTY)
                fragment.dialog?.dismiss()
            }
            ExitApp -> fragment.requireActivity().finish()
        }
    }
}
