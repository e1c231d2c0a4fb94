// Stands in for the missing speed-test result model: the network type, and the measured bands the
// speed-test task posts (SpeedTestTimeoutTask) and the result screen shows (SpeedTestResultFragment).
package com.ixdezo.tv.ui.settings.speed_test

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.kyivstar.tv.nonmarket.R
import java.io.Serializable
import java.math.BigDecimal

/** Outcome of a speed test; passed to the result screen as a Serializable argument. */
abstract class SpeedTestResult : Serializable {
    /** ETHERNET stays first: the switch maps read its ordinal 0. */
    enum class NetworkType { ETHERNET, WIFI, UNKNOWN }

    /** A measured rate up to [Speed.MAX_SEED] Mbps; the help text depends on the network it ran on. */
    class BadConnection(val networkType: NetworkType, val speed: BigDecimal) : SpeedTestResult() {
        @DrawableRes val drawable: Int = R.drawable.ic_sad_dialog_image
        @StringRes val statusMessage: Int = R.string.speed_test_result_bad
        @StringRes val helpDescription: Int = helpFor(networkType)

        enum class Speed(val value: BigDecimal) { MAX_SEED(BigDecimal(9)) }
    }

    /** A measured rate from [Speed.MIN_SPEED] to [Speed.MAX_SPEED] Mbps. */
    class GoodConnection(val networkType: NetworkType, val speed: BigDecimal) : SpeedTestResult() {
        @DrawableRes val drawable: Int = R.drawable.ic_happy_dialog_image
        @StringRes val statusMessage: Int = R.string.speed_test_result_good
        @StringRes val helpDescription: Int = helpFor(networkType)

        enum class Speed(val value: BigDecimal) { MIN_SPEED(BigDecimal(10)), MAX_SPEED(BigDecimal(29)) }
    }

    /** A measured rate from [Speed.MIN_SPEED] Mbps up. */
    class ExcellentConnection(val speed: BigDecimal) : SpeedTestResult() {
        @DrawableRes val drawable: Int = R.drawable.ic_happy_dialog_image
        @StringRes val statusMessage: Int = R.string.speed_test_result_excellent

        enum class Speed(val value: BigDecimal) { MIN_SPEED(BigDecimal(30)) }
    }

    /** No rate was measured, or it fell outside every band. */
    object NoConnection : SpeedTestResult() {
        private fun readResolve(): Any = NoConnection
    }

    companion object {
        @StringRes
        fun helpFor(networkType: NetworkType): Int = when (networkType) {
            NetworkType.WIFI -> R.string.speed_test_help_wifi
            else -> R.string.speed_test_help_cable
        }
    }
}
