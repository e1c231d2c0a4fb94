/*
 * Inflates the promotional product layout into a focusable ConstraintLayout card, checks at
 * construction that every required child view exists, and exposes setters for its texts, promo
 * label and purchased state. The text views are held both in the binding and in cardViews. Title
 * and description are written straight to views held in cardViews, while subtitle and promo go
 * through cardViews' own methods. The background switches between a stroked drawable when
 * purchased and the promo drawable otherwise.
 */
package com.selletix.presentation.tv.packages.core.subscription.widget.widget.productcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.leanback.widget.c0
import com.kyivstar.tv.nonmarket.R
import app.ui.binding.PromotionalProductCardBinding
import app.tvplatform.findChildViewById
import app.tvplatform.setVisible

class PromotionalProductCard(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0){
    private val binding: PromotionalProductCardBinding
    private var purchased = false
    private val purchasedBackground = R.drawable.bg_payment_product_white_stroke
    private val defaultBackground = R.drawable.bg_payment_promo_product
    private val cardViews: c0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_promotional_product, this)
        // The guidelines and yellowLabel are looked up only so that a missing view fails here.
        // Their results are discarded.
        requireChild<Guideline>(R.id.bottomIndent)
        val endDate = requireChild<TextView>(R.id.endDate)
        requireChild<Guideline>(R.id.leftIndent)
        val paymentCurrency = requireChild<TextView>(R.id.paymentCurrency)
        val paymentDescription = requireChild<TextView>(R.id.paymentDescription)
        val paymentPrice = requireChild<TextView>(R.id.paymentPrice)
        val paymentSubTitle = requireChild<TextView>(R.id.paymentSubTitle)
        val paymentTitle = requireChild<TextView>(R.id.paymentTitle)
        val promoInfo = requireChild<TextView>(R.id.promoInfo)
        val promoLabel = requireChild<TextView>(R.id.promoLabel)
        requireChild<Guideline>(R.id.rightIndent)
        requireChild<Guideline>(R.id.topIndent)
        requireChild<FrameLayout>(R.id.yellowLabel)

        // Of these views, only promoLabel is read back later, in setPromoLabelVisible.
        binding = PromotionalProductCardBinding(
            this,
            endDate,
            paymentCurrency,
            paymentDescription,
            paymentPrice,
            paymentSubTitle,
            paymentTitle,
            promoInfo,
            promoLabel,
        )

        val restrictionPreviewItemPresenter = c0(13).apply {
            B = paymentTitle
            C = paymentSubTitle
            E = paymentDescription
            F = promoInfo
            G = endDate
        }
        cardViews = restrictionPreviewItemPresenter

        // The card can also hold focus in touch mode.
        isFocusable = true
        isFocusableInTouchMode = true

        // purchased is still false here, so construction always starts with the default
        // background.
        if (purchased) {
            setBackgroundResource(purchasedBackground)
        } else {
            setBackgroundResource(defaultBackground)
        }
    }

    // Looks up a view of the inflated layout; a missing one fails with its resource name
    private inline fun <reified T : View> requireChild(id: Int): T =
        findChildViewById(id, this) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    fun setDescription(description: String?) {
        // Writes to the paymentDescription view stored in cardViews. A null clears the text.
        cardViews.E.setText(description)
    }

    fun setPromo(promoPrice: String?) {
        cardViews.J(promoPrice)
    }

    fun setPromoLabelVisible(isVisible: Boolean) {
        with(binding) {
            // promoLabel is the one text view not held in cardViews, so it is reached through the
            // binding.
            promoLabel.setVisible(isVisible)
        }
    }

    fun setPurchased(isPurchased: Boolean) {
        // Keeps the flag and reapplies the same background choice used at construction.
        purchased = isPurchased
        if (purchased) {
            setBackgroundResource(purchasedBackground)
        } else {
            setBackgroundResource(defaultBackground)
        }
    }

    fun setSubTitle(productSubTitle: String?) {
        cardViews.K(productSubTitle)
    }

    fun setTitle(productTitle: String?) {
        // Writes to the paymentTitle view stored in cardViews.
        cardViews.B.setText(productTitle)
    }
}
