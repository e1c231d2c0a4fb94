/*
 * Module-internal DetailEvent with a nullable id and name and a non-null product id.
 */
package app.model.subscription

internal class SinglePurchaseOffer(id: String?, val name: String?, val productId: String) :
    DetailEvent(id)
