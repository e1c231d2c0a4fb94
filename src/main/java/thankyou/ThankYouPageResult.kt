package thankyou

import com.ixdezo.android.domain.model.menu.service.ThankYouPage

/**
 * The thank-you page of a product, or null when the product has none.
 */
data class ThankYouPageResult(val thankYouPage: ThankYouPage?)
