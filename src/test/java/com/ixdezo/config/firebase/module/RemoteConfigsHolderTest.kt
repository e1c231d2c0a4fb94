package com.ixdezo.config.firebase.module

import app.data.DataProvider
import app.logging2.LogSenderFactory
import app.logging5.DataProviderHolder
import app.logging5.ElasticSearchReporter
import app.player.manifest.PlayerManifestMapper
import app.remoteconfig.types.RemoteConfigModule
import com.brimetec.data.local.ProfileManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdezo.android.data.util.logger.LogSenderType
import com.ixdezo.config.firebase.model.catfish.PromoCatfishBannerLockedUpPeriod
import fallback.PlayerFallbackMapper
import log.Loggers
import logger.ConsoleLogger
import mapper.PromoCatfishBannerLockedUpPeriodMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import tv.oneplusone.core.common.resources.PopcornTimePeriod
import tv.oneplusone.core.common.resources.PopcornTimeUnit

/**
 * The remote config values the start loads into RemoteConfigsHolder, read through the Firebase Remote Config
 * stand-in: each key is parsed when onUpdate names it, as fetchConfigs does after the fetch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class RemoteConfigsHolderTest {
    private val firebase = FirebaseRemoteConfig.getInstance()
    private lateinit var holder: RemoteConfigsHolder

    @Before
    fun setUp() {
        // As App.onCreate does first: the loggers that Logger2 (called by onUpdate) writes through.
        val noData = object : DataProvider {
            override val profileManager: ProfileManager get() = throw UnsupportedOperationException()
            override val wildfireHeader: DataProvider.Headers get() = throw UnsupportedOperationException()
            override fun userId(): String? = null
            override fun subscriberType(): String? = null
            override fun profileType(): String? = null
            override fun isAuthorized() = "false"
            override fun deviceConnectionType(): String? = null
        }
        val reporter = ElasticSearchReporter(
            Retrofit.Builder().baseUrl("http://127.0.0.1/").build(), DataProviderHolder(noData), { it })
        Loggers.loggerFactory = LogSenderFactory(reporter, ConsoleLogger())
        Loggers.logger = Loggers.loggerFactory.getLogger(LogSenderType.DEFAULT)
        // As the app's component builds it.
        holder = RemoteConfigsHolder(
            RemoteConfigModule(PromoCatfishBannerLockedUpPeriodMapper(), firebase), PlayerFallbackMapper(), PlayerManifestMapper())
    }

    @After
    fun tearDown() {
        firebase.reset()
    }

    private fun update(key: String, value: String) {
        firebase.setDefaultsAsync(mapOf<String, Any>(key to value))
        holder.onUpdate(setOf(key))
    }

    /** The catfish banners' lock-up periods: an empty map falls back to one day per banner, a given one is mapped. */
    @Test
    fun catfishLockUpPeriodsFallBackToTheDefaultWhenEmpty() {
        update("promo_catfish_locked_up_period_map", "{}")
        assertEquals(PromoCatfishBannerLockedUpPeriod.DEFAULT, holder.promoCatfishLockedUpPeriod)

        update("promo_catfish_locked_up_period_map", """{"nasnaga": {"timeUnit": "hours", "value": 3}}""")
        assertEquals(
            mapOf("nasnaga" to PopcornTimePeriod(PopcornTimeUnit(PopcornTimeUnit.TimeUnit.HOURS), 3L)),
            holder.promoCatfishLockedUpPeriod!!.periodMap,
        )
    }

    /** The VOD player's VAST ad configs keep only the enabled entries (an entry without "is" is off); blank gives none. */
    @Test
    fun vastConfigsKeepOnlyTheEnabledEntries() {
        update("vast_config", """{"l_c": [{"is": true, "tg_c": {}}, {"is": false, "tg_c": {}}, {"tg_c": {}}]}""")
        assertEquals(3, holder.adConfigGlobal!!.configs.size)
        assertEquals(listOf(true), holder.vastConfigs!!.map { it.enabled })

        update("vast_config", " ")
        assertNull(holder.adConfigGlobal)
        assertNull(holder.vastConfigs)
    }
}
