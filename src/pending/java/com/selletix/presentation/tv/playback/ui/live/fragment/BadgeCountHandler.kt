/*
 * Shows the badge text for a non-null count and hides it for null, setting the text to empty in
 * that case.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import app.tvplatform.ViewUtils

class BadgeCountHandler(private val receiver: LivePlaybackFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val integer = p1 as Int?
        val textView = receiver.binding().badgeCountText
        ViewUtils.setVisible(textView, integer != null)
        textView.text = integer?.toString() ?: ""
    }
}
