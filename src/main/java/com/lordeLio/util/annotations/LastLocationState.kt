/*
 * Source-only marker annotation whose companion lists playback states as string constants, each
 * equal to its own name.
 */
package com.lordeLio.util.annotations

import kotlin.annotation.AnnotationRetention.SOURCE

@Retention(SOURCE)
annotation class LastLocationState() {
    companion object {
        const val PLAYING: String = "PLAYING"
        const val PAUSE: String = "PAUSE"
        const val FINISH: String = "FINISH"
        const val STOP: String = "STOP"
        const val FAIL: String = "FAIL"
    }
}
