/*
 * Maps a product's purchase and account flags to a label state, then to the label text and
 * background color for that state. mapSingle picks the state, and createPaymentTagData resolves it
 * to string and color resources through the injected Context.
 */
package tv.payment

import android.content.Context
import android.graphics.Color
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.payment.api.securitymode.SecurityModeLabelState
import mapper.SingleMapper
import tv.oneplusone.core.model.purchase.ProductType

class ProductAvailabilityUseCase(private val context: Context) :
    SingleMapper<SecurityModePaymentLabelUiRequestData, SecurityModePaymentLabelUiResponseData> {
    override fun mapSingle(source: SecurityModePaymentLabelUiRequestData): SecurityModePaymentLabelUiResponseData {
        // Branch order settles overlaps. An unauthenticated user who has not purchased gets
        // AUTH_REQUIRED even if blocked, and a purchase gives AVAILABLE regardless of
        // authentication or blocking. The product type is consulted only for an authenticated,
        // unblocked user without a purchase. For example, such a user with type SVOD gets
        // SUBSCRIPTION, which becomes the subscription title on primary_400.
        val productAvailabilityState: SecurityModeLabelState = when {
            !source.isUserAuthenticated && !source.isPurchased -> {
                SecurityModeLabelState.AUTH_REQUIRED
            }
            source.isUserBlocked && !source.isPurchased -> {
                SecurityModeLabelState.RESTORE_ACCESS
            }
            source.isPurchased -> {
                SecurityModeLabelState.AVAILABLE
            }
            else -> {
                // The types without a state here throw, as the compiled exhaustive when did.
                when (source.productType) {
                    ProductType.SVOD, ProductType.SVOD_GROUP, ProductType.SVOD_SUBSCRIPTION -> {
                        SecurityModeLabelState.SUBSCRIPTION
                    }
                    // TVOD and VOD map to AVAILABLE, which later yields empty text.
                    ProductType.TVOD, ProductType.VOD -> {
                        SecurityModeLabelState.AVAILABLE
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        return createPaymentTagData(productAvailabilityState)
    }

    private fun createPaymentTagData(productAvailabilityState: SecurityModeLabelState): SecurityModePaymentLabelUiResponseData {

        // Both whens have no else, so every SecurityModeLabelState value needs a branch in each.
        // AVAILABLE gives empty text on a transparent background.
        val productPaymentLabelTitle = when (productAvailabilityState) {
            SecurityModeLabelState.AUTH_REQUIRED -> context.getString(R.string.asset_state_auth_required)
            SecurityModeLabelState.SUBSCRIPTION -> context.getString(R.string.asset_subscription_title)
            SecurityModeLabelState.RESTORE_ACCESS -> context.getString(R.string.asset_details_unlock_access)
            SecurityModeLabelState.AVAILABLE -> ""
        }

        val backgroundColor = when (productAvailabilityState) {
            SecurityModeLabelState.AUTH_REQUIRED, SecurityModeLabelState.RESTORE_ACCESS -> context.getColor(R.color.additional_orange_100)
            SecurityModeLabelState.SUBSCRIPTION -> context.getColor(R.color.primary_400)
            SecurityModeLabelState.AVAILABLE -> Color.TRANSPARENT
        }

        return SecurityModePaymentLabelUiResponseData(productPaymentLabelTitle, backgroundColor)
    }
}
