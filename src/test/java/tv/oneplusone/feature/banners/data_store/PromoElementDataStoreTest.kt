package tv.oneplusone.feature.banners.data_store

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.ixdezo.android.domain.model.banner.promoBanner.PromoCooldownState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.oneplusone.feature.banners.data.type.BannerType

/** The cooldown a dismissed promo banner or popup is kept hidden by, in the app's preferences file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PromoElementDataStoreTest {
    @get:Rule val folder = TemporaryFolder()

    /** Each promo keeps its own state (ids in any case), a later save replaces only its own, clear forgets them all. */
    @Test
    fun keepsEachPromosCooldown() = runBlocking {
        val file = folder.newFolder().resolve("promo.preferences_pb")
        val store = PromoElementDataStoreImpl(PreferenceDataStoreFactory.create { file })
        assertEquals(PromoCooldownState.EMPTY, store.getState("main", "Promo1", BannerType.CATFISH))

        store.saveState("main", "Promo1", PromoCooldownState(1, 1000L), BannerType.CATFISH)
        store.saveState("main", "promo2", PromoCooldownState(2, 2000L), BannerType.POPUP)
        store.saveState("main", "PROMO1", PromoCooldownState(3, 3000L), BannerType.CATFISH)
        assertEquals(PromoCooldownState(3, 3000L), store.getState("main", "promo1", BannerType.CATFISH))
        assertEquals(PromoCooldownState(2, 2000L), store.getState("main", "Promo2", BannerType.POPUP))
        assertEquals(PromoCooldownState.EMPTY, store.getState("main", "promo2", BannerType.CATFISH))

        store.clear()
        assertEquals(PromoCooldownState.EMPTY, store.getState("main", "promo2", BannerType.POPUP))
    }
}
