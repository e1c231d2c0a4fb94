/*
 * Module-internal DetailEvent holding an optional name and a non-null product id.
 */
package app.model.subscription

internal class RecurringPurchaseOffer(id: String?, val name: String?, val productId: String) :
    DetailEvent(id)
