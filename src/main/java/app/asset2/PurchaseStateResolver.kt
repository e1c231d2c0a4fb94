/*
 * Serves as the base for preview mappers that turn the current user, the free-access flag and an
 * asset's purchase flag into a purchase state or a label text and colour. Every call reads the
 * user from the session afresh, so results follow the latest login. The two label methods build
 * different request objects and delegate the choice of text and colour to a mapper or use case.
 */
package app.asset2

import app.access.FreeAccessRepository
import app.payment.label.PaymentLabelMapper
import app.payment.request.PaymentLabelRequest
import app.user.UserSession
import com.lordeLio.dto.profile.RegistrationStatus
import com.ixdezo.android.domain.model.content.preview.AssetPreview
import tv.oneplusone.core.model.purchase.ProductType
import tv.payment.ProductAvailabilityUseCase
import tv.payment.SecurityModePaymentLabelUiRequestData

abstract class PurchaseStateResolver(
    private val userProvider: UserSession,
    private val paymentLabelUseCase: PaymentLabelMapper,
    private val subscriptionChecker: FreeAccessRepository,
    private val productAvailabilityUseCase: ProductAvailabilityUseCase
) {

    /**
     * If the user is logged in, true gives AVAILABLE, false gives BLOCKED and null gives UNKNOWN.
     * If not, AVAILABLE needs both free access and true; everything else is UNKNOWN. A null user
     * counts as not logged in.
     */
    fun getPurchaseState(hasPurchase: Boolean?): AssetPreview.PurchaseState {
        val isRegistered = userProvider.getUser()?.isLoggedIn == true
        return if (isRegistered) {
            when (hasPurchase) {
                true -> AssetPreview.PurchaseState.AVAILABLE
                false -> AssetPreview.PurchaseState.BLOCKED
                null -> AssetPreview.PurchaseState.UNKNOWN
            }
        } else if (subscriptionChecker.isFreeAccessEnabled()) {
            if (hasPurchase == true) AssetPreview.PurchaseState.AVAILABLE else AssetPreview.PurchaseState.UNKNOWN
        } else {
            AssetPreview.PurchaseState.UNKNOWN
        }
    }

    protected fun getPaymentLabel(
        hasPurchase: Boolean?,
        productType: String
    ): Pair<String?, Int?> {
        val user = userProvider.getUser()
        // A null user compares null to the blocked status name, so it counts as not blocked.
        val blocked = user?.status == RegistrationStatus.Blocked.jsonName
        // Only an explicit true counts; null is treated like false.
        val hasUserAuth = hasPurchase == true
        val admin = user?.isAdmin ?: false
        val register = user?.isLoggedIn ?: false
        val freeAccessModeEnable = subscriptionChecker.isFreeAccessEnabled()
        val requestData = PaymentLabelRequest(
            isUserRegistered = register,
            isUserBlocked = blocked,
            isUserAdmin = admin,
            isFreeAccessModeEnabled = freeAccessModeEnable,
            productType = productType.toProductType(),
            hasUserAuth = hasUserAuth
        )
        val paymentLabelData = paymentLabelUseCase.mapSingle(requestData)

        return paymentLabelData.text to paymentLabelData.color
    }

    private fun String.toProductType(): ProductType {
        // The match is exact and case-sensitive, so "svod" or an empty string falls back to FREE.
        return ProductType.entries.find { entry -> entry.name == this } ?: ProductType.FREE
    }

    protected fun getPurchaseLabel(
        hasPurchase: Boolean?,
        productType: String
    ): Pair<String, Int?> {
        val user = userProvider.getUser()
        val blocked = user?.status == RegistrationStatus.Blocked.jsonName
        val hasUserAuth = hasPurchase == true
        val register = user?.isLoggedIn ?: false
        val freeAccessModeEnable = subscriptionChecker.isFreeAccessEnabled()
        // The arguments are positional, so their order must match the request's constructor.
        // Unlike getPaymentLabel, no admin flag is sent.
        val requestData = SecurityModePaymentLabelUiRequestData(
            register,
            hasUserAuth,
            freeAccessModeEnable,
            blocked,
            productType.toProductType()
        )

        val data = productAvailabilityUseCase.mapSingle(requestData)
        // Unlike getPaymentLabel, the text here is non-null.
        return data.text to data.color
    }

    // Receiver forms of the two label lookups, as the preview mappers call them; a missing product
    // type counts as an empty one.
    @JvmName("paymentLabelOf")
    protected fun Boolean?.getPaymentLabel2(productType: String?): Pair<String?, Int?> = getPaymentLabel(this, productType.orEmpty())

    /**
     * The JVM name avoids a clash with getPurchaseLabel(Boolean?, String), which compiles to the
     * same parameter types.
     */
    @JvmName("purchaseLabelOf")
    protected fun Boolean?.getPurchaseLabel(productType: String?): Pair<String, Int?> = getPurchaseLabel(this, productType.orEmpty())
}
