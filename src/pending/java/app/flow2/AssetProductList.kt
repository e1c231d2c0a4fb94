package app.flow2

import app.home.background.SealedStateBase
import com.selletix.presentation.tv.packages.api.model.AssetData

/**
 * Hash and text include a constant false flag between assetData and shouldShowSpPlusBundle.
 */
data class AssetProductList(
    val assetData: AssetData,
    val shouldShowSpPlusBundle: Boolean,
) : SealedStateBase() {

    // addToBackStack всегда false, но входит в хеш и строковое представление
    override fun hashCode(): Int =
        (assetData.hashCode() * 31 + false.hashCode()) * 31 + shouldShowSpPlusBundle.hashCode()

    /**
     * Field order here must match the hash order: assetData, addToBackStack,
     * shouldShowSpPlusBundle.
     */
    override fun toString(): String =
        "AssetProductList(assetData=$assetData, addToBackStack=false, shouldShowSpPlusBundle=$shouldShowSpPlusBundle)"
}
