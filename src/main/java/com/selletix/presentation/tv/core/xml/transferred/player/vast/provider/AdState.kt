package com.selletix.presentation.tv.core.xml.transferred.player.vast.provider

/**
 * Load state of an ad: a segment starts READY and becomes LOADED once its ad is fetched.
 */
enum class AdState {
    READY,
    LOADED,
}
