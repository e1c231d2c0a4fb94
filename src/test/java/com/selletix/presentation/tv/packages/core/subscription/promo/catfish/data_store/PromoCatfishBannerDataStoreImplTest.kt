package com.selletix.presentation.tv.packages.core.subscription.promo.catfish.data_store

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import promo.catfish.PromoCatfishBannerStore.lastShowTimeMapKey

/** When each catfish banner of the home screen was last shown, kept in the app's catfish preferences file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class PromoCatfishBannerDataStoreImplTest {
    private lateinit var store: PromoCatfishBannerDataStoreImpl

    @Before
    fun setUp() = runBlocking {
        store = PromoCatfishBannerDataStoreImpl(RuntimeEnvironment.getApplication())
        store.clearLastShowTime()
    }

    /** A recorded banner reads its time, another one 0 (never shown); clearing forgets every banner. */
    @Test
    fun readsEachBannersLastShowTimeAndClearForgetsAll() = runBlocking {
        store.saveValue(lastShowTimeMapKey, """{"nasnaga": 1700000000000, "kino_ultra": 5}""")
        assertEquals(1_700_000_000_000L, store.getCatfishLastShowTime("nasnaga"))
        assertEquals(0L, store.getCatfishLastShowTime("plus"))

        store.clearLastShowTime()
        assertEquals(0L, store.getCatfishLastShowTime("nasnaga"))
        assertEquals(emptyMap<String, Long>(), store.getBannerTimeMap())
    }

    /** A damaged stored map reads as empty, so every banner counts as never shown instead of failing. */
    @Test
    fun aDamagedMapReadsAsNeverShown() = runBlocking {
        store.saveValue(lastShowTimeMapKey, "not json")
        assertEquals(emptyMap<String, Long>(), store.getBannerTimeMap())
        assertEquals(0L, store.getCatfishLastShowTime("nasnaga"))
    }
}
