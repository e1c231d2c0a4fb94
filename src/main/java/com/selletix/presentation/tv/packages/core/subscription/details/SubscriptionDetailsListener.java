package com.selletix.presentation.tv.packages.core.subscription.details;

// The listener the subscription details state (app.details.di.DetailsContext) keeps; the tree only stores it, no member is called on it.
public class SubscriptionDetailsListener {
}
