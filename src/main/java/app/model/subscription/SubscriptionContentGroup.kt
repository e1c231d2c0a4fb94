/*
 * A content group known by its id and title, flagged when it is a gift group.
 */
package app.model.subscription

data class SubscriptionContentGroup(val id: String, val title: String, val isGiftGroup: Boolean)
