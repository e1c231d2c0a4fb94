/*
 * Draw callback that paints the wrapped content, then has the scroll state draw its scrollbar on
 * top.
 */
package com.selletix.presentation.tv.core.compose.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.scroll.ScrollBarLayoutAction

class ScrollbarDrawer(
  private val scrollState: ScrollBarLayoutAction,
  private val reverse: Boolean,
  private val isLtr: Boolean,
  private val color: Color,
  private val alpha: Animatable<Float, AnimationVector1D>
) : (ContentDrawScope) -> Unit {

  override fun invoke(contentDrawScope: ContentDrawScope) {
    with(contentDrawScope) {
      // Draw content
      drawContent()
      // Passing alpha::value instead of a number lets the drawing read the animation's current
      // alpha at draw time.
      scrollState.draw(this, reverse, isLtr, color, alpha::value)
    }
  }
}
