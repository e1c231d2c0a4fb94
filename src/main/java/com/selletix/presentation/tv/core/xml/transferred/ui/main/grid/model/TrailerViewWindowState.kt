package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model

/** How a trailer is shown: in its window, partly covering the screen, or full screen. */
enum class TrailerViewWindowState {
    WINDOWED,
    PARTIALLY,
    FULLSCREEN
}
