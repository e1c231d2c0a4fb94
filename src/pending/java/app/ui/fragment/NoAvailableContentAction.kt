/*
 * Handles fragment observer results for the no-available-content screen, with kind deciding how
 * value is cast and used. Kind 0 toggles a container and the shared-element state on a focus flag.
 * Kind 1 takes a one-shot event and shows an InfoDialog. Kind 2 fills the offer card from a
 * subscription item, and kind 3 shows a Failure through the error handler. Any other kind sets an
 * Int activity result and finishes; every branch casts with as, so a value of another type throws.
 */
package app.ui.fragment

import android.graphics.Paint
import android.os.Bundle
import app.durationmap.SuggestionSubscriptionUi
import app.tvplatform.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.ViewVisibility
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.InfoDialog
import com.selletix.presentation.tv.packages.core.subscription.noavailable.NoAvailableContentFragment
import com.ixdezo.android.domain.exception.Failure
import r40.SettingsAction
import zk.ConsumableEvent

class NoAvailableContentAction(val fragment: NoAvailableContentFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A true flag hides the container as gone and calls b on sharedElementState. A
                // false flag shows it and calls a.
                val isFocused = value as Boolean
                val progressButton = fragment.layout.noAvailableContainerView
                ViewUtils.setVisibleOrGone(progressButton, !isFocused)
                if (isFocused) {
                    fragment.sharedElementState.b()
                } else {
                    fragment.sharedElementState.a()
                }
            }
            1 -> {
                // A null result from consume skips the dialog and the focus change. A non-null
                // result that is not a SettingsAction throws.
                val event = (value as ConsumableEvent<*>).consume() as SettingsAction?
                if (event != null) {
                    val infoDialog = InfoDialog()
                    val bundle = Bundle()
                    bundle.putBoolean("key_navigation", true)
                    bundle.putString("key_type", null)
                    infoDialog.arguments = bundle
                    infoDialog.x1(25, fragment)
                    infoDialog.show(fragment.parentFragmentManager, InfoDialog::class.toString())
                    // A successful order hides the image view before focus moves to the title
                    // view. Any other event only moves focus.
                    if (event is SubscriptionEvent.OrderResult.Success) {
                        ViewVisibility.hide(fragment.layout.imageView)
                        fragment.layout.titleView.requestFocus()
                    } else {
                        fragment.layout.titleView.requestFocus()
                    }
                }
            }
            2 -> {
                val item = (value as ConsumableEvent<*>).content as SuggestionSubscriptionUi
                val url = item.imageUrl
                val nameProduct = item.name
                val oldPrice = item.oldPrice
                val width =
                    fragment.resourcesProvider.context.resources.getDimensionPixelSize(
                        R.dimen.settings_subscription_image_width
                    )
                val height =
                    fragment.resourcesProvider.context.resources.getDimensionPixelSize(
                        R.dimen.settings_subscription_image_height
                    )
                val context = fragment.requireContext()
                val glideRequest = Glide.with(context)
                // Plain HTTP image links are loaded over HTTPS
                val request = if (url.startsWith("http://", false)) {
                    val replacedUrl = url.replace("http://", "https://")
                    glideRequest.load(replacedUrl)
                } else {
                    glideRequest.load(url)
                }
                request
                    .override(width, height)
                    .f(R.drawable.placeholder_asset_promo)
                    .into(fragment.layout.extraView.firstView)
                fragment.layout.extraView.fifthView.text = nameProduct
                // An empty oldPrice leaves the promo label, old price and price colors as they
                // were. A non-empty one recolors the price and suffix, shows the promo label and
                // strikes through the old price by OR-ing STRIKE_THRU_TEXT_FLAG into the existing
                // paint flags.
                if (oldPrice.isNotEmpty()) {
                    fragment.layout.extraView.holder
                        .setTextColor(fragment.requireContext().getColor(R.color.color_not_available_tv_price))
                    fragment.layout.extraView.thirdView
                        .setTextColor(fragment.requireContext().getColor(R.color.color_not_available_tv_price))
                    fragment.layout.progressView.text = item.promoLabel
                    ViewVisibility.show(fragment.layout.progressView)
                    fragment.layout.extraView.secondView.text = oldPrice
                    fragment.layout.extraView.secondView.paintFlags =
                        fragment.layout.extraView.secondView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    ViewVisibility.show(fragment.layout.extraView.secondView)
                }
                // fourthView is cleared on every update, while price, suffix, description and
                // action text are overwritten each time.
                fragment.layout.extraView.fourthView.text = ""
                fragment.layout.extraView.holder.text = item.price
                fragment.layout.extraView.thirdView.text = item.priceSuffix
                fragment.layout.infoView.text =
                    fragment.resources
                        .getString(R.string.no_available_description, nameProduct)
                fragment.layout.actionView.text = item.actionText
                // Focus lands on the image view. Each update replaces both click listeners with
                // new NoAvailableClickListener instances of kinds 0 and 1.
                fragment.layout.imageView.requestFocus()
                fragment.layout.imageView.setOnClickListener(
                    NoAvailableClickListener(
                        fragment,
                        0
                    )
                )
                fragment.layout.titleView.setOnClickListener(
                    NoAvailableClickListener(fragment, 1)
                )
            }
            3 -> {
                val failure = value as Failure
                fragment.errorHandler.showError(fragment.requireContext(), failure)
            }
            else -> {
                // The result code is set before finish so the calling activity receives it.
                val resultCode = value as Int
                fragment.requireActivity().setResult(resultCode)
                fragment.requireActivity().finish()
            }
        }
    }
}
