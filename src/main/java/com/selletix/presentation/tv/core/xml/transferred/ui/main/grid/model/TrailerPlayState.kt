package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model

/** What the trailer player of a grid or details screen should do next. */
enum class TrailerPlayState {
    PLAY,
    PAUSE,
    STOP,
    DO_NOTHING,
    ENDED
}
