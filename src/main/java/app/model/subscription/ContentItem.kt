// Stands in for the common supertype of the items (channels, VOD) of a subscription's content groups.
package app.model.subscription

abstract class ContentItem
