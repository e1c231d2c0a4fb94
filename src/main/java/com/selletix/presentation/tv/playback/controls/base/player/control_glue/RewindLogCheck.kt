/*
 * Calls the rewind log action only when neither seeking nor rewinding is in progress.
 */
package com.selletix.presentation.tv.playback.controls.base.player.control_glue

fun logRewindCheck(
    isSeeking: Boolean,
    isRewinding: Boolean,
    controlGlueViewModel: ControlGlueViewModel) {
    if (!isSeeking && !isRewinding) {
        controlGlueViewModel.rewindLogAction()
    }
}
