/*
 * Models the state of a subscription as one of four sealed subtypes, each carrying the
 * AvailableOrder it describes; @Parcelize makes every subtype Parcelable, and a when over the
 * subclass tells the states apart.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A sealed class that is used to describe the presence of a subscription.
 */
sealed class SubscriptionPresenceType(
    open val order: AvailableOrder
) : Parcelable {

    /**
     * Each subtype overrides order in its own constructor, so the data class's equals, hashCode
     * and copy include it.
     */
    @Parcelize
    data class TypeGracePeriod(
        override val order: AvailableOrder
    ) : SubscriptionPresenceType(order)

    @Parcelize
    data class TypeTemporaryActive(
        override val order: AvailableOrder
    ) : SubscriptionPresenceType(order)

    @Parcelize
    data class TypeAvailable(
        override val order: AvailableOrder
    ) : SubscriptionPresenceType(order)

    @Parcelize
    data class TypeUnAvailable(
        override val order: AvailableOrder
    ) : SubscriptionPresenceType(order)
}
