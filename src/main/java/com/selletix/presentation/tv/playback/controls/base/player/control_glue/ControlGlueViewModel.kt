/*
 * Holds the analytics manager and a lazily built rewind-logging lambda, which reads the mutable
 * source each time it runs.
 */
package com.selletix.presentation.tv.playback.controls.base.player.control_glue

import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsManager as IAnalyticsManager
import remote.RemotePlaybackControlButtonTypeClickHolder

open class ControlGlueViewModel(
    val analyticsManager: IAnalyticsManager,
    val remotePlaybackControlButtonTypeClickHolder: RemotePlaybackControlButtonTypeClickHolder
) : ViewModel() {

    var source: String = ""
    /**
     * The lambda logs nothing while source is empty, and source starts empty.
     */
    val rewindLogAction by lazy(){
        {source.takeIf { it.isNotEmpty() }?.let { analyticsManager.logVideoRewindEvent(it) }
        }
    }
}
