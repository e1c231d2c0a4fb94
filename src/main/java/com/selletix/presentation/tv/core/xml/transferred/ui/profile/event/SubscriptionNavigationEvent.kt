/*
 * Defines the navigation events of the subscription screen as a sealed family that can be passed
 * between Android components through a Parcel. Each subtype writes its own data, and a separate
 * creator class reads it back in the same order. Subtypes with data write one parcelable.
 * Singleton subtypes write a single marker int that their creators read and discard, then return
 * the same object.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import settings.SettingsAction

/**
 * Implementing SettingsAction lets these events be handled as settings actions, and Parcelable
 * lets them be stored in a Bundle.
 */
sealed class SubscriptionNavigationEvent : SettingsAction, Parcelable {

    /**
     * Its only state is the callback type, written as one parcelable that
     * OpenSubscriptionCallbackCreator reads back with a non-null check.
     */
    data class OpenSubscriptionCallback(val subscriptionCallbackType: SubscriptionCallbackType) :
        SubscriptionNavigationEvent() {

        /**
         * Returning 0 means no file descriptors are among the written contents.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(subscriptionCallbackType, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpenSubscriptionCallback> =
                OpenSubscriptionCallbackCreator()
        }
    }

    object CloseBecauseNoAvailableSubscriptions : SubscriptionNavigationEvent() {

        @JvmField
        val CREATOR: Parcelable.Creator<CloseBecauseNoAvailableSubscriptions> =
            CloseBecauseNoAvailableSubscriptionsCreator()

        override fun describeContents(): Int = 0

        // Singleton: only a marker value is written
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The matching creator reads this int back and ignores it, so any value would work as
            // long as exactly one int is written.
            dest.writeInt(1)
        }
    }

    object NavigateBack : SubscriptionNavigationEvent() {

        @JvmField
        val CREATOR: Parcelable.Creator<NavigateBack> = NavigateBackCreator()

        override fun describeContents(): Int = 0

        // Singleton: only a marker value is written
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * The order is written as one parcelable, and OpenSuperPowerState2DialogCreator requires it to
     * be non-null when reading it back.
     */
    data class OpenSuperPowerState2Dialog(val order: AvailableOrderUi) : SubscriptionNavigationEvent() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(order, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpenSuperPowerState2Dialog> =
                OpenSuperPowerState2DialogCreator()
        }
    }

    /**
     * Like the other singletons, it writes and reads only one int and returns the same object
     * after unparcelling.
     */
    object TopUpAccount : SubscriptionNavigationEvent() {

        @JvmField
        val CREATOR: Parcelable.Creator<TopUpAccount> = TopUpAccountCreator()

        override fun describeContents(): Int = 0

        // Singleton: only a marker value is written
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
