package files

import java.io.File

/**
 * Prepares the file a DataStore is produced from: its folder is created when missing, as DataStore
 * writes through a temporary file beside it and fails if the folder is not there.
 */
object FileSetup {
    @JvmStatic
    fun ensure(file: File) {
        val folder = file.parentFile ?: return
        if (!folder.isDirectory) {
            folder.mkdirs()
        }
    }
}
