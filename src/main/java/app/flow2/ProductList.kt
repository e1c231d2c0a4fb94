/*
 * Content state listing products for a non-null asset, with the showSpPlusBundle flag.
 */
package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.packages.api.model.AssetData

data class ProductList(
    val asset: AssetData,
    val showSpPlusBundle: Boolean,
) : PresentationState {

    override fun presentation(): Presentation = Presentation.Content
}
