/*
 * Captures the arguments of one ComposeComponents.TextButton call and replays it when invoke gets
 * a Composer. The captured arguments are two modifiers, a selected flag, border width, text,
 * style, colour, padding and a click handler. The second invoke argument is ignored.
 */
package app.ui.compose5;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;

import app.version.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.Modifier;

public final class SwitchComposable
        implements Function2 {
    public final Modifier $modifier;

    /**
     * A second Modifier, given to TextButton right after $modifier. Both have the same type, so
     * only the constructor's argument order keeps them apart.
     */
    public final Modifier $contentModifier;

    public final boolean $selected;

    public final float $borderWidth;

    public final String $text;

    public final TextStyle $textStyle;

    /**
     * A Color object, unlike the long colour values elsewhere in this package, so it can be null.
     */
    public final Color $textColor;

    public final float $contentPadding;

    public final Function0 $onClick;

    public final int $changed;

    public final int $default;

    public SwitchComposable(Modifier modifier, Modifier contentModifier, boolean selected, float borderWidth, String text,
            TextStyle textStyle, Color textColor, float contentPadding, Function0 onClick, int changed,
            int defaults) {
        this.$modifier = modifier;
        this.$contentModifier = contentModifier;
        this.$selected = selected;
        this.$borderWidth = borderWidth;
        this.$text = text;
        this.$textStyle = textStyle;
        this.$textColor = textColor;
        this.$contentPadding = contentPadding;
        this.$onClick = onClick;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest flag bit is set before conversion, and the defaults mask is forwarded
        // unchanged.
        int changed = RecomposeUtil.updateChangedFlags(this.$changed | 1);
        ComposeComponents.TextButton(this.$modifier, this.$contentModifier, this.$selected, this.$borderWidth, this.$text, this.$textStyle, this.$textColor, this.$contentPadding, this.$onClick, composer, changed, this.$default);
        return Unit.INSTANCE;
    }
}
