package com.lordeLio.dto.assets.mapper.sport

import com.fasterxml.jackson.databind.ObjectMapper
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.lordeLio.dto.assets.Asset
import com.lordeLio.dto.assets.SportEventResponse
import com.lordeLio.dto.assets.mapper.PaymentLabelResponseMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.oneplusone.core.model.purchase.ProductType

/** The payment label a sport event is shown with, from its access info as the server sends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SportEventPaymentLabelMapperTest {
    private fun event(accessInfo: String) = ObjectMapper().readValue(
        """{"assetType": "SPORT_EVENT", "assetId": "ev-1", "name": "Final"$accessInfo}""", Asset::class.java
    ) as SportEventResponse

    /** A product on offer wins over a purchased one; a purchased one carries its time left and access; none is the free default. */
    @Test
    fun labelsTheEventByItsProducts() {
        val mapper = SportEventPaymentLabelMapper(PaymentLabelResponseMapper())
        assertEquals(
            PaymentLabel(ProductType.TVOD, "pkg-1", 0L, false),
            mapper.mapSingle(event(""", "accessInfo": {"available": true, "availableProduct": {"productId": "pkg-1", "productType": "TVOD_ONLY"},
                "purchasedProduct": {"productId": "pkg-0", "productType": "SVOD", "timeLeft": 3600}}"""))
        )
        assertEquals(
            PaymentLabel(ProductType.SVOD, "pkg-0", 3600L, true),
            mapper.mapSingle(event(""", "accessInfo": {"available": true, "purchasedProduct": {"productId": "pkg-0", "productType": "BUNDLE", "timeLeft": 3600}}"""))
        )
        assertEquals(PaymentLabel.DEFAULT, mapper.mapSingle(event("")))
    }
}
