package com.selletix.presentation.tv.playback.ui.live.fragment

                    // Piece: the record button of another version; the live controls of this version have no record button, the live state no recording; waits in src/pending/java.
/*
                    liveControlGlueFragment.setRecordButtonVisibility(liveStateHandler.activeRecording != null)
*/
                    // Piece: the timeline of another version; the live controls of this version have no timeline view; waits in src/pending/java.
/*
                    // The handler is read again from the glue fragment here rather than reusing
                    // the local one.
                    val currentLiveStateHandler = liveControlGlueFragment.liveStateHandler
                    if (currentLiveStateHandler != null) {
                        val timelineView = liveControlGlueFragment.timelineView
                        val timelineUpdate = ad0.a_2(18, currentLiveStateHandler, liveControlGlueFragment)
                        // The timeline update is built even when no timeline view exists, but runs
                        // only against a present view.
                        if (timelineView != null) {
                            timelineUpdate.invoke(timelineView)
                        }
                    }
*/
