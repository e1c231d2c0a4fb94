/*
 * Declares a source-only marker annotation whose companion holds ad playback event names as string
 * constants. Each value is spelled exactly like its identifier, so a String parameter or field can
 * be marked as taking one of these names while it still holds a plain string.
 */
package com.lordeLio.util.annotations

import kotlin.annotation.AnnotationRetention.SOURCE

/**
 * SOURCE retention drops the annotation at compile time, so it has no effect at runtime.
 */
@Retention(SOURCE)
annotation class AdEvent() {
    companion object {
        const val Unknown = "Unknown"
        const val Start = "Start"
        const val Complete = "Complete"
        const val FirstQuartile = "FirstQuartile"
        const val ThirdQuartile = "ThirdQuartile"
        const val MidPoint = "MidPoint"
        const val CreativeView = "CreativeView"
        const val Resume = "Resume"
        const val Pause = "Pause"
        const val Rewind = "Rewind"
        const val Skip = "Skip"
        const val Mute = "Mute"
        const val UnMute = "UnMute"
        const val Expand = "Expand"
        const val AcceptInvitation = "AcceptInvitation"
        const val Collapse = "Collapse"
        const val FullScreen = "FullScreen"
        const val ExitFullScreen = "ExitFullScreen"
        const val Close = "Close"
        const val Progress = "Progress"
    }
}
