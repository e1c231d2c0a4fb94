/*
 * Copies the app's internal logs.txt to external storage, choosing the route by Android API level.
 * startFileLogging attaches the activity to usbWriter, redirects logs into the file and, after
 * three seconds, either requests storage permissions or exports at once. exportLogFile runs on the
 * IO dispatcher. It either writes directly and deletes the file, or stores the bytes in
 * usbWriter.pendingData and opens a folder picker; SafResultListener reads and clears that field.
 */
package com.selletix.presentation.tv.playback.ui.live

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.brimetec.data.network.wildfire.MultiCallbackAdapter
import app.result2.MultiContract
import app.ui.defaults.ProviderFactory
import app.ui.factory.ViewHolderFactory
import handler.UsbWriter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.util.MediaUtils
import permission.PermissionUtils
import app.util.ValueUtils

class LogFileExporter(
    mediaUtils: MediaUtils,
    viewHolderFactory: ViewHolderFactory,
    private val usbWriter: UsbWriter
) {

    fun exportLogFile(activity: BaseActivity) {
        // readBytes below runs on the caller's thread before the coroutine starts, so a missing or
        // unreadable logs.txt throws to the caller instead of reaching the catch block.
        val logFilePath = File(activity.filesDir, "logs.txt").absolutePath
        val file = File(logFilePath)
        // The whole log is read into memory; the file is deleted only after a direct write
        // completes, so a cancelled picker or failed export leaves the log file in place.
        val outputData = file.readBytes()

        // May be null when usbWriter.context is not backed by an activity; then no activity is
        // attached here and a missing launcher stays missing.
        val activityRef: Activity? = ValueUtils.findActivity(usbWriter.context)


        GlobalScope.launch(Dispatchers.IO) {
            try {
                // For example, SDK 30 takes the picker branch, 27 checks the write permission
                // first, and 25 falls through to writeLegacy.
                when (Build.VERSION.SDK_INT) {
                    in 29..Int.MAX_VALUE -> {
                        // Attaches only when no launcher exists yet; if it is still null at launch
                        // time, no picker appears and pendingData stays set.
                        if (usbWriter.launcher == null && activityRef != null) {
                            usbWriter.attachActivity(activityRef)
                        }

                        // Ask the user for a target folder; the pending data is written once it is picked
                        usbWriter.pendingData = outputData

                        // Only the intent launch moves to the main dispatcher, because activity
                        // result launchers are started from the main thread.
                        withContext(Dispatchers.Main) {
                            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                            usbWriter.launcher?.launch(intent)
                        }
                    }

                    in 26..28 -> {
                        if (PermissionUtils.checkSelfPermission(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                usbWriter.context
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // The file is deleted only after this returns; if it throws, the catch
                            // block skips the delete.
                            usbWriter.writeWithPermission(outputData)
                            file.delete()
                        } else {
                            if (usbWriter.launcher == null && activityRef != null) {
                                usbWriter.attachActivity(activityRef)
                            }

                            usbWriter.pendingData = outputData

                            withContext(Dispatchers.Main) {
                                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                                usbWriter.launcher?.launch(intent)
                            }
                        }
                    }

                    else -> {
                        usbWriter.writeLegacy(outputData)
                        file.delete()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun startFileLogging(activity: BaseActivity) {

        // Only API 29 and above attach the activity here, matching exportLogFile's picker-only
        // branch, so the launcher can exist before the export runs.
        if (Build.VERSION.SDK_INT > 28) {
            val activityRef: Activity? = ValueUtils.findActivity(activity)
            activityRef?.also { usbWriter.attachActivity(it) }
        }


        // 1) Start logging to the file
        MediaUtils.redirectLogsToFile(activity)

        // Register for multiple permissions; the registry's keyed register works after STARTED
        val requestPermissionLauncher =
            activity.activityResultRegistry.register("log_permissions", MultiContract(0),
                MultiCallbackAdapter(
                    { exportLogFile(activity) },
                    16
                )
            )

        // 2) Launch a coroutine to wait 3 seconds and then ask for permission
        activity.lifecycleScope.launch {
            delay(3000) // 3-second delay

            val permissionsToRequest = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )

            // Check if we already have permission
            val allGranted = permissionsToRequest.all { perm ->
                PermissionUtils.checkSelfPermission(perm, activity) == PackageManager.PERMISSION_GRANTED
            }

            // When a request is needed, the export is driven by the registered launcher's
            // callback, which calls exportLogFile, rather than by this coroutine.
            if (!allGranted) {
                // Request both permissions at once
                requestPermissionLauncher.launch(permissionsToRequest)

            } else {
                exportLogFile(activity)
            }
        }
    }
}
