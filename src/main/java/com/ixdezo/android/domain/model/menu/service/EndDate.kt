/*
 * A parcelable end point: a Long time plus a recurring flag.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EndDate(
  val isRecurring: Boolean,
  val time: Long
) : Parcelable
