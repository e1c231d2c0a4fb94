/*
 * Returns a file or object chosen by `kind` each time it is invoked, and builds nothing in
 * advance. Kinds 0 and 3 give preferences DataStore files, and kinds 1 and 2 give session
 * DataStore files that go through `FileSetup.ensure` before they are returned. Kind 4 gives the
 * `WorkManagerImpl` instance.
 */
package app.imageloading

import android.content.Context
import androidx.work.impl.WorkManagerImpl
import androidx.datastore.preferences.preferencesDataStoreFile
import files.FileSetup
import androidx.datastore.dataStoreFile
import java.io.File

class ContextHolder(
    val context: Context,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return context.preferencesDataStoreFile("soft_update_counter_data_store")
            1 -> {
                val file = context.dataStoreFile("firebaseSessions/sessionConfigsDataStore.data")
                FileSetup.ensure(file)
                return file
            }
            2 -> {
                val file = context.dataStoreFile("firebaseSessions/sessionDataStore.data")
                FileSetup.ensure(file)
                return file
            }
            3 -> return context.preferencesDataStoreFile("promo_element_data_store")
            4 -> return WorkManagerImpl.getInstance(context)
            // Kind 5 and every unlisted kind, such as 7 or -1, return the cache directory after
            // `mkdirs`. A null `cacheDir` throws `IllegalStateException`.
            5 -> {
                val cacheDir: File? = context.cacheDir
                return cacheDir?.let { f ->
                    f.mkdirs()
                    f
                } ?: error("cacheDir == null")
            }
            else -> {
                val cacheDir: File? = context.cacheDir
                return cacheDir?.let { f ->
                    f.mkdirs()
                    f
                } ?: error("cacheDir == null")
            }
        }
    }
}
