/*
 * A focusable card view that inflates its own layout, hands its text views to a ProductViews
 * holder, and switches its background between a promo drawable and a purchased drawable. Callers
 * fill it through the setters. Title and description are written straight to the views, while
 * subtitle and promo text go through ProductViews helpers. setPurchased is the only way to change
 * the background after construction.
 */
package com.ixdezo.tv.common.widget.productcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.kyivstar.tv.nonmarket.R
import databinding.PromotionalProductBinding
import holders.ProductViews
import app.tvplatform.ViewUtils

class PromotionalProductCard : ConstraintLayout {

    private val binding: PromotionalProductBinding
    private val purchasedBackgroundRes = R.drawable.bg_payment_product_white_stroke
    private val promoBackgroundRes = R.drawable.bg_payment_promo_product

    val views = ProductViews()

    private var purchased: Boolean = false

    /**
     * The layout must be inflated into this view before bind runs, because bind looks up the child
     * views inside it.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.view_promotional_product, this)
        binding = PromotionalProductBinding.bind(this)
        // The views are copied into the public holder so outside code can reach them without the
        // binding.
        views.apply {
            paymentTitle = binding.paymentTitle
            paymentSubTitle = binding.paymentSubTitle
            paymentDescription = binding.paymentDescription
            paymentPrice = binding.paymentPrice
            paymentCurrency = binding.paymentCurrency
            promoInfo = binding.promoInfo
            endDate = binding.endDate
        }
        isFocusable = true
        isFocusableInTouchMode = true
        // purchased is still false here, so every new card starts with the promo background.
        if (purchased) {
            setBackgroundResource(purchasedBackgroundRes)
        } else {
            setBackgroundResource(promoBackgroundRes)
        }
    }

    fun setTitle(title: String?) {
        views.paymentTitle.text = title
    }

    fun setSubTitle(subtitle: String?) {
        views.setSubtitleText(subtitle)
    }

    fun setDescription(description: String?) {
        views.paymentDescription.text = description
    }

    fun setPromo(promo: String?) {
        views.setPromoText(promo)
    }

    fun setPromoLabelVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.promoLabel, visible)
    }

    /**
     * The background is set again on every call, even if the flag has not changed.
     */
    fun setPurchased(isPurchased: Boolean) {
        this.purchased = isPurchased
        if (purchased) {
            setBackgroundResource(purchasedBackgroundRes)
        } else {
            setBackgroundResource(promoBackgroundRes)
        }
    }
}
