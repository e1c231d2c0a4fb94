/*
 * A parcelable length of time that sorts by unit rank before value.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Duration(
  val value: Int,
  val unit: DurationUnit
) : Parcelable, Comparable<Duration> {

  /**
   * Units are not converted, so 90 MINUTES (rank 1) sorts before 1 HOURS (rank 2).
   */
  override fun compareTo(other: Duration) =
    unit.comparatorValue.compareTo(other.unit.comparatorValue)
      .takeIf { it != 0 }
      ?: value.compareTo(other.value)
}
