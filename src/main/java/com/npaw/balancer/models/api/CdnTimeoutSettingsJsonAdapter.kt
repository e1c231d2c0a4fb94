/*
 * Reads and writes CdnTimeoutSettings as JSON through Moshi, mapping the JSON key
 * apiWaitTimeMilliseconds to the decisionCallWaitTime property. fromJson records each present key
 * as a cleared bit in a mask. With all three present it calls the primary constructor; otherwise
 * it uses a cached reflective default-arguments constructor that fills in the data class defaults
 * for missing keys. toJson writes every property under its JSON key.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CdnTimeoutSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<CdnTimeoutSettings>() {

    /**
     * These are JSON keys, not property names, and their order gives the indexes 0 to 2 handled in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "connectTimeoutMilliseconds",
            "readTimeoutMilliseconds",
            "apiWaitTimeMilliseconds",
        )

    /**
     * Used for both Int timeouts.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "connectTimeoutMilliseconds")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet<Annotation>(), "decisionCallWaitTime")

    /**
     * Cached by the first fromJson call that meets a missing key; volatile so other threads see
     * the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<CdnTimeoutSettings>? = null
    override fun fromJson(reader: JsonReader): CdnTimeoutSettings {
        var connectTimeoutMilliseconds: Int? = 0
        var readTimeoutMilliseconds: Int? = 0
        var decisionCallWaitTime: Long? = 0L

        // A set bit means the property was absent and its default value applies
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys come back as -1 and are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    connectTimeoutMilliseconds =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "connectTimeoutMilliseconds",
                            "connectTimeoutMilliseconds",
                            reader,
                        )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    readTimeoutMilliseconds =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "readTimeoutMilliseconds",
                            "readTimeoutMilliseconds",
                            reader,
                        )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // The error reports both the property name and the JSON key, since the two
                    // differ for this field.
                    decisionCallWaitTime =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "decisionCallWaitTime",
                            "apiWaitTimeMilliseconds",
                            reader,
                        )
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0, 1 and 2 were all cleared. If only readTimeoutMilliseconds arrived,
        // mask0 is -3, so the default-arguments path supplies 10_000 and 30_000 around the parsed
        // read timeout.
        if (mask0 == -8) {
            return CdnTimeoutSettings(
                connectTimeoutMilliseconds!!,
                readTimeoutMilliseconds!!,
                decisionCallWaitTime!!,
            )
        } else {
            val localConstructor: Constructor<CdnTimeoutSettings> =
                this.constructorRef ?: CdnTimeoutSettings::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // mask0 tells the synthetic constructor which arguments to replace with defaults; null
            // fills its marker parameter.
            return localConstructor.newInstance(connectTimeoutMilliseconds, readTimeoutMilliseconds, decisionCallWaitTime, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CdnTimeoutSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connectTimeoutMilliseconds")
        intAdapter.toJson(writer, value.connectTimeoutMilliseconds)
        writer.name("readTimeoutMilliseconds")
        intAdapter.toJson(writer, value.readTimeoutMilliseconds)
        // Written under the JSON key so the output reads back through options index 2.
        writer.name("apiWaitTimeMilliseconds")
        longAdapter.toJson(writer, value.decisionCallWaitTime)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CdnTimeoutSettings)"
    }
}
