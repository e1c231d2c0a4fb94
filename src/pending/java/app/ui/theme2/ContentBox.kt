/*
 * Draws a fixed-size clickable button box for player UI in Compose. renderPlayerFrame fills in the
 * defaults and hands off to renderPlayerContent, which builds the box. defaultColors starts from a
 * ContentColors instance cached in the current UI theme and adjusts it for the current content
 * color.
 */
package app.ui.theme2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.DpSize
import app.ui.callbacks.ModifierCallbacks
import app.ui.modifier.CallbackElement
import app.ui.theme.ButtonTokens
import theme.ColorTokens

/**
 * Clickable content box: clipped, filled with the container color and
 * providing the content color to [content]; both colors depend on `enabled`.
 */
object ContentBox {

    /**
     * RippleAlpha takes the dragged, focused, hovered and pressed alpha, in that order.
     */
    val rippleAlpha = RippleAlpha(0.16f, 0.1f, 0.08f, 0.1f)

    @Composable
    fun renderPlayerFrame(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean = true,
        colors: ContentColors = defaultColors(),
        shape: Shape = resolveShape(ButtonTokens.containerShape),
        content: @Composable () -> Unit,
    ) {
        // Only reorders the arguments; the enabled, colors and shape defaults are resolved here.
        renderPlayerContent(modifier, onClick, enabled, shape, colors, content)
    }

    // Cached theme colors, re-created when the current content color differs.
    @Composable
    private fun defaultColors(): ContentColors {
        val contentColor = LocalContentColor.current
        val theme = LocalUiTheme.current
        var colors = theme.cachedContentColors
        // The first call on a theme caches transparent containers with the current content color,
        // and a disabled color at ColorTokens.disabledAlpha.
        if (colors == null) {
            colors = ContentColors(
                Color.Transparent,
                contentColor,
                Color.Transparent,
                contentColor.copy(alpha = ColorTokens.disabledAlpha),
            )
            theme.cachedContentColors = colors
        }
        val cachedContent = colors.contentColor
        // A changed content color yields a fresh instance that is not written back, so the cache
        // keeps the first color. Example: cached white and current black give black content, black
        // at disabled alpha, and the cached containers.
        if (cachedContent != contentColor) {
            val disabledContent = contentColor.copy(alpha = ColorTokens.disabledAlpha)
            colors = ContentColors(
                colors.containerColor,
                if (contentColor == Color.Unspecified) cachedContent else contentColor,
                colors.disabledContainerColor,
                if (disabledContent != Color.Unspecified) disabledContent else colors.disabledContentColor,
            )
        }
        return colors
    }

    @Composable
    fun renderPlayerContent(
        modifier: Modifier,
        onClick: () -> Unit,
        enabled: Boolean,
        shape: Shape,
        colors: ContentColors,
        content: @Composable () -> Unit,
    ) {
        // Remembered so that press and focus state survive recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        val horizontalSpace = ButtonTokens.horizontalSpace
        // Width is the icon plus horizontal space on both sides: a 24.dp icon with 8.dp spacing
        // would give 40.dp. Height is the token container height.
        val size = DpSize(ButtonTokens.iconSize + (horizontalSpace + horizontalSpace), ButtonTokens.containerHeight)
        // clip comes before background and clickable, so the fill and the ripple stay inside the
        // shape; the size is applied after the caller's modifier and InteractiveSizeModifier.
        Box(
            modifier = modifier
                .then(InteractiveSizeModifier)
                .size(size.width, size.height)
                .clip(shape)
                .background(if (enabled) colors.containerColor else colors.disabledContainerColor, shape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = rippleIndication(),
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick,
                )
                .then(CallbackElement(ModifierCallbacks(26))),
            contentAlignment = Alignment.Center,
        ) {
            // The disabled state switches both the fill and the content color; content receives
            // the color through LocalContentColor.
            val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
            CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
        }
    }
}
