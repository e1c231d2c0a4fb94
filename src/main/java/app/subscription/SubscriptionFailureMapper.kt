/*
 * Translates a numeric order error code into a SubscriptionEvent.OrderResult.Failure that carries
 * dialog title, description and button string resources, a navigation event and the caller's
 * message. The single function picks a branch by exact code match. isPrimary selects between the
 * info_dialog and fttb text sets for codes 112 and 180, and bundle only matters for code 110.
 * Codes without a branch yield null.
 */
package app.subscription

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionNavigationEvent
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.selletix.presentation.tv.packages.api.model.field.PromoOrderTypeUi

object SubscriptionFailureMapper {
    /**
     * In every non-null result the third, fifth, tenth and thirteenth arguments are null, the
     * eleventh is message and the last is false. Branches differ only in the first number, the
     * three string resources, the navigation event, the eighth number, the product id and the
     * promo type.
     */
    @JvmStatic
    fun createOrderFailure(
        errorCode: Int,
        productId: String,
        message: String?,
        promoOrderType: PromoOrderType,
        isPrimary: Boolean,
        bundle: Boolean
    ): SubscriptionEvent.OrderResult.Failure? {
        // Converted by enum constant name before any branch runs, so valueOf throws
        // IllegalArgumentException whenever PromoOrderTypeUi lacks a constant of that name. It
        // throws even for codes that would map to null, or to 205, which ignores this value.
        val promoOrderTypeUi = PromoOrderTypeUi.valueOf(promoOrderType.name)
        // Codes 100, 104, 106, 114, 183 and 109 share one shape: 200 as the eighth argument, a
        // null product id, a close button and back navigation. They differ in texts and, for 109,
        // in the first argument.
        return if (errorCode == 100) {
            SubscriptionEvent.OrderResult.Failure(
                1,
                R.string.info_dialog_failure_subscription_type_not_found_title,
                null,
                R.string.info_dialog_failure_subscription_type_not_found_description,
                null,
                R.string.dialog_button_close,
                SubscriptionNavigationEvent.NavigateBack,
                200,
                null,
                null, message,
                promoOrderTypeUi,
                null,
                false
            )
        } else {
            // Read once here and reused by every later branch that navigates back.
            val navigateBack = SubscriptionNavigationEvent.NavigateBack
            // The chain tests exact codes in order: 104, 106, 114 and 126. Then every code other
            // than 180 goes through the inner chain, and 180 alone reaches the isPrimary choice at
            // the end.
            if (errorCode == 104) {
                SubscriptionEvent.OrderResult.Failure(
                    1,
                    R.string.info_dialog_failure_internal_error_title,
                    null,
                    R.string.info_dialog_failure_internal_error_description,
                    null,
                    R.string.dialog_button_close,
                    navigateBack,
                    200,
                    null,
                    null, message,
                    promoOrderTypeUi,
                    null,
                    false
                )
            } else if (errorCode == 106) {
                SubscriptionEvent.OrderResult.Failure(
                    1,
                    R.string.info_dialog_failure_product_not_found_title,
                    null,
                    R.string.info_dialog_failure_product_not_found_description,
                    null,
                    R.string.dialog_button_close,
                    navigateBack,
                    200,
                    null,
                    null, message,
                    promoOrderTypeUi,
                    null,
                    false
                )
            } else if (errorCode == 114) {
                SubscriptionEvent.OrderResult.Failure(
                    1,
                    R.string.info_dialog_failure_wrong_tariffid_title,
                    null,
                    R.string.info_dialog_failure_wrong_tariffid_description,
                    null,
                    R.string.dialog_button_close,
                    navigateBack,
                    200,
                    null,
                    null, message,
                    promoOrderTypeUi,
                    null,
                    false
                )
            } else if (errorCode == 126) {
                // Unlike the navigate-back codes, 126 passes the error code itself and productId,
                // and opens the subscription callback with the SubscriptionPackageAdvice type.
                SubscriptionEvent.OrderResult.Failure(
                    1,
                    R.string.info_dialog_failure_not_provider_for_the_number_title,
                    null,
                    R.string.info_dialog_failure_not_provider_for_the_number_description,
                    null,
                    R.string.dialog_button_close,
                    SubscriptionNavigationEvent.OpenSubscriptionCallback(
                        SubscriptionCallbackType.SubscriptionPackageAdvice
                    ),
                    errorCode,
                    productId,
                    null, message,
                    promoOrderTypeUi,
                    null,
                    false
                )
            } else if (errorCode != 180) {
                // Reached for any code not matched above except 180; codes that match nothing in
                // this inner chain end at null.
                if (errorCode == 183) {
                    SubscriptionEvent.OrderResult.Failure(
                        1,
                        R.string.info_dialog_failure_not_upa_product_title,
                        null,
                        R.string.info_dialog_failure_not_upa_product_description,
                        null,
                        R.string.dialog_button_close,
                        navigateBack,
                        200,
                        null,
                        null, message,
                        promoOrderTypeUi,
                        null,
                        false
                    )
                } else if (errorCode == 202) {
                    // Uses fttb texts whatever isPrimary is. It passes productId and 111 rather
                    // than 202 as the eighth argument, the same value the 111 branch uses.
                    SubscriptionEvent.OrderResult.Failure(
                        1,
                        R.string.fttb_purchase_failure_already_exist_title,
                        null,
                        R.string.fttb_purchase_failure_already_exist_description,
                        null,
                        R.string.fttb_purchase_failure_already_exist_button,
                        navigateBack,
                        111,
                        productId,
                        null, message,
                        promoOrderTypeUi,
                        null,
                        false
                    )
                } else if (errorCode == 204) {
                    // Passes errorCode, here always 204, and productId, and opens the
                    // SubscriptionPackageAdvice callback like code 126, but with fttb texts and
                    // button.
                    SubscriptionEvent.OrderResult.Failure(
                        1,
                        R.string.fttb_purchase_failure_not_available_title,
                        null,
                        R.string.fttb_purchase_failure_not_available_description,
                        null,
                        R.string.fttb_purchase_failure_not_available_button,
                        SubscriptionNavigationEvent.OpenSubscriptionCallback(
                            SubscriptionCallbackType.SubscriptionPackageAdvice
                        ),
                        errorCode,
                        productId,
                        null, message,
                        promoOrderTypeUi,
                        null,
                        false
                    )
                } else if (errorCode == 205) {
                    // Only branch that ignores the mapped promo type and passes
                    // PromoOrderTypeUi.NONE; the literal 205 equals errorCode here.
                    SubscriptionEvent.OrderResult.Failure(
                        1,
                        R.string.fttb_purchase_failure_number_not_exist_title,
                        null,
                        R.string.fttb_purchase_failure_number_not_exist_description,
                        null,
                        R.string.fttb_purchase_failure_number_not_exist_button,
                        SubscriptionNavigationEvent.OpenSubscriptionCallback(
                            SubscriptionCallbackType.SubscriptionPackageAdvice
                        ),
                        205,
                        productId,
                        null, message,
                        PromoOrderTypeUi.NONE,
                        null,
                        false
                    )
                } else if (errorCode == 109) {
                    // Only branch whose first argument is 2.
                    SubscriptionEvent.OrderResult.Failure(
                        2,
                        R.string.info_dialog_failure_not_ks_subscriber_title,
                        null,
                        R.string.info_dialog_failure_not_ks_subscriber_description,
                        null,
                        R.string.dialog_button_close,
                        navigateBack,
                        200,
                        null,
                        null, message,
                        promoOrderTypeUi,
                        null,
                        false
                    )
                } else if (errorCode == 110) {
                    // For a bundle order, code 110 gets the common error title with the partial
                    // activation description and button.
                    if (bundle) {
                        SubscriptionEvent.OrderResult.Failure(
                            1,
                            R.string.error_common_title,
                            null,
                            R.string.info_dialog_failure_bundle_partial_activation_description,
                            null,
                            R.string.info_dialog_failure_bundle_partial_activation_button,
                            navigateBack,
                            errorCode,
                            productId,
                            null, message,
                            promoOrderTypeUi,
                            null,
                            false
                        )
                    } else {
                        // A non-bundle 110 reuses the 126 texts but navigates back instead of
                        // opening the callback.
                        SubscriptionEvent.OrderResult.Failure(
                            1,
                            R.string.info_dialog_failure_not_provider_for_the_number_title,
                            null,
                            R.string.info_dialog_failure_not_provider_for_the_number_description,
                            null,
                            R.string.dialog_button_close,
                            navigateBack,
                            errorCode,
                            productId,
                            null, message,
                            promoOrderTypeUi,
                            null,
                            false
                        )
                    }
                } else if (errorCode == 111) {
                    // Passes the literal 111 and productId with a close button and back
                    // navigation.
                    SubscriptionEvent.OrderResult.Failure(
                        1,
                        R.string.info_dialog_failure_service_alredy_exists_title,
                        null,
                        R.string.info_dialog_failure_service_alredy_exists_description,
                        null,
                        R.string.dialog_button_close,
                        navigateBack,
                        111,
                        productId,
                        null, message,
                        promoOrderTypeUi,
                        null,
                        false
                    )
                } else if (errorCode == 112) {
                    // Both outcomes of code 112 use 3 as the first argument, the only branches
                    // that do. A primary order gets the info_dialog texts with a close button and
                    // back navigation.
                    if (isPrimary) {
                        SubscriptionEvent.OrderResult.Failure(
                            3,
                            R.string.info_dialog_failure_not_enough_money_title,
                            null,
                            R.string.info_dialog_failure_not_enough_money_description,
                            null,
                            R.string.dialog_button_close,
                            navigateBack,
                            112,
                            productId,
                            null, message,
                            promoOrderTypeUi,
                            null,
                            false
                        )
                    } else {
                        // A non-primary order gets fttb texts and TopUpAccount navigation.
                        // Example: createOrderFailure(112, "p1", "m", t, false, false) gives
                        // Failure(3, fttb title, null, fttb description, null, fttb button,
                        // TopUpAccount, 112, "p1", null, "m", mapped t, null, false).
                        SubscriptionEvent.OrderResult.Failure(
                            3,
                            R.string.fttb_purchase_failure_not_enough_money_title,
                            null,
                            R.string.fttb_purchase_failure_not_enough_money_description,
                            null,
                            R.string.fttb_purchase_failure_not_enough_money_button,
                            SubscriptionNavigationEvent.TopUpAccount,
                            112,
                            productId,
                            null, message,
                            promoOrderTypeUi,
                            null,
                            false
                        )
                    }
                } else {
                    // Any unlisted code, for example 0 or 500, returns null, so the nullable
                    // return type carries the unknown-code case to the caller.
                    null
                }
            } else if (isPrimary) {
                // Only code 180 reaches here. A primary order gets the info_dialog not-allowed
                // texts, a close button, and the literal 180 with productId.
                SubscriptionEvent.OrderResult.Failure(
                    1,
                    R.string.info_dialog_failure_not_allowed_to_purchase_title,
                    null,
                    R.string.info_dialog_failure_not_allowed_to_purchase_description,
                    null,
                    R.string.dialog_button_close,
                    navigateBack,
                    180,
                    productId,
                    null, message,
                    promoOrderTypeUi,
                    null,
                    false
                )
            } else {
                // A non-primary order with code 180 gets the fttb not-allowed texts and button,
                // still navigating back.
                SubscriptionEvent.OrderResult.Failure(
                    1,
                    R.string.fttb_purchase_failure_not_allowed_to_purchase_title,
                    null,
                    R.string.fttb_purchase_failure_not_allowed_to_purchase_description,
                    null,
                    R.string.fttb_purchase_failure_not_allowed_to_purchase_button,
                    navigateBack,
                    180,
                    productId,
                    null, message,
                    promoOrderTypeUi,
                    null,
                    false
                )
            }
        }
    }
}
