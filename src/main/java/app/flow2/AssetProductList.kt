package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.packages.api.model.AssetData

/**
 * Hash and text include a constant false flag between assetData and shouldShowSpPlusBundle.
 */
data class AssetProductList(
    val assetData: AssetData,
    val shouldShowSpPlusBundle: Boolean,
) : PresentationRoute {

    // Opens the product list in the flow's container, as ProductList does.
    override fun presentation(): Presentation = Presentation.Content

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
