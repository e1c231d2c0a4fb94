package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model

/** How the live stream view of a grid is shown: in its window, or enlarged for the focused item. */
enum class StreamViewWindowState {
    WINDOWED,
    FOCUSED_ITEM
}
