// Stands in for WorkManager Data's log tag under its minified name.
package la

import androidx.work.Logger

object h_2 {
    @JvmField
    val a: String = Logger.tagWithPrefix("Data")
}
