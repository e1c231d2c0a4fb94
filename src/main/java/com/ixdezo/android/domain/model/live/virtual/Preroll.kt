/*
 * Keeps a one-shot preroll URL and a stored PlayableInfo waiter; each pop method returns its value
 * once and then clears it, so later pops give null until it is set again.
 */
package com.ixdezo.android.domain.model.live.virtual

import com.ixdezo.android.domain.model.play.PlayableFile
import com.ixdezo.android.domain.model.play.PlayableInfo

class Preroll {
    private var url: String? = null
    private var waiter: PlayableInfo? = null

    private fun createPrerollPlayable(url: String): PlayableInfo {
        return PlayableInfo(listOf(PlayableFile(url)))
    }

    fun onNewPreroll(prerollUrl: String?) {
        this.url = prerollUrl
        // A new preroll, even a null one, also discards any waiter set earlier.
        this.waiter = null
    }

    fun hasPrerollWaiter(): Boolean {
        return waiter != null
    }

    fun setPrerollWaiter(playableInfo: PlayableInfo) {
        waiter = playableInfo
    }

    fun popPreroll(): PlayableInfo? {
        val ret = url?.let { createPrerollPlayable(it) }
        url = null
        return ret
    }

    fun popPrerollWaiter(): PlayableInfo? {
        val ret = waiter
        waiter = null
        return ret
    }
}
