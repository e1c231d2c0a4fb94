package holders

import android.widget.TextView
import app.tvplatform.setVisible

/**
 * The text views of a product card; the optional lines (subtitle, promo info) show only when they
 * have text.
 */
class ProductViews {
    lateinit var paymentTitle: TextView
    lateinit var paymentSubTitle: TextView
    lateinit var paymentDescription: TextView
    lateinit var paymentPrice: TextView
    lateinit var paymentCurrency: TextView
    lateinit var promoInfo: TextView
    lateinit var endDate: TextView

    fun setSubtitleText(text: String?) {
        paymentSubTitle.text = text
        paymentSubTitle.setVisible(!text.isNullOrEmpty())
    }

    fun setPromoText(text: String?) {
        promoInfo.text = text
        promoInfo.setVisible(!text.isNullOrEmpty())
    }
}
