/*
 * Turns a possibly null remote player configuration into a PlayerConfiguration by choosing a
 * manifest source from its manifest string; mapSingle is the Mapper entry point and hands that
 * choice to resolveManifest.
 */
package app.player.manifest

import com.ixdezo.config.firebase.model.player.config.PlayerConfigurationConfig
import app.subscription3.ExoManifest
import app.subscription3.HardCodeDynamicManifest
import app.subscription3.HardcodedManifest as HardCodeManifest
import com.ixdezo.android.payment.data.Mapper
import app.subscription3.ManifestSource as PlayerManifest
import app.player3.PlayerConfiguration

internal class PlayerManifestMapper : Mapper<PlayerConfigurationConfig?, PlayerConfiguration> {
    private fun resolveManifest(config: PlayerConfigurationConfig?): PlayerManifest {
        return when {
            // A missing config or manifest falls back to the m3u8 hardcoded source, as does any
            // unmatched string, e.g. "foo" gives HardCodeManifest("hardcode_m3u8"); past this
            // branch config is smart-cast to non-null.
            config?.manifest == null                  -> HardCodeManifest("hardcode_m3u8")
            config.manifest == "resolve_dynamic"      -> HardCodeDynamicManifest
            config.manifest == "resolve_exo"          -> ExoManifest
            config.manifest.startsWith("hardcode_")   -> HardCodeManifest(config.manifest)
            else                                      -> HardCodeManifest("hardcode_m3u8")
        }
    }

    override fun mapSingle(value: PlayerConfigurationConfig?): PlayerConfiguration {
        return PlayerConfiguration(resolveManifest(value))
    }
}
