package app.firebase

import app.misc.UnavailableAssetSpPlusBundleRemoteConfig
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import com.ixdezo.config.firebase.module.RemoteConfigsHolder

/** Gives the payment screens the remote configs of [configSource]. */
class RemoteConfigRepository(val configSource: RemoteConfigFacade)

/** Whether the super power plus bundle is offered, and for which assets. */
data class SuperPowerBundleConfig(val isEnabled: Boolean, val assetIds: List<String>)

val RemoteConfigFacade.configsHolder: RemoteConfigsHolder
    get() = remoteConfigsHolder

/** The super power plus bundle config; before it is received it is disabled with no assets. */
val RemoteConfigsHolder.superPowerBundleConfig: SuperPowerBundleConfig
    get() {
        val config = androidUnavailableAssetConfig ?: UnavailableAssetSpPlusBundleRemoteConfig()
        return SuperPowerBundleConfig(config.enabled, config.channelIds)
    }
