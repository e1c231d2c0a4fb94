/*
 * Restricts annotated properties to six ad placement strings, so Android lint can flag any other
 * literal; the companion constants hold the allowed values.
 */
package com.lordeLio.dto.assets

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationTarget.PROPERTY

/**
 * SOURCE retention drops the annotation after compilation, so it checks source code only and never
 * runtime values.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(PROPERTY)
@StringDef(
    AdType.PRE_ROLL, AdType.MIDDLE_ROLL, AdType.POST_ROLL,
    AdType.OVER_BANNER, AdType.PAUSE_BANNER, AdType.PAUSE_ROLL
)
annotation class AdType {
    companion object {
        const val PRE_ROLL = "PRE_ROLL"
        const val MIDDLE_ROLL = "MIDDLE_ROLL"
        const val POST_ROLL = "POST_ROLL"
        const val OVER_BANNER = "OVER_BANNER"
        const val PAUSE_BANNER = "PAUSE_BANNER"
        const val PAUSE_ROLL = "PAUSE_ROLL"
    }
}
