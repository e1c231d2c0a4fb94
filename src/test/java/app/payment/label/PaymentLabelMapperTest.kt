package app.payment.label

import android.graphics.Color
import app.purchase.PurchaseInfo
import com.ixdezo.android.domain.model.content.preview.PaymentLabelUiResponseData
import com.kyivstar.tv.nonmarket.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tv.oneplusone.core.model.purchase.ProductType

/** The payment label an asset shows, asking to buy, subscribe or restore access. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentLabelMapperTest {
    private val context = RuntimeEnvironment.getApplication()
    private val mapper = PaymentLabelMapper(context)
    private val none = PaymentLabelUiResponseData("", Color.TRANSPARENT)

    /** A blocked item shows no label even if it asks for access, and access without a subscription needs none. */
    @Test
    fun blockedOrAccessibleShowsNoLabel() {
        assertEquals(none, mapper.mapSingle(PurchaseInfo(isBlocked = true, isEnabled = true, isSubscribed = true, productType = ProductType.START, hasAccess = false)))
        assertEquals(none, mapper.mapSingle(PurchaseInfo(isBlocked = false, isEnabled = true, isSubscribed = false, productType = ProductType.ALL, hasAccess = true)))
    }

    /** Subscribed to START without access asks to restore it; not subscribed, START asks to subscribe and any other product to buy. */
    @Test
    fun eachStateGetsItsLabelAndColor() {
        assertEquals(
            PaymentLabelUiResponseData(context.getString(R.string.asset_details_unlock_access), context.getColor(R.color.orange_500)),
            mapper.mapSingle(PurchaseInfo(isBlocked = false, isEnabled = true, isSubscribed = true, productType = ProductType.START, hasAccess = false))
        )
        assertEquals(
            PaymentLabelUiResponseData(context.getString(R.string.asset_subscription_title), context.getColor(R.color.primary_300)),
            mapper.mapSingle(PurchaseInfo(isBlocked = false, isEnabled = true, isSubscribed = false, productType = ProductType.START, hasAccess = false))
        )
        assertEquals(
            PaymentLabelUiResponseData(context.getString(R.string.asset_state_purchase_available), context.getColor(R.color.primary_300)),
            mapper.mapSingle(PurchaseInfo(isBlocked = false, isEnabled = true, isSubscribed = false, productType = ProductType.MANUFACTURER, hasAccess = false))
        )
    }
}
