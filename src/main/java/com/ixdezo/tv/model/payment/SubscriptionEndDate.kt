/*
 * Parcelable end date of a subscription, with its raw value, display text and recurring flag.
 */
package com.ixdezo.tv.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionEndDate(val date: Long, val formattedDate: String, val isRecurring: Boolean) : Parcelable
