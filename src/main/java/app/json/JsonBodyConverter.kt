/*
 * Turns any object into a JSON request body: the supplied Moshi adapter writes it into an
 * in-memory Okio buffer, and the buffer's bytes become the body.
 */
package app.json

import retrofit2.Converter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer

/**
 * Class for converting json object to request body
 *
 * [adapter] generic adapter object
 */
class JsonBodyConverter(private val adapter: JsonAdapter<Any>) : Converter<Any, RequestBody> {
    override fun convert(value: Any): RequestBody {
        val buffer = Buffer()
        val writer = JsonWriter.of(buffer)
        adapter.toJson(writer, value)
        return buffer.readByteString().toRequestBody(JSON_MEDIA_TYPE)
    }

    companion object {
        /**
         * Every body built here carries this one content type.
         */
        private val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
