/*
 * Composes the payment success screen for PaymentSuccessfulFragment. Kind 0 builds an
 * InfoWithButtonScreenConfig from the fragment's button texts and its success payment data, then
 * passes it with a remembered click handler to the screen call. Any other kind recomposes the
 * fragment's own Content. Title and subtitle are the server texts unless the order has no upsell
 * offer and its product id is one of the listed ids; then local string resources replace them. The
 * order id becomes the support contact text, except for two ids that show an empty contact.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.payment3

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString as SupportContact
import app.tv.dispatch.CallbackDispatcher
import app.ui.DialogDismissAction
import app.ui.InfoWithButtonScreenConfig
import app.ui.LayoutDefaults
import app.ui.NoIcon
import app.ui.PrimaryAndSecondaryButtonsConfig
import app.ui.PrimaryButtonConfig
import app.ui.Background
import app.ui.SupportTextConfig
import app.ui.TitleSubtitleConfig
import app.ui.compose4.RecomposeUtil
import typography.TextColors
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.core.subscription.payment.result.PaymentSuccessfulFragment

class PaymentSuccessfulLambda(
    private val fragment: PaymentSuccessfulFragment,
    private val kind: Int = 0,
) : Function2<Composer, Int, Any> {
    /**
     * Both paths return Unit; the Any return type only satisfies Function2<Composer, Int, Any>.
     */
    override fun invoke(composer: Composer, changed: Int): Any {
        when (kind) {
            0 -> {
                // The first argument is true unless the two low bits of changed equal 2. For
                // example, changed 0 gives 0 != 2 and asks for the body, while changed 2 passes
                // false and 0 and lets the composer skip.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // An empty promo text shows one button; otherwise primary and promo buttons
                    // are both shown.
                    val topButton = if (fragment.getPromoButtonText().isEmpty()) {
                        PrimaryButtonConfig(fragment.getButtonText())
                    } else {
                        PrimaryAndSecondaryButtonsConfig(
                            fragment.getButtonText(),
                            fragment.getPromoButtonText(),
                        )
                    }

                    // This one payment data value feeds the title, the subtitle and the support
                    // order id below.
                    val paymentData = fragment.requireSuccessPaymentData()

                    // When availableOrder is null, upsellOffer and productId both read as null, so
                    // each when below falls to else and keeps the server title and subtitle.
                    val availableOrder = paymentData.availableOrder
                    // With an upsell offer, the server title is always used and the product id
                    // checks are skipped.
                    val orderTitle = if (availableOrder?.upsellOffer != null) {
                        paymentData.titleText
                    } else {
                        val productId = availableOrder?.productId
                        // Called only for its check; the result is unused.
                        fragment.requirePromoOrderIdProvider()
                        // The pairing differs from the message table: the id that maps to
                        // R.string.thank here maps to super_power_thanks_title there, and the plus
                        // id maps to its thank-you title and description.
                        when (productId) {
                            "64ad4a96e4b07101460517da" ->
                                fragment.resources.getString(R.string.super_power_plus_thank_you_title)
                            "61278495e1540ac891dccb4e" ->
                                fragment.resources.getString(R.string.thank)
                            "673bafd60c54517e1f6f3e04", "68428e5bfe14caaa4cefafb1" ->
                                fragment.resources.getString(R.string.info_dialog_success_fttb_subscription_purchase_title)
                            else -> paymentData.titleText
                        }
                    }

                    val orderMessage = if (availableOrder?.upsellOffer != null) {
                        paymentData.subtitleText
                    } else {
                        // Same product id table as the title, with messages matched per id.
                        val productId = availableOrder?.productId
                        // Without an upsell offer, this call runs three times per composition
                        // (title, message, support id); with one, it runs once.
                        fragment.requirePromoOrderIdProvider()
                        when (productId) {
                            "61278495e1540ac891dccb4e" ->
                                fragment.resources.getString(R.string.super_power_thanks_title)
                            "64ad4a96e4b07101460517da" ->
                                fragment.resources.getString(R.string.super_power_plus_thank_you_desc)
                            "673bafd60c54517e1f6f3e04", "68428e5bfe14caaa4cefafb1" ->
                                fragment.resources.getString(R.string.info_dialog_success_fttb_subscription_purchase_description)
                            else -> paymentData.subtitleText
                        }
                    }

                    // Both colors are resolved through the current composer at composition time.
                    val titleSubtitleConfig = TitleSubtitleConfig(
                        title = orderTitle,
                        titleColor = TextColors.primary(composer),
                        subtitle = orderMessage,
                        subtitleColor = TextColors.secondary(composer),
                    )
                    val background = Background()

                    fragment.requirePromoOrderIdProvider()
                    // For the two ids that share the subscription purchase text, no order id is
                    // shown as a support contact.
                    val orderIdValue =
                        if (paymentData.availableOrder?.productId == "673bafd60c54517e1f6f3e04"
                            || paymentData.availableOrder?.productId == "68428e5bfe14caaa4cefafb1"
                        ) {
                            // This null becomes an empty contact string through the ?: "" fallback
                            // in supportConfig.
                            null
                        } else {
                            paymentData.orderId
                        }

                    // SupportContact is AnnotatedString under an import alias, so a null orderId
                    // also yields an empty annotated contact.
                    val screenConfig = InfoWithButtonScreenConfig(
                        titleSubtitleConfig = titleSubtitleConfig,
                        topButton = topButton,
                        compactStyle = false,
                        iconConfig = NoIcon,
                        cancelAction = DialogDismissAction,
                        supportConfig = SupportTextConfig(
                            contact = SupportContact(orderIdValue?.toString() ?: ""),
                        ),
                        background = background,
                    )

                    // composer.changed stores the fragment in the slot table and reports whether
                    // it differs from the stored one. It must run in the same order on every
                    // composition, before rememberedValue reads the next slot.
                    val fragmentChanged = composer.changed(fragment as Any)
                    var onButtonClick = composer.rememberedValue()
                    // The handler is made again only when the fragment changes, so recompositions
                    // keep one instance.
                    if (fragmentChanged || onButtonClick == Composer.Empty) {
                        // The stored value is cast to (Any?) -> Unit at the call below, so it must
                        // be of that function type.
                        onButtonClick = CallbackDispatcher(fragment, 2)
                        composer.updateRememberedValue(onButtonClick)
                    }

                    // The remembered handler is passed as is, so recompositions hand the same
                    // instance to this call unless the fragment changed.
                    android.support.v4.media.session.b_2.k(
                        null,
                        screenConfig,
                        null,
                        LayoutDefaults.CONTENT_ALIGNMENT,
                        onButtonClick as (Any?) -> Unit,
                        composer,
                        3072,
                        5,
                    )
                } else {
                    // Skipping keeps the screen composed last time, together with its remembered
                    // handler.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // The value 1 marks the call as forced, so Content recomposes no matter what the
                // parent flags are.
                val flags = RecomposeUtil.updateChangedFlags(1)
                // Any non-zero kind takes this path, since kind defaults to 0 and only 0 builds
                // the success screen.
                fragment.Content(flags, composer)
                return Unit
            }
        }
    }
}
