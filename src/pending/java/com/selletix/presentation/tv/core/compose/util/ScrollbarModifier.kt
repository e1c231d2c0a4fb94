/*
 * Builds a modifier with a scrollbar that fades out. A one-slot flow is handed to the
 * nested-scroll handler, and each emission snaps the alpha to 1 and animates it back to 0. The
 * drawer reads that alpha while drawing over the content.
 */
package com.selletix.presentation.tv.core.compose.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.scroll.NestedScrollHandler
import app.scroll.ScrollBarLayoutAction
import theme.ColorTokens
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest

class ScrollbarModifier(private val scrollState: ScrollBarLayoutAction) {

  @Composable
  fun apply(modifier: Modifier): Modifier {
    val direction = Orientation.Vertical
    // With DROP_OLDEST, emitting never suspends, and a burst of events keeps only the newest.
    val scrollAnimationFlow: MutableSharedFlow<Unit> = remember { MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST) }
    val nestedScrollConnection = remember(direction, scrollAnimationFlow) { NestedScrollHandler(scrollAnimationFlow) }
    // The 1/100 visibility threshold ends the fade once alpha is within 0.01 of its target.
    val alphaAnimatable = remember { Animatable(0f, Float.VectorConverter, 1 / 100f) }

    // This runs once per entry into composition, so the scrollbar flashes and fades when first
    // shown.
    LaunchedEffect(Unit) {
      alphaAnimatable.snapTo(1f)
      alphaAnimatable.animateTo(0f)
    }

    // Show the scrollbar again whenever a scroll event is emitted
    LaunchedEffect(scrollAnimationFlow, alphaAnimatable) {
      // collectLatest cancels a fade in progress when a new event arrives, restarting it from full
      // alpha.
      scrollAnimationFlow.collectLatest {
        alphaAnimatable.snapTo(1f)
        alphaAnimatable.animateTo(0f)
      }
    }

    val isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr
    val scrollbarColor = ColorTokens.ScrollbarColor
    return modifier
      .nestedScroll(nestedScrollConnection)
      .drawWithContent(
        remember(scrollState, false, isLtr, scrollbarColor, alphaAnimatable) {
          ScrollbarDrawer(
            scrollState = scrollState,
            reverse = false,
            isLtr = isLtr,
            color = scrollbarColor,
            alpha = alphaAnimatable
          )
        }
      )
  }
}
