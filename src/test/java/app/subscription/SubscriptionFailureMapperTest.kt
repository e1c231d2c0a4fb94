package app.subscription

import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionNavigationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The failure dialog a package or tariff order shows for the server's error code. */
class SubscriptionFailureMapperTest {
    private fun failure(code: Int, isPrimary: Boolean = true, bundle: Boolean = false) =
        SubscriptionFailureMapper.createOrderFailure(code, "pkg-1", "msg", PromoOrderType.LIGHT_START, isPrimary, bundle)

    /** Not enough money leads a non-primary account to top-up; a provider mismatch opens the package advice with its code and product; unknown codes have no dialog. */
    @Test
    fun mapsTheOrderErrorToItsDialog() {
        assertEquals(SubscriptionNavigationEvent.NavigateBack, failure(112)!!.closeButtonActionEvent)
        val topUp = failure(112, isPrimary = false)!!
        assertEquals(SubscriptionNavigationEvent.TopUpAccount, topUp.closeButtonActionEvent)
        assertEquals(R.string.fttb_purchase_failure_not_enough_money_button, topUp.negativeButtonText)

        val advice = failure(126)!!
        assertEquals(SubscriptionNavigationEvent.OpenSubscriptionCallback(SubscriptionCallbackType.SubscriptionPackageAdvice), advice.closeButtonActionEvent)
        assertEquals(126 to "pkg-1", advice.statusCode to advice.productId)

        assertEquals(R.string.info_dialog_failure_bundle_partial_activation_button, failure(110, bundle = true)!!.negativeButtonText)
        assertNull(failure(999))
    }
}
