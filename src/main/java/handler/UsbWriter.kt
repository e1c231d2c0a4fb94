package handler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.selletix.presentation.tv.playback.ui.live.SafResultListener
import java.io.File

/**
 * Writes exported log bytes to shared storage: directly where storage permission allows it, or
 * through a folder the user picks, in which case the bytes wait in pendingData for the picker's
 * result.
 */
class UsbWriter(val context: Context) {
    var pendingData: ByteArray? = null

    var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * Registers the folder picker on the activity; the picked folder receives pendingData.
     */
    fun attachActivity(activity: Activity) {
        launcher = (activity as ComponentActivity).activityResultRegistry.register(
            "log_export_folder",
            ActivityResultContracts.StartActivityForResult(),
            SafResultListener(this)
        )
    }

    fun writeWithPermission(data: ByteArray) {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        dir.mkdirs()
        File(dir, LOG_FILE_NAME).writeBytes(data)
    }

    fun writeLegacy(data: ByteArray) {
        File(Environment.getExternalStorageDirectory(), LOG_FILE_NAME).writeBytes(data)
    }

    private companion object {
        const val LOG_FILE_NAME = "logs.txt"
    }
}
