/*
 * Builds debugFlow from the player debug store's DataStore data. Each value goes through a
 * FlowMappingCollector in mode 4, then a kind-0 FlowCollectorTask that carries this holder. The
 * result is passed, with the scope, the Eagerly start policy and DrmLicenseSource.REAL, to build
 * the state stream.
 */
package app.access

import app.firebase.MockedDrmLicenseMessageProvider
import app.flow.FlowMappingCollector
import com.ixdezo.tv.ui.settings.preferences.player.PlayerDebugDataStore
import kotlinx.coroutines.CoroutineScope as WorkScope
import debug.PlayerDebugViewDataStore as PlayerDebugViewStore
import kotlinx.coroutines.flow.SharingStarted as StartPolicy
import kotlinx.coroutines.flow.StateFlow as StateStream
import tv.oneplusone.player.core.helpers.drm.DrmLicenseSource

class PlayerDebugFlowHolder(
    val mockedDrmLicenseMessageProvider: MockedDrmLicenseMessageProvider,
    coroutineScope: WorkScope,
    playerDebugViewDataStore: PlayerDebugViewStore,
) {
    /**
     * The constructor argument must be a PlayerDebugDataStore, or the cast throws once the flow is
     * collected. mockedDrmLicenseMessageProvider is already assigned when this is passed.
     */
    val debugFlow: StateStream<Any?> = kotlinx.coroutines.flow.d_2.q(
        FlowCollectorTask(
            0,
            kotlinx.coroutines.flow.flow<Any?> {
                (playerDebugViewDataStore as PlayerDebugDataStore).dataStore.data.collect(FlowMappingCollector(this, 4))
            },
            this
        ),
        coroutineScope,
        StartPolicy.Eagerly,
        DrmLicenseSource.REAL
    )
}
