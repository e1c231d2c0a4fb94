/*
 * Turns a promo id and an optional thank-you page into data for a promo thank-you screen or a
 * follow-up dialog. The instance method picks the order type by matching the id against five fixed
 * ids, and on a match it copies the page's headline, description and button text. Any other id
 * gets resource texts instead. The static companion method builds dialog data straight from the
 * page texts, falling back to empty strings field by field.
 */
package app.promo.thankyou

import app.util.ListUtils
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageUi
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.ixdezo.android.domain.model.billing.PromoThankYouPageData
import com.ixdezo.android.domain.model.billing.SuperPowerState2DialogData

class PromoThankYouMapper {

    /**
     * A null page takes precedence over the id, so even a listed id yields EMPTY. Example: the
     * second listed id with a page whose headline is H gives SUPER_POWER with H as headline, the
     * start_playing resource in the third slot and the page's button text in the fourth.
     */
    fun toPromoThankYouPageData(promoId: String, ui: ThankYouPageUi?): PromoThankYouPageData {
        if (ui == null) {
            return PromoThankYouPageData.EMPTY
        }
        val buttonText: String = ui.buttonText
        val description = ui.description
        val headline: String = ui.headline
        if (promoId == "5d83916cae54539f12d901ed") {
            return PromoThankYouPageData(
                ListUtils.textOf(headline),
                ListUtils.textOf(description),
                ListUtils.resourceText(R.string.start_playing),
                ListUtils.textOf(buttonText),
                promoId,
                PromoOrderType.LIGHT_START,
            )
        }
        if (promoId == "61278495e1540ac891dccb4e") {
            return PromoThankYouPageData(
                ListUtils.textOf(headline),
                ListUtils.textOf(description),
                ListUtils.resourceText(R.string.start_playing),
                ListUtils.textOf(buttonText),
                promoId,
                PromoOrderType.SUPER_POWER,
            )
        }
        if (promoId == "64ad4a96e4b07101460517da") {
            return PromoThankYouPageData(
                ListUtils.textOf(headline),
                ListUtils.textOf(description),
                ListUtils.resourceText(R.string.start_playing),
                ListUtils.textOf(buttonText),
                promoId,
                PromoOrderType.PLUS,
            )
        }
        if (promoId == "68428e5bfe14caaa4cefafb1") {
            return PromoThankYouPageData(
                ListUtils.textOf(headline),
                ListUtils.textOf(description),
                ListUtils.resourceText(R.string.start_playing),
                ListUtils.textOf(buttonText),
                promoId,
                PromoOrderType.KINO_ULTRA,
            )
        }
        return if (promoId == "673bafd60c54517e1f6f3e04") {
            PromoThankYouPageData(
                ListUtils.textOf(headline),
                ListUtils.textOf(description),
                ListUtils.resourceText(R.string.start_playing),
                ListUtils.textOf(buttonText),
                promoId,
                PromoOrderType.NASNAGA,
            )
        } else {
            // Unlisted ids ignore the page texts entirely and use four resource strings with NONE,
            // so a non-null page for an unknown id still shows generic copy.
            PromoThankYouPageData(
                ListUtils.resourceText(R.string.promo_thank_you_title),
                ListUtils.resourceText(R.string.promo_thank_you_body),
                ListUtils.resourceText(R.string.start_playing),
                ListUtils.resourceText(R.string.promo_thank_you_dialog_support),
                promoId,
                PromoOrderType.NONE,
            )
        }
    }

    companion object {
        /**
         * Unlike the instance method there is no EMPTY result: a null page gives three empty texts
         * plus the promo_dialog_btn_home resource and the order id.
         */
        @JvmStatic
        fun toSuperPowerDialogData(promoOrderId: String, ui: ThankYouPageUi?): SuperPowerState2DialogData {
            val headline: String = ui?.headline ?: ""
            val headline2 = ListUtils.textOf(headline)
            val description: String = ui?.description ?: ""
            val description2 = ListUtils.textOf(description)
            val buttonText: String = ui?.buttonText ?: ""
            val buttonText2 = ListUtils.textOf(buttonText)
            return SuperPowerState2DialogData(headline2, description2, ListUtils.resourceText(R.string.promo_dialog_btn_home), buttonText2, promoOrderId)
        }
    }
}
