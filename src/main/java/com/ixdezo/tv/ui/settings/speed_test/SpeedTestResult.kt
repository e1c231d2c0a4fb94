// Stands in for the missing speed-test result model; holds so far only what its built callers use (the network type).
package com.ixdezo.tv.ui.settings.speed_test

import java.io.Serializable

/** Outcome of a speed test; passed to the result screen as a Serializable argument. */
abstract class SpeedTestResult : Serializable {
    /** ETHERNET stays first: the switch maps read its ordinal 0. */
    enum class NetworkType { ETHERNET, WIFI, UNKNOWN }
}
