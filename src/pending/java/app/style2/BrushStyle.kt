/*
 * Foreground style backed by a shader: it reports an unspecified color, exposes the shader as its
 * brush, and merges with other styles through mergeForegroundStyles.
 */
package app.style2

import androidx.compose.ui.graphics.Color as ColorValue
import graphics.PaintBrush
import graphics.Shader
import textstyle.mergeForegroundStyles

/**
 * A [ForegroundStyle] that paints with an explicit [Shader] [value] at the given [alpha].
 */
data class BrushStyle(
    val value: Shader,
    override val alpha: Float,
) : ForegroundStyle {

    override val color: ColorValue
        get() = ColorValue.Unspecified

    /**
     * Falls back to other only when this equals UnspecifiedForegroundStyle; otherwise it keeps
     * this.
     */
    override fun takeOrElse(other: () -> ForegroundStyle): ForegroundStyle =
        if (this == UnspecifiedForegroundStyle) other() else this

    override fun merge(other: ForegroundStyle): ForegroundStyle = mergeForegroundStyles(this, other)

    override val brush: PaintBrush
        get() = value
}
