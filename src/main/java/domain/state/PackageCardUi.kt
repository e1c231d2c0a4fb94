/*
 * Display data for one package card: title, price parts, statistics, features and button texts,
 * with optional flags and resource ids that default to false or null.
 */
package domain.state

import androidx.annotation.StringRes
import com.kyivstar.tv.nonmarket.R

/**
 * Callers must supply only the first six fields; the details button falls back to a default string
 * resource.
 */
data class PackageCardUi(
    val title: String,
    val price: String,
    val priceSuffix: String,
    val stats: ArrayList<PackageCardStatisticUi>,
    val features: List<String>,
    val connectButtonText: String?,
    @param:StringRes
    val detailsButtonTextRes: Int = R.string.subscription_list_package_details_button,
    val isActive: Boolean = false,
    @param:StringRes
    val pricePrefixResId: Int? = null,
    val badge: DetailModel? = null,
    @param:StringRes
    val captionResId: Int? = null,
    val endDateLabel: String? = null,
    val isSpecialOffer: Boolean = false,
    val isSuperPriority: Boolean = false,
    val specialOfferLabel: String? = null
)
