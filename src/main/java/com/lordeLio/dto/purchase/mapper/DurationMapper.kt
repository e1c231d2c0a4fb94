/*
 * Builds a domain Duration from a number and a unit name.
 */
package com.lordeLio.dto.purchase.mapper

import com.ixdezo.android.domain.model.menu.service.Duration
import com.ixdezo.android.domain.model.menu.service.DurationUnit

class DurationMapper {
    fun map(value: Int, durationUnit: String): Duration {
        // Case-sensitive lookup; any unit name with no matching DurationUnit constant yields
        // UNDEFINE instead of throwing.
        val durationValue = try {
            DurationUnit.valueOf(durationUnit)
        } catch (exception: Throwable) {
            DurationUnit.UNDEFINE
        }
        return Duration(value, durationValue)
    }
}
