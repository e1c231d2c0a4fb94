package speedtest

import java.io.IOException
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import listeners.SpeedTestReportListener
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Measures the download rate: downloads the file at [downloadUrl] over and over until the test time
 * is up, reporting the elapsed share of that time to its listeners and, at the end, the bytes per
 * second it read (null when nothing could be read).
 */
class SpeedTestEngine(
    private val client: OkHttpClient,
    private val downloadUrl: () -> String
) {
    private val listeners = CopyOnWriteArrayList<SpeedTestReportListener>()

    /** Blocks for up to [durationMs]; call it off the main thread. */
    fun startRepeatDownload(durationMs: Int, reportIntervalMs: Int, listener: SpeedTestReportListener) {
        listeners.add(listener)
        val url = downloadUrl()
        val start = System.currentTimeMillis()
        val end = start + durationMs
        var nextReport = start + reportIntervalMs
        var bytesRead = 0L
        val buffer = ByteArray(BUFFER_SIZE)
        try {
            while (url.isNotBlank() && System.currentTimeMillis() < end && listeners.isNotEmpty()) {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code}")
                    val stream = body.byteStream()
                    while (System.currentTimeMillis() < end && listeners.isNotEmpty()) {
                        val count = stream.read(buffer)
                        if (count < 0) break
                        bytesRead += count
                        val now = System.currentTimeMillis()
                        if (now >= nextReport) {
                            nextReport = now + reportIntervalMs
                            val percent = ((now - start) * 100 / durationMs).toInt().coerceAtMost(100)
                            listeners.forEach { it.onProgress(percent) }
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // A failed download ends the test with what was read so far.
        }
        val elapsedMs = (System.currentTimeMillis() - start).coerceAtLeast(1)
        val bytesPerSecond = if (bytesRead > 0) BigDecimal(bytesRead * 1000 / elapsedMs) else null
        listeners.forEach { it.onCompletion(bytesPerSecond) }
        listeners.remove(listener)
    }

    fun removeAllSpeedTestListeners() {
        listeners.clear()
    }

    private companion object {
        const val BUFFER_SIZE = 8 * 1024
    }
}
