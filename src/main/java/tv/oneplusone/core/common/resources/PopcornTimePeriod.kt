/*
 * Parcelable pairing of a PopcornTimeUnit with a Long amount.
 */
package tv.oneplusone.core.common.resources

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PopcornTimePeriod(
    val timeUnit: PopcornTimeUnit,
    val amount: Long
) : Parcelable
