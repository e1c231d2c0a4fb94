/*
 * Keeps an untyped target from the constructor and casts it in each method: onFragmentResult casts
 * it to a LogoutActivity, and deleteCacheFiles casts it to a device environment whose update
 * directory it empties. kind is stored, but neither method reads it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package tracing

import android.os.Bundle
import app.device3.DeviceEnvironment as CacheDirectory
import com.ixdezo.tv.ui.auth.logout.LogoutActivity
import androidx.fragment.app.FragmentResultListener as ResultListener

open class MultiHandler : ResultListener {

   @JvmField
   val kind: Int

   @JvmField
   var target: Any? = null


   override fun onFragmentResult(action: String, data: Bundle) {
      // The cast runs before the action check, so a wrong target fails even when the action
      // matches neither branch.
      val activity = target as LogoutActivity
      if (action == "result_ok") {
         LogoutActivity.defaultResultCode
         activity.viewModel.logOut(2000L)
         return
      }
      if (action == "result_cancel") {
         activity.onBackPressedDispatcher.onBackPressed()
      }
   }


   fun deleteCacheFiles(): Any {
      val files = (target as CacheDirectory).getApkUpdatesDir().listFiles()
      // listFiles gives null when the directory is missing, and failed deletes are ignored.
      if (files != null) {
         for (file in files) {
            file.delete()
         }
      }

      return Unit
   }


   constructor(value: Any?, i: Int) {
      kind = i
      target = value
   }

}
