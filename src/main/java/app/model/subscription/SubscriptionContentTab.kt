/*
 * Tab for one content area; isSelected is mutable yet part of equals and hashCode, so toggling it
 * changes the hash.
 */
package app.model.subscription

data class SubscriptionContentTab(val contentAreaId: String, val title: String, var isSelected: Boolean)
