/*
 * Holds a product duration with its localized unit and builds the text shown for it.
 */
package com.ixdezo.tv.model.payment

import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.DurationUnit
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductDurationUI(
    val duration: Int,
    val unit: DurationUnit,
    val localizedUnit: String,
    val isUpa: Boolean
) : Parcelable {

    fun formatDuration(): String {
        // Only values from 2 to 99998 keep their number, and never for UPA products. So 3 gives "3
        // <unit>", while 1, 0 or 99999 give just the unit.
        val shouldDropDuration = isUpa || duration !in 2 until 99999
        return if (shouldDropDuration) {
            localizedUnit
        } else {
            "$duration $localizedUnit"
        }
    }
}
