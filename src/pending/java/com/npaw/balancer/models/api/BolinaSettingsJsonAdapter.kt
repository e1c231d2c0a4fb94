/*
 * Moshi adapter for BolinaSettings and its two Int properties, minimumQualityRequired and
 * activationThreshold. fromJson clears one mask bit per key found, ignores unknown keys and
 * rejects explicit nulls. When both keys were read it calls the primary constructor with named
 * arguments. Otherwise it reflects once for the default-arguments constructor, caches it, and lets
 * the mask select which defaults of BolinaSettings apply. toJson writes both properties.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BolinaSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BolinaSettings>() {

    /**
     * Index 0 is minimumQualityRequired and 1 is activationThreshold, matching the branches and
     * mask bits in fromJson.
     */
    private val options = JsonReader.Options.of("minimumQualityRequired", "activationThreshold")

    private val intAdapter = moshi.adapter(Int::class.java, emptySet(), "minimumQualityRequired")

    /**
     * Volatile cache of the default-arguments constructor, filled by the first object that lacks a
     * key.
     */
    @Volatile
    private var constructorRef: Constructor<BolinaSettings>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BolinaSettings)"
    }

    override fun fromJson(reader: JsonReader): BolinaSettings {
        var minimumQualityRequired: Int? = 0
        var activationThreshold: Int? = 0
        // A set bit means the property was absent and its default value applies
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    minimumQualityRequired =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "minimumQualityRequired",
                            "minimumQualityRequired",
                            reader,
                        )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    activationThreshold =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "activationThreshold",
                            "activationThreshold",
                            reader,
                        )
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared. An object with only activationThreshold leaves mask0
        // at -3, so minimumQualityRequired comes from its declared default.
        if (mask0 == -4) {
            return BolinaSettings(
                minimumQualityRequired = minimumQualityRequired!!,
                activationThreshold = activationThreshold!!,
            )
        }

        // Some properties are missing: use the synthetic constructor that fills in defaults
        val localConstructor =
            constructorRef ?: BolinaSettings::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // Arguments follow the constructor signature above: the two values, the mask, then null
        // for the marker.
        return localConstructor.newInstance(
            minimumQualityRequired,
            activationThreshold,
            mask0,
            null,
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe handles
     * that case.
     */
    override fun toJson(writer: JsonWriter, value: BolinaSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimumQualityRequired")
        intAdapter.toJson(writer, value.minimumQualityRequired)
        writer.name("activationThreshold")
        intAdapter.toJson(writer, value.activationThreshold)
        writer.endObject()
    }
}
