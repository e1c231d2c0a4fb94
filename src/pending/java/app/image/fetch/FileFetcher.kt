package app.image.fetch

import android.webkit.MimeTypeMap
import buffer.FileSystemProvider
import buffer.PathFactory
import coil.decode.DataSource
import java.io.File
import sources.FileSource

class FileFetcher(val file: File) : ImageFetcher {
    override suspend fun fetch(): ImageFetchKey? {
        val source = FileSource(PathFactory.fromFile(file), FileSystemProvider.SYSTEM, diskCacheKey = null, closeable = null)
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // A name with no dot gives an empty extension and so a null MIME type; "a.tar.gz" yields
        // "gz".
        val extension =file.name.substringAfterLast('.', missingDelimiterValue = "")
        val mimeType = mimeTypeMap.getMimeTypeFromExtension(extension)
        return ImageFetchKey(source, mimeType, DataSource.DISK)
    }
}
