/*
 * Keeps the latest playback metadata, passes each update to two observer lists and reports the
 * current network type as a label. `updateMetadata` stores the value before it calls any observer,
 * so observers reading `metadata` see the new value.
 */
package app.playback5

import com.brimetec.data.local.LocalStorage
import com.brimetec.data.local.ProfileManager
import com.brimetec.data.local.UserPrefsDecorator
import app.config.firebase.FirebaseModuleHolder
import app.connection.ConnectionMonitor
import metadata.MetadataObserver
import metadata.PlaybackMetadata
import java.util.concurrent.CopyOnWriteArrayList

class PlaybackSessionState(
    val userDefaultsStorage: UserPrefsDecorator,
    val profileManager: ProfileManager,
    val localStorage: LocalStorage,
    val networkConnectionManager: ConnectionMonitor,
    val remotePlayerEngineConfigProvider: FirebaseModuleHolder
) {

    val pendingListeners = mutableListOf<MetadataObserver>()
    /**
     * Iteration over this copy-on-write list walks a snapshot, so observers added or removed
     * during a notification leave that loop unchanged.
     */
    val listeners = CopyOnWriteArrayList<MetadataObserver>()
    var metadata: PlaybackMetadata? = null

    val networkType: String
        get() {
            // Only ids 1, 3 and 0 have labels. Id 2, any other id or no callback gives "Unknown".
            when (networkConnectionManager.findAvailableCallback()?.id) {
                1 -> {
                    return "Wi-Fi"
                }
                3 -> {
                    return "Ethernet"
                }
                0 -> {
                    return "Mobile"
                }
            }
            return "Unknown"
        }

    fun updateMetadata(metadata: PlaybackMetadata) {
        this.metadata = metadata

        // Pending observers are notified before the registered ones.
        for (listener in this.pendingListeners) {
            listener.onMetadataUpdated(metadata)
        }
        for (listener in this.listeners) {
            listener.onMetadataUpdated(metadata)
        }
    }

}
