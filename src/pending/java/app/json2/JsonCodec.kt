/*
 * Encodes values to JSON strings and decodes them back, usually through the shared instance.
 * Encoding borrows a char buffer from a shared pool and has JsonStreamEncoder write in object
 * mode. The builder is released in finally even when encoding throws. Decoding reads one value
 * with StreamingJsonDecoder and fails if any token follows it.
 */
package app.json2

import androidx.room.x_2
import app.json3.ProtoDefaults
import app.player.JsonLexer
import app.settings.ConfigMap
import app.settings.Defaults
import buffers.BufferDeque
import com.google.android.gms.internal.measurement.k4_2
import app.dispatch6.Dispatcher
import jsonencoder.JsonStreamEncoder
import jsonsettings.JsonSettings
import kotlinx.serialization.json.internal.StreamingJsonDecoder
import kotlinx.serialization.json.internal.WriteMode
import serial.ValueSerializer

class JsonCodec {
    val json: JsonSettings = JsonSettings()
    val serializersModule: ConfigMap = Defaults.EMPTY
    val dispatcher: Dispatcher = Dispatcher(14)

    fun encodeToString(serializer: ValueSerializer, value: Any?): String {
        val sb = x_2(22, false)
        val pool = ProtoDefaults.charArrayPool
        var buffer: CharArray? = null
        // Reuse a pooled char buffer when one is available
        synchronized(pool) {
            // The pool lock covers both the deque and A, which drops by the taken buffer's length.
            // When the deque is empty, a new 128-char array is used instead.
            val deque = pool.B as BufferDeque
            val taken = (if (deque.isEmpty()) null else deque.removeLast()) as CharArray?
            if (taken != null) {
                pool.A -= taken.size
                buffer = taken
            }
        }
        sb.C = buffer ?: CharArray(128)
        try {
            val mode = WriteMode.OBJ
            // A fresh cache with one slot per WriteMode entry is made on each call.
            val modeReuseCache = arrayOfNulls<JsonStreamEncoder>(WriteMode.entries.size)
            val composer = k4_2(sb, 15, false)
            JsonStreamEncoder(composer, this, mode, modeReuseCache).encodeValue(serializer, value)
            return sb.toString()
        } finally {
            // Runs whether encoding succeeds or throws, and only after the string has been built.
            sb.o()
        }
    }

    fun decodeFromString(deserializer: ValueSerializer, string: String): Any? {
        val src = JsonLexer(string)

        val reader = StreamingJsonDecoder(this, WriteMode.OBJ, src, deserializer.descriptor())
        val inputObject: Any? = reader.j(deserializer)

        // 10 is the end-of-input token
        if (src.peekToken() != 10) {
            // Any trailing content, such as a second value, makes the lexer fail. The message
            // quotes the character just before the current position.
            src.fail("Expected EOF after parsing, but had " + string[src.currentPosition - 1] + " instead")
        }
        return inputObject
    }

    companion object {
        /**
         * The codec is created once, with its settings and dispatcher, and shared by every caller.
         */
        @JvmField
        val instance: JsonCodec = JsonCodec()
    }
}
