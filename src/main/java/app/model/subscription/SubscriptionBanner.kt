/*
 * Wraps a single banner url, and equality compares only that url.
 */
package app.model.subscription

data class SubscriptionBanner(val url: String)
