package storage

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import app.di.PlayerSettings
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/** Reads and writes the player-settings proto file; an empty file reads as the default message. */
private object PlayerSettingsSerializer : Serializer<PlayerSettings> {
    override val defaultValue: PlayerSettings
        get() = PlayerSettings.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): PlayerSettings {
        try {
            return PlayerSettings.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read player settings", e)
        }
    }

    override suspend fun writeTo(t: PlayerSettings, output: OutputStream) {
        t.writeTo(output)
    }
}

// One delegate per file name for the whole process, however many holders are made.
private val Context.playerSettingsDataStore: DataStore<PlayerSettings> by dataStore(
    fileName = "player_settings.pb",
    serializer = PlayerSettingsSerializer
)

/**
 * Gives PlaybackSettingsStore the player-settings data store, a Context extension read inside
 * with(holder) { context.settingsHolderStore }.
 */
class SettingsHolder(val context: Context) {
    val Context.settingsHolderStore: DataStore<PlayerSettings>
        get() = playerSettingsDataStore
}
