/*
 * Lets DataStore persist SessionConfigs as UTF-8 JSON text, supplying an all-null default when
 * nothing is stored yet.
 */
package app.sessionconfig

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer as DataStoreSerializer
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

internal object SessionConfigsDataSerializer : DataStoreSerializer<SessionConfigs> {
    private val defaultConfigs =
        SessionConfigs(
            sessionsEnabled = null,
            sessionSamplingRate = null,
            sessionTimeoutSeconds = null,
            cacheDurationSeconds = null,
            cacheUpdatedTimeSeconds = null,
        )

    override val defaultValue: SessionConfigs
        get() = defaultConfigs

    /**
     * Any failure, such as malformed JSON or a key unknown to SessionConfigs under the default
     * Json settings, is rethrown as CorruptionException, the exception DataStore uses for
     * unreadable stored data.
     */
    override suspend fun readFrom(stream: InputStream): SessionConfigs {
        return try {
            Json.decodeFromString(
                SessionConfigs.serializer(),
                stream
                    .readBytes()
                    .decodeToString(),
            )
        } catch (e: Exception) {
            throw CorruptionException("Cannot parse session configs", e)
        }
    }

    override suspend fun writeTo(
        value: SessionConfigs,
        stream: OutputStream,
    ) {
        val configsJson: String =
            Json.encodeToString(
                SessionConfigs.serializer(),
                value,
            )
        // The text is written as UTF-8 to match decodeToString in readFrom, which decodes UTF-8.
        stream.write(configsJson.toByteArray(Charsets.UTF_8))
    }
}
