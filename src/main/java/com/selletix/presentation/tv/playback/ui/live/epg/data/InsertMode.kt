package com.selletix.presentation.tv.playback.ui.live.epg.data

/** Where a loaded channel page joins the EPG channel list: nowhere, in front, or at the end. */
enum class InsertMode {
    NONE,
    TOP,
    BOTTOM
}
