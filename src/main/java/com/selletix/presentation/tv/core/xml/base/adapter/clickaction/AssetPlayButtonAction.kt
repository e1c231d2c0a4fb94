package com.selletix.presentation.tv.core.xml.base.adapter.clickaction

/**
 * What the play button of an asset's details does when pressed; NONE hides the button.
 */
enum class AssetPlayButtonAction {
    AUTH,
    WATCH,
    WATCH_EVENT,
    START_OVER,
    CONTINUE,
    BUY,
    SUBSCRIBE,
    RENT,
    NONE,
    RESUME,
    WATCH_NOW,
    PREVIEW,
}
