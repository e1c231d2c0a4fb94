/*
 * Chooses a MIME resolution strategy from the remote player config and publishes it in
 * strategyState. The state stays null until the first config emission arrives. Collection runs in
 * the supplied scope for as long as that scope lives.
 */
package tv.oneplusone.player.core.helpers.manifest

import com.ixdezo.config.firebase.module.RemoteConfigFacade
import app.subscription3.ExoManifest
import app.subscription3.HardCodeDynamicManifest
import app.subscription3.HardcodedManifest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import player.media.mime.ExtensionMimeResolver
import player.media.mime.StringResolver as MimeResolver
import player.media.mime.UrlMimeResolver

class ManifestStrategySelector(
    remoteConfigFacade: RemoteConfigFacade,
    scope: CoroutineScope
) {
    val strategyState = MutableStateFlow<MimeResolver?>(null)

    init {
        // Only the first received configuration decides the strategy
        remoteConfigFacade.remoteConfigsHolder.playerConfig.onEach {
            // Later emissions fail the null check and are dropped. For example, if the first
            // emission is ExoManifest, the state becomes UrlMimeResolver(1), and a later
            // HardcodedManifest leaves it unchanged. A resolver is still built for every emission,
            // even when it is discarded.
            strategyState.compareAndSet(
                null, when (val manifest = it.manifest) {
                    HardCodeDynamicManifest -> UrlMimeResolver(0)
                    ExoManifest -> UrlMimeResolver(1)
                    is HardcodedManifest -> ExtensionMimeResolver(manifest.value.removePrefix(
                        HARDCODE_PREFIX
                    ))
                }
            )
        }.launchIn(scope)
    }

    companion object {
        /**
         * This prefix is stripped before the value reaches ExtensionMimeResolver, so
         * "hardcode_abc" becomes "abc". A value without the prefix passes through unchanged.
         */
        private const val HARDCODE_PREFIX = "hardcode_"
    }

}
