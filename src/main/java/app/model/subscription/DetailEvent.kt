// Stands in for the common supertype of the purchase offers of a subscription's details (not in the first commit).
package app.model.subscription

abstract class DetailEvent(val id: String?)
