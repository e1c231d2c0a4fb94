// Stands in for WorkManager's Logger under its minified name (e get, g tagWithPrefix).
package la

import androidx.work.Logger

object s_2 {
    @JvmStatic
    fun e(): Logger = Logger.get()

    @JvmStatic
    fun g(tag: String): String = Logger.tagWithPrefix(tag)
}
