/*
 * Converts CdnBandwidthEstimationSettings to and from JSON with Moshi. fromJson walks the object's
 * keys and matches each against a fixed name table. It reads each known value through a shared
 * Double or Long adapter and records in a bit mask which properties it saw. When all three were
 * present it calls the primary constructor; otherwise it uses Kotlin's default-arguments
 * constructor, looked up by reflection once and cached, so absent keys take the data class
 * defaults. toJson writes all three keys every time.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CdnBandwidthEstimationSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CdnBandwidthEstimationSettings>() {

    /**
     * Key order here fixes the indexes selectName returns: 0, 1 and 2 pick the branches in
     * fromJson, so reordering these names means reordering those branches and their mask bits too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "lastMeasurementWeight",
            "minimumDurationSinceLastUsedForTrialMilliseconds",
            "maximumRelativeDeltaForTrial",
        )

    /**
     * Serves both Double properties, lastMeasurementWeight and maximumRelativeDeltaForTrial.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet<Annotation>(), "lastMeasurementWeight")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet<Annotation>(), "minimumDurationSinceLastUsedForTrialMilliseconds")

    @Volatile
    private var constructorRef: Constructor<CdnBandwidthEstimationSettings>? = null

    override fun fromJson(reader: JsonReader): CdnBandwidthEstimationSettings {
        var lastMeasurementWeight: Double? = 0.0
        var minimumDurationSinceLastUsedForTrialMilliseconds: Long? = 0L
        var maximumRelativeDeltaForTrial: Double? = 0.0

        // A set bit means the property was absent and its default value applies
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the table,
            // which is skipped together with its value so unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws through Util.unexpectedNull rather than falling
                    // back to the default value.
                    lastMeasurementWeight =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lastMeasurementWeight",
                            "lastMeasurementWeight",
                            reader,
                        )
                    // Clears bit 0 to mark this property as present; bits 1 and 2 play the same
                    // role in the branches below.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    minimumDurationSinceLastUsedForTrialMilliseconds = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "minimumDurationSinceLastUsedForTrialMilliseconds",
                            "minimumDurationSinceLastUsedForTrialMilliseconds",
                            reader,
                        )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    maximumRelativeDeltaForTrial = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maximumRelativeDeltaForTrial",
                        "maximumRelativeDeltaForTrial",
                        reader,
                    )
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning every key was seen. Example: if only
        // lastMeasurementWeight arrived, mask0 is -2, bits 1 and 2 stay set, and the else branch
        // runs.
        if (mask0 == -8) {
            return CdnBandwidthEstimationSettings(
                lastMeasurementWeight!!,
                minimumDurationSinceLastUsedForTrialMilliseconds!!,
                maximumRelativeDeltaForTrial!!,
            )
        } else {
            // The synthetic constructor takes the three values, the mask and a marker, and for
            // each set bit it substitutes the declared default, so in the -2 example 30000 and
            // 0.20 apply while the parsed weight is kept.
            val localConstructor: Constructor<CdnBandwidthEstimationSettings> =
                this.constructorRef ?: CdnBandwidthEstimationSettings::class.java.getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter, which only
            // distinguishes this constructor's signature from the primary one.
            return localConstructor.newInstance(
                lastMeasurementWeight,
                minimumDurationSinceLastUsedForTrialMilliseconds,
                maximumRelativeDeltaForTrial,
                mask0,
                null,
            )
        }
    }

    /**
     * Rejects null because this adapter writes only objects; all three fields are written every
     * time, so output carries explicit values even where they equal the defaults.
     */
    override fun toJson(writer: JsonWriter, value: CdnBandwidthEstimationSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastMeasurementWeight")
        doubleAdapter.toJson(writer, value.lastMeasurementWeight)
        writer.name("minimumDurationSinceLastUsedForTrialMilliseconds")
        longAdapter.toJson(writer, value.minimumDurationSinceLastUsedForTrialMilliseconds)
        writer.name("maximumRelativeDeltaForTrial")
        doubleAdapter.toJson(writer, value.maximumRelativeDeltaForTrial)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CdnBandwidthEstimationSettings)"
    }
}
