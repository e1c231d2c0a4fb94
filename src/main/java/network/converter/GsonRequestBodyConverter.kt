/*
 * Turns any object into a JSON request body for Retrofit. The type adapter writes the value
 * through a Gson JsonWriter into an in-memory okio Buffer as UTF-8. The buffered bytes then become
 * an OkHttp RequestBody tagged with the JSON media type.
 */
package network.converter

import retrofit2.Converter

import okhttp3.MediaType
import okhttp3.RequestBody.Companion.toRequestBody

import okhttp3.MediaType.Companion.toMediaType


import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

import okio.Buffer

import com.google.gson.Gson as JsonSerializer
import com.google.gson.TypeAdapter

class GsonRequestBodyConverter(
    private val gson: JsonSerializer,
    private val adapter: TypeAdapter<Any>
) : Converter<Any, Any> {
    override fun convert(value: Any): Any {
        val buffer = Buffer()
        // output stream backed by the buffer
        val writer = OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the writer flushes the chain into the buffer, so the buffer must not be read
        // before this line.
        jsonWriter.close()
        // Reading buffer.size bytes drains the whole buffer into one ByteString.
        return buffer.readByteString(buffer.size).toRequestBody(JSON_MEDIA_TYPE)
    }

    private companion object {
        private val JSON_MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }
}
