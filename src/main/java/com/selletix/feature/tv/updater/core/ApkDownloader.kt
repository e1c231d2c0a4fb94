/*
 * Downloads an APK over HTTP and checks its size and the free space for it. Every network call
 * goes through executeRequest, which runs on the IO dispatcher, turns any thrown exception into a
 * failed Result and disconnects in a finally block. The constructor argument is cast differently
 * per method, so hasEnoughStorage needs a DeviceEnvironment and getApkSizeSafe needs an
 * ApkDownloader.
 */
package com.selletix.feature.tv.updater.core

import android.os.StatFs
import app.device3.DeviceEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class ApkDownloader(
    // Storage provider for hasEnoughStorage, another downloader for getApkSizeSafe
    private val source: Any
) {
    suspend fun downloadApk(url: String, file: File): Result<Unit> {
        // This is a GET by default; the body is streamed into the file, and both streams are
        // closed even if the copy throws.
        return executeRequest(url = url, headOnly = false) { connection ->
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            Unit
        }
    }

    suspend fun getApkSize(url: String): Result<Long?> {
        // A HEAD request reads only headers; an unknown length comes back as -1 and is turned into
        // null.
        return executeRequest(url = url, headOnly = true) { connection ->
            connection.contentLengthLong.takeIf { it >= 0 }
        }
    }

    suspend fun hasEnoughStorage(size: Long): Boolean {
        val dir = (source as DeviceEnvironment).getApkUpdatesDir()
        val stat = StatFs(dir.absolutePath)
        val available = stat.availableBytes
        return available >= size
    }

    suspend fun getApkSizeSafe(url: String): Result<Long> {
        // mapCatching turns a null length into a failed Result, so a success always carries a
        // size.
        return (source as ApkDownloader).getApkSize(url).mapCatching { size ->
            size ?: throw IllegalStateException("Content-Length is missing")
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun <T> executeRequest(
        url: String,
        headOnly: Boolean,
        handler: (HttpURLConnection) -> T
    ): Result<T> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    if (headOnly) {
                        connection.requestMethod = "HEAD"
                    }
                    handler(connection)
                } finally {
                    connection.disconnect()
                }
            }
        }
    }
}
