/*
 * Stores the value it is resumed with, then returns whatever the fragment's
 * providePlayerSpeedSpeedInSpeedList call produces.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

/**
 * Continuation-like wrapper used by "providePlayerSpeedSpeedInSpeedList".
 */
internal class LivePlaybackFragmentProvidePlayerSpeedSpeedInSpeedList1(
    private val fragment: LivePlaybackFragment
) {
    var result: Any? = null

    suspend fun invokeSuspend(resultValue: Any?): Any? {
        result = resultValue
        return fragment.providePlayerSpeedSpeedInSpeedList()
    }
}
