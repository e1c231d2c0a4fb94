/*
 * Wraps a local file as a disk-sourced fetch result. The file becomes an Okio image source on the
 * system file system with no disk cache key. Its MIME type is looked up from the file extension.
 */
package app.image.fetch

import android.webkit.MimeTypeMap
import okio.FileSystem as FileSystemProvider
import okio.Path.Companion.toOkioPath
import coil.decode.DataSource
import java.io.File
import coil.decode.ImageSource as FileSource

class FileFetcher(val file: File) : ImageFetcher {
    override suspend fun fetch(): ImageFetchKey? {
        val source = FileSource(file.toOkioPath(), FileSystemProvider.SYSTEM, diskCacheKey = null, closeable = null)
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // Takes the text after the last dot, so "clip.tar.gz" gives "gz". A name with no dot gives
        // an empty extension, and the MIME type may then be null.
        val extension =file.name.substringAfterLast('.', missingDelimiterValue = "")
        val mimeType = mimeTypeMap.getMimeTypeFromExtension(extension)
        return ImageFetchKey(source, mimeType, DataSource.DISK)
    }
}
