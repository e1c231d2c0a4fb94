/*
 * Reads a live channel through the polymorphic Asset type and maps its access info to the domain
 * AssetAccessInfo with a ProductTypeMapper. The channel helper builds just the JSON each test
 * needs.
 */
package com.lordeLio.dto.assets.mapper

import com.fasterxml.jackson.databind.ObjectMapper
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.asset.AssetAccessInfoProduct
import com.ixdezo.android.domain.model.menu.service.Price
import com.lordeLio.dto.assets.Asset
import com.lordeLio.dto.assets.LiveChannel
import com.lordeLio.dto.purchase.mapper.ProductTypeMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.oneplusone.core.model.purchase.ProductType

/** An asset as the server sends it, read into the DTOs, and its access info mapped to the domain model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class AccessInfoMapperTest {
    private val mapper = ObjectMapper()

    /**
     * With null, the accessInfo key is left out entirely rather than sent as JSON null. The
     * LIVE_CHANNEL assetType selects the LiveChannel subtype, which is why the cast holds.
     */
    private fun channel(accessInfo: String?): LiveChannel {
        val info = if (accessInfo == null) "" else """, "accessInfo": $accessInfo"""
        val json = """{"assetType": "LIVE_CHANNEL", "assetId": "ch-1", "name": "News"$info}"""
        return mapper.readValue(json, Asset::class.java) as LiveChannel
    }

    @Test
    fun readsTheAssetAndMapsItsAccessInfo() {
        val channel = channel(
            """{"available": false,
                "availableProduct": {"price": {"amount": 49.99, "currency": "UAH"}, "productId": "pkg-1",
                                     "productType": "SVOD", "upaPromoProduct": true, "timeLeft": 3600},
                "purchasedProduct": {"productId": "pkg-0", "productType": "TVOD"}}"""
        )
        assertEquals("ch-1", channel.id)

        // The assertion below relies on AssetAccessInfo equality, so every field of both products
        // must match.
        val info = channel.accessInfo.toDomain(ProductTypeMapper())
        assertEquals(
            AssetAccessInfo(
                available = false,
                availableProduct = AssetAccessInfoProduct(Price(49, "UAH"), "pkg-1", ProductType.SVOD, true, 3600L),
                // a product sent without a price keeps none
                purchasedProduct = AssetAccessInfoProduct(null, "pkg-0", ProductType.TVOD, false, null)
            ),
            info
        )
    }

    @Test
    fun noAccessInfoMapsToNullAndAnUnknownProductTypeIsRefused() {
        // A missing accessInfo maps to null, not to an empty access info object.
        assertNull(channel(null).accessInfo.toDomain(ProductTypeMapper()))
        val odd = channel("""{"available": true, "availableProduct": {"productId": "x", "productType": "BUNDLE"}}""")
        assertThrows(IllegalArgumentException::class.java) { odd.accessInfo.toDomain(ProductTypeMapper()) }
    }
}
