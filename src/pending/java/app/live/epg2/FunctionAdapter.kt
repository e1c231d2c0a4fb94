package app.live.epg2

// Piece: import of sendRequest, called by no line of the tree; waits in src/pending/java.
/*
 import android.util.Log
*/
// Piece: import of sendRequest, called by no line of the tree; waits in src/pending/java.
/*
 import com.google.firebase.encoders.EncodingException
*/
// Piece: imports of sendRequest, called by no line of the tree; waits in src/pending/java.
/*
 import json.JsonEncoderConfig
 import json.JsonWriter2
*/
// Piece: imports of sendRequest, called by no line of the tree; waits in src/pending/java.
/*
 import loader.AsyncLoaderConfig
 import com.google.android.datatransport.runtime.logging.Logging as JsonMapper
 import logs.LogBatch
 import logs.LogBatchResponse
*/
// Piece: imports of another version's kind 7 (a promo code result mapper); waits in src/pending/java.
/*
 import app.promocode.PromoResult
 import app.promocode.PromocodeResultMapper
*/
// Piece: import of sendRequest, called by no line of the tree; waits in src/pending/java.
/*
 import response.TransportResponse
*/
// Piece: imports of sendRequest, called by no line of the tree; waits in src/pending/java.
/*
 import com.google.android.datatransport.runtime.backends.TransportBackend
 import java.io.BufferedReader
 import java.io.BufferedWriter
 import java.io.IOException
 import java.io.InputStreamReader
 import java.io.OutputStreamWriter
 import java.net.ConnectException
 import java.net.HttpURLConnection
 import java.net.URL
 import java.net.UnknownHostException
 import java.util.zip.GZIPInputStream
 import java.util.zip.GZIPOutputStream
*/
    // Piece: sendRequest (a copy of datatransport's CctTransportBackend request), called by no line of the tree; waits in src/pending/java.
/*
    /**
     * Posts the gzipped JSON log batch of [config]; failing to connect gives 500,
     * failing to encode or write the request gives 400.
     */
    fun sendRequest(config: AsyncLoaderConfig): TransportResponse {
        val backend = delegate as TransportBackend
        val url = config.url as URL
        val tag = "TRuntime.CctTransportBackend"
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // Connecting may take up to 30 seconds, while the read timeout comes from the backend.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(backend.readTimeout)
        connection.setDoOutput(true)
        // Redirects are not followed here, so a 301, 302 or 307 is returned to the caller together
        // with its Location.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // Must match the gzip stream the body is written through below.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = config.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Closing the gzip stream writes its trailer; the response code is read only after the
            // whole body has been sent.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.encoder
                    val batch = config.body as LogBatch
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val encoderConfig = encoder.config as JsonEncoderConfig
                    val jsonWriter2 = JsonWriter2(
                        writer,
                        encoderConfig.objectEncoders,
                        encoderConfig.valueEncoders,
                        encoderConfig.fallbackEncoder,
                        encoderConfig.ignoreNullValues
                    )
                    jsonWriter2.write(batch)
                    jsonWriter2.finish()
                    // The BufferedWriter is never closed, so without this flush its buffered JSON
                    // would be lost when the gzip stream closes.
                    jsonWriter2.output.flush()
                }
            }
        } catch (e: ConnectException) {
            JsonMapper.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return TransportResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            JsonMapper.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return TransportResponse(500, null, 0L)
        } catch (e: EncodingException) {
            JsonMapper.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return TransportResponse(400, null, 0L)
        } catch (e: IOException) {
            JsonMapper.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return TransportResponse(400, null, 0L)
        }
        val responseCode = connection.getResponseCode()
        val statusTag = "TRuntime.CctTransportBackend"
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        JsonMapper.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        JsonMapper.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Any status other than 200 or a redirect comes back with no Location and a wait of 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return TransportResponse(responseCode, null, 0L)
            }
            return connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // The wait before the next request is read from the JSON response body.
                    val nextRequestMillis = LogBatchResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                    TransportResponse(responseCode, null, nextRequestMillis)
                }
            }
        }
        return TransportResponse(responseCode, URL(connection.getHeaderField("Location")), 0L)
    }
*/
            // Piece: kinds 2, 3, constructed by no line of the tree; waits in src/pending/java.
/*
            2 -> (delegate as (Any?) -> Any?).invoke(p0) as List<*>
            3 -> (delegate as (Any?) -> Any?).invoke(p0) as StreamSource
*/
            // Piece: another version's kind 7, a promo code result mapper; waits in src/pending/java.
/*
            7 -> (delegate as PromocodeResultMapper).invoke(p0) as PromoResult
*/
            // Piece: kind 9, constructed by no line of the tree; waits in src/pending/java.
/*
            9 -> (delegate as (Any?) -> Any?).invoke(p0) as StreamSource
*/
            // Piece: kind 16, constructed by no line of the tree; waits in src/pending/java.
/*
            16 -> (delegate as (Any?) -> Any?).invoke(p0) as TVContentGroupResponse<*>
*/
            // Piece: kinds 19, 21, constructed by no line of the tree; waits in src/pending/java.
/*
            19 -> (delegate as DispatchFunction).invoke(p0) as ContentGroupRepositoryResponse
            21 -> (delegate as (Any?) -> Any?).invoke(p0) as Int
*/
            // Piece: kind 20, constructed by no line of the tree; waits in src/pending/java.
/*
            // Every kind tests through the delegate function (kind 20 stood for a mapper, the rest for a value lambda).
            20 -> (delegate as (Any?) -> Any?).invoke(p0) as Boolean
*/
            // Piece: kind 1, constructed by no line of the tree; waits in src/pending/java.
/*
            // Kind 1 expects a list result, every other kind a PaymentResult.
            1 -> (delegate as MultiMapper).invoke(p0, p1) as List<*>
*/
