// Stands in for an R8-merged Compose foundation helper class: Image in its compiled form with a default mask (b), background with a default mask (d), background (e), clickable with a default mask (g) and focusable with a default mask (l); colors as packed longs.
@file:Suppress("UNCHECKED_CAST")

package z

import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * The Modifier helpers (d, e, g, l) chain onto the modifier they are given and return the result,
 * while b composes an Image with the given composer.
 */
object g_2 {
    /**
     * Mask bits 4, 8, 16 and 32 reset modifier, alignment, contentScale and alpha, and a null in
     * the first three also falls back. For example, mask 12 gives Modifier and Alignment.Center
     * but keeps the given contentScale and alpha.
     */
    @JvmStatic
    fun b(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        composer: Composer,
        changed: Int,
        mask: Int,
    ) {
        // The composable lambda is cast to its compiled (Composer, Int) form and invoked with
        // changed 0, so Image joins the caller's composition.
        val content: @Composable () -> Unit = {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (mask and 4 != 0 || modifier == null) Modifier else modifier,
                alignment = if (mask and 8 != 0 || alignment == null) Alignment.Center else alignment,
                contentScale = if (mask and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
                alpha = if (mask and 32 != 0) DefaultAlpha else alpha,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * Bit 4 or a null shape gives RectangleShape; the packed colour is reinterpreted through
     * toULong into a Color.
     */
    @JvmStatic
    fun d(modifier: Modifier, color: Long, shape: Shape?, mask: Int): Modifier =
        modifier.background(Color(color.toULong()), if (mask and 4 != 0 || shape == null) RectangleShape else shape)

    /**
     * Works like d without a mask, so the shape must be supplied.
     */
    @JvmStatic
    fun e(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /**
     * Bit 4 forces enabled to true and bit 8 drops the click label; interactionSource, indication
     * and onClick are passed through as given.
     */
    @JvmStatic
    fun g(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: () -> Unit,
        mask: Int,
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = if (mask and 4 != 0) true else enabled,
        onClickLabel = if (mask and 8 != 0) null else onClickLabel,
        onClick = onClick,
    )

    /**
     * Bit 2 makes the modifier focusable regardless of enabled; interactionSource is passed
     * through unchanged.
     */
    @JvmStatic
    fun l(modifier: Modifier, enabled: Boolean, interactionSource: MutableInteractionSource?, mask: Int): Modifier =
        modifier.focusable(if (mask and 2 != 0) true else enabled, interactionSource)
}
