/*
 * Container node for an expired item with a package name, product id and optional thank-you page.
 * Its hashCode gives the usual data-class result with the balance term fixed at 0, since
 * packageName times 961 is the same as (packageName times 31 plus 0) times 31.
 */
package app.node

import com.ixdezo.android.domain.model.menu.service.ThankYouPage

data class SuperPowerExpired(
    val packageName: String,
    val productId: String,
    val thankYouPage: ThankYouPage?,
) : ContainerNode() {
    // The balance slot is always empty and counts as null.
    override fun hashCode(): Int =
        (packageName.hashCode() * 961 + productId.hashCode()) * 31 + (thankYouPage?.hashCode() ?: 0)

    override fun toString(): String =
        "SuperPowerExpired(packageName=$packageName, balance=null, productId=$productId, thankYouPage=$thankYouPage)"
}
