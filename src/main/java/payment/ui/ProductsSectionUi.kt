/*
 * Section provider tagged PRODUCTS by both public constructors; the List overload copies its
 * argument into a new ArrayList, while the ArrayList overload keeps the caller's instance.
 */
package payment.ui

import com.selletix.presentation.tv.packages.core.subscription.payment.model.ProductSectionTypeUi
import java.util.ArrayList

data class ProductsSectionUi private constructor(
    private val type: ProductSectionTypeUi,
    val products: ArrayList<*>
) : ProductSectionProvider {
    constructor(products: ArrayList<*>) : this(ProductSectionTypeUi.PRODUCTS, products)

    constructor(products: List<*>) : this(ProductSectionTypeUi.PRODUCTS, ArrayList(products))

    override fun getType(): ProductSectionTypeUi = type
}
