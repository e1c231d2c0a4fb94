package scrollbar

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private val THUMB_WIDTH = 4.dp
private val THUMB_COLOR = Color(0x99FFFFFF)

/**
 * Draws a vertical scrollbar along the element's right edge for the given scroll state: the thumb
 * is as tall as the visible share of the content and moves with the scroll position. Nothing is
 * drawn while the content fits; once it does not, onScrollbarVisible is called.
 */
fun Modifier.scrollbar(scrollState: ScrollState, onScrollbarVisible: () -> Unit): Modifier =
    drawWithContent {
        drawContent()
        val maxValue = scrollState.maxValue
        if (maxValue <= 0 || maxValue == Int.MAX_VALUE) return@drawWithContent
        onScrollbarVisible()
        val viewport = scrollState.viewportSize.toFloat().takeIf { it > 0f } ?: size.height
        val visibleShare = viewport / (viewport + maxValue)
        val thumbHeight = size.height * visibleShare
        val thumbTop = (size.height - thumbHeight) * scrollState.value / maxValue
        val thumbWidth = THUMB_WIDTH.toPx()
        drawRoundRect(
            color = THUMB_COLOR,
            topLeft = Offset(size.width - thumbWidth, thumbTop),
            size = Size(thumbWidth, thumbHeight),
            cornerRadius = CornerRadius(thumbWidth / 2, thumbWidth / 2),
        )
    }
