package app.player.manifest

import app.subscription3.ExoManifest
import app.subscription3.HardCodeDynamicManifest
import app.subscription3.HardcodedManifest
import com.ixdezo.config.firebase.model.player.config.PlayerConfigurationConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The manifest source the VOD and live player is configured with from the remote player config. */
class PlayerManifestMapperTest {
    private val mapper = PlayerManifestMapper()

    private fun hardcoded(config: PlayerConfigurationConfig?) =
        (mapper.mapSingle(config).manifest as HardcodedManifest).value

    /** The two resolve values pick their resolver, and a hardcode_ value passes through unchanged. */
    @Test
    fun namedManifestsAreKept() {
        assertSame(ExoManifest, mapper.mapSingle(PlayerConfigurationConfig("resolve_exo")).manifest)
        assertSame(HardCodeDynamicManifest, mapper.mapSingle(PlayerConfigurationConfig("resolve_dynamic")).manifest)
        assertEquals("hardcode_dash", hardcoded(PlayerConfigurationConfig("hardcode_dash")))
    }

    /** No config, and a value of no known kind, fall back to the hardcode_m3u8 manifest. */
    @Test
    fun missingOrUnknownFallsBackToM3u8() {
        assertEquals("hardcode_m3u8", hardcoded(null))
        assertEquals("hardcode_m3u8", hardcoded(PlayerConfigurationConfig("dash")))
    }
}
