package mapper

import com.ixdezo.config.firebase.model.catfish.TimePeriodRemoteConfigParam
import tv.oneplusone.core.common.resources.PopcornTimePeriod
import tv.oneplusone.core.common.resources.PopcornTimeUnit

/**
 * Maps the remote catfish lock-up periods per banner key; a unit is read case-insensitively in the
 * singular or plural ("day", "DAYS"), an unknown one counts as days.
 */
class PromoCatfishBannerLockedUpPeriodMapper {

    fun map(periods: Map<String, TimePeriodRemoteConfigParam>): Map<String, PopcornTimePeriod> =
        periods.mapValues { (_, period) -> PopcornTimePeriod(PopcornTimeUnit(toTimeUnit(period.timeUnit)), period.amount) }

    fun map(period: TimePeriodRemoteConfigParam): PopcornTimePeriod =
        PopcornTimePeriod(PopcornTimeUnit(toTimeUnit(period.timeUnit)), period.amount)

    private fun toTimeUnit(value: String?): PopcornTimeUnit.TimeUnit {
        val name = value?.trim()?.uppercase().orEmpty()
        return PopcornTimeUnit.TimeUnit.values().firstOrNull { it.name == name || it.name == name + "S" }
            ?: PopcornTimeUnit.TimeUnit.DAYS
    }
}
