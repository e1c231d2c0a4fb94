package network.converter

import com.google.gson.Gson as JsonSerializer
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseBodyConverter(
    private val gson: JsonSerializer,
    private val adapter: TypeAdapter<Any>
) : Converter<ResponseBody, Any> {
    /**
     * Reads one JSON value from the body; content after it is an error. The body is closed either
     * way.
     */
    override fun convert(value: ResponseBody): Any? {
        val jsonReader = gson.newJsonReader(value.charStream())
        return value.use {
            val result = adapter.read(jsonReader)
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            result
        }
    }
}
