package debug

import kotlinx.coroutines.flow.Flow

/**
 * The player's debug switches kept on the device: the debug overlay, logging of player events and
 * the mocked DRM licence message.
 */
interface PlayerDebugViewDataStore {
    val debugPlayerViewFlow: Flow<Boolean>

    val logPlayerEventsFlow: Flow<Boolean>

    suspend fun setPlayerDebugViewEnabled(enabled: Boolean)

    suspend fun setPlayerLogEventsEnabled(enabled: Boolean)

    suspend fun setMockedDrmLicenseMessageEnabled(enabled: Boolean)
}
