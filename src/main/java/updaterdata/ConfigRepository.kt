package updaterdata

import android.content.Context

/** The installed app's own version, as the update check compares it. */
class ConfigRepository(private val context: Context) {

    fun currentVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
