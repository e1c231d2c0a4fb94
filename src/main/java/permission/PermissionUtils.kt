package permission

import android.content.Context
import androidx.core.content.ContextCompat

object PermissionUtils {

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for [permission] in [context]. */
    fun checkSelfPermission(permission: String, context: Context): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
