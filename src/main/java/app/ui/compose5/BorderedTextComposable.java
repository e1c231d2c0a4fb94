/*
 * Captures every argument of one info-panel call so the panel can be drawn again later: invoke
 * casts its first argument to a Composer and replays ComposeComponents.showInfoPanel with the
 * stored values. The second invoke argument is ignored. The changed flags are rebuilt on each call
 * rather than read from the caller.
 */
package app.ui.compose5;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;

import app.version.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.shape.CornerBasedShape;

public final class BorderedTextComposable
        implements Function2 {
    public final String $text;

    public final CornerBasedShape $shape;

    public final long $backgroundColor;

    public final float $borderWidth;

    public final float $padding;

    public final boolean $enabled;

    public final boolean $focused;

    public final Function2 $leadingIcon;

    public final Function2 $trailingIcon;

    public final boolean $selected;

    public final float $elevation;

    public final long $textColor;

    /**
     * Default-argument mask from the original call. invoke runs it through
     * RecomposeUtil.updateChangedFlags and hands the result to showInfoPanel as its second flags
     * word, not as a separate defaults mask.
     */
    public final int $default;

    // the changed flags argument is not stored; the panel is always recomposed with a fixed flag
    public BorderedTextComposable(String text, CornerBasedShape shape, long backgroundColor, float borderWidth, float padding,
            boolean enabled, boolean focused, Function2 leadingIcon, Function2 trailingIcon, boolean selected,
            float elevation, long textColor, int changed, int defaults) {
        this.$text = text;
        this.$shape = shape;
        this.$backgroundColor = backgroundColor;
        this.$borderWidth = borderWidth;
        this.$padding = padding;
        this.$enabled = enabled;
        this.$focused = focused;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$selected = selected;
        this.$elevation = elevation;
        this.$textColor = textColor;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A constant 1 is passed here in place of any stored changed value, so every replay starts
        // from the same first flags word.
        int changed = RecomposeUtil.updateChangedFlags(1);
        int changed1 = RecomposeUtil.updateChangedFlags(this.$default);
        ComposeComponents.showInfoPanel(this.$text, this.$shape, this.$backgroundColor, this.$borderWidth, this.$padding, this.$enabled, this.$focused, this.$leadingIcon, this.$trailingIcon, this.$selected, this.$elevation, this.$textColor, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
