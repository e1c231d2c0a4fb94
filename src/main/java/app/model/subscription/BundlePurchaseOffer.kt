/*
 * Carries an optional name and a required product id, and passes the nullable id to DetailEvent.
 */
package app.model.subscription

class BundlePurchaseOffer(id: String?, val name: String?, val productId: String) : DetailEvent(id)
