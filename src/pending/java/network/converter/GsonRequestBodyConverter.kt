package network.converter

import network.converter.BodyConverter

import co0.f0_2
import co0.l0_2

import com.bumptech.glide.d_2

import stream.OutputStreamSink

import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

import app.io.buffer.OkioBuffer

import com.google.gson.Gson as JsonSerializer
import json.PromoZoneRowPreviewCreator

class GsonRequestBodyConverter(
    private val gson: JsonSerializer,
    private val adapter: PromoZoneRowPreviewCreator
) : BodyConverter {
    /**
     * Serializes value to UTF-8 JSON and wraps the bytes as a request body with a JSON media type.
     */
    override fun convert(value: Any): Any {
        val buffer = OkioBuffer()
        // output stream backed by the buffer
        val writer = OutputStreamWriter(OutputStreamSink(buffer, 2), StandardCharsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer chain into the buffer, so it must run before the buffer is
        // read.
        jsonWriter.close()
        // Reads the whole buffer, which is empty after this read.
        return l0_2(JSON_MEDIA_TYPE, buffer.readByteString(buffer.size))
    }

    private companion object {
        private val JSON_MEDIA_TYPE: f0_2 = d_2.u("application/json; charset=UTF-8")
    }
}
