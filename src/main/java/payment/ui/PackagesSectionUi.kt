/*
 * Section provider whose public constructor fixes the type to PACKAGES; getType returns whatever
 * type the private constructor received.
 */
package payment.ui

import app.tv.packages.TabItems
import com.selletix.presentation.tv.packages.core.subscription.payment.model.ProductSectionTypeUi

data class PackagesSectionUi private constructor(
    private val type: ProductSectionTypeUi,
    val packageRow: TabItems
) : ProductSectionProvider {
    constructor(packageRow: TabItems) : this(ProductSectionTypeUi.PACKAGES, packageRow)

    override fun getType(): ProductSectionTypeUi = type
}
