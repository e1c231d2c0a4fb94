package com.selletix.presentation.tv.playback.controls.base.player.control_glue

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Places the info tooltip once it has been measured: centred over the anchor button, margin
 * pixels above the buttons container, kept inside the parent; then shows it.
 */
class InfoTooltipLayoutListener(
    private val tooltip: View,
    private val buttonsContainer: View,
    private val margin: Int,
    private val parent: ViewGroup,
    private val anchorId: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        tooltip.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val anchor = parent.findViewById<View>(anchorId) ?: return
        val anchorRect = Rect()
        anchor.getDrawingRect(anchorRect)
        parent.offsetDescendantRectToMyCoords(anchor, anchorRect)
        val containerRect = Rect()
        buttonsContainer.getDrawingRect(containerRect)
        parent.offsetDescendantRectToMyCoords(buttonsContainer, containerRect)
        val maxX = (parent.width - tooltip.width).coerceAtLeast(0)
        tooltip.x = (anchorRect.centerX() - tooltip.width / 2).coerceIn(0, maxX).toFloat()
        tooltip.y = (containerRect.top - tooltip.height - margin).toFloat()
        tooltip.visibility = View.VISIBLE
    }
}
