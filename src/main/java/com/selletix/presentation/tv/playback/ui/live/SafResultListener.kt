/*
 * Handles the folder picker's result. On success it keeps read and write access to the chosen
 * tree, creates logs.txt in it, writes usbWriter.pendingData there on the IO dispatcher and then
 * clears the field.
 */
package com.selletix.presentation.tv.playback.ui.live

import androidx.activity.result.ActivityResultCallback as ResultCallback
import android.app.Activity
import android.content.Intent
import android.provider.DocumentsContract
import androidx.activity.result.ActivityResult
import handler.UsbWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SafResultListener(
    private val usbWriter: UsbWriter
) : ResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Cancelled or failed picks do nothing, so pendingData survives until a later successful
        // pick.
        if (result.resultCode == Activity.RESULT_OK) {
            GlobalScope.launch {
                val context = usbWriter.context
                val intent = result.data

                withContext(Dispatchers.IO) {
                    if (intent != null) {
                        val uri = intent.data
                        if (uri != null) {
                            // A persistable grant keeps access to the chosen folder after the app
                            // restarts.
                            context.contentResolver.takePersistableUriPermission(
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            )
                            val docUri = DocumentsContract.createDocument(
                                context.contentResolver,
                                uri,
                                "text/plain",
                                "logs.txt"
                            )
                            val data = usbWriter.pendingData
                            // Nothing is written if the provider could not create the document or
                            // no export has stored data; a null output stream is skipped too.
                            if (docUri != null && data != null) {
                                context.contentResolver.openOutputStream(docUri)?.use { outStream ->
                                    outStream.write(data)
                                }
                            }
                            // Cleared whenever a folder URI came back, whether or not the write
                            // took place.
                            usbWriter.pendingData = null
                        }
                    }
                }
            }
        }
    }
}
