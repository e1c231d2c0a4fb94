package app.payment.request

import app.purchase.PurchaseInfo
import tv.oneplusone.core.model.purchase.ProductType

/**
 * The payment label request of an asset, told in the user's terms, as the label mapper
 * (app.payment.label.PaymentLabelMapper) takes it: a registered user counts as subscribed, the
 * purchase flag is the access, and admins and free-access mode show no label.
 */
fun PaymentLabelRequest(
    isUserRegistered: Boolean,
    isUserBlocked: Boolean,
    isUserAdmin: Boolean,
    isFreeAccessModeEnabled: Boolean,
    productType: ProductType,
    hasUserAuth: Boolean,
): PurchaseInfo = PurchaseInfo(
    isBlocked = isUserBlocked,
    isEnabled = !isUserAdmin && !isFreeAccessModeEnabled,
    isSubscribed = isUserRegistered,
    productType = productType,
    hasAccess = hasUserAuth,
)
