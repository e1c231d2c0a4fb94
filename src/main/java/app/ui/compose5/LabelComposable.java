/*
 * Stores one ComposeComponents.showTitleSubtitle call, with its title, subtitle, horizontal
 * alignment, style and colour, and redraws it when invoked with a Composer. The second invoke
 * argument is unused and Unit.INSTANCE is returned.
 */
package app.ui.compose5;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;

import app.version.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class LabelComposable
        implements Function2 {
    public final Modifier $modifier;

    public final String $title;

    public final String $subtitle;

    public final Alignment.Horizontal $horizontalAlignment;

    public final TextStyle $textStyle;

    /**
     * Held as a long colour value, like the ColorPalette constants, not as a Color object.
     */
    public final long $textColor;

    public final int $changed;

    public final int $default;

    public LabelComposable(Modifier modifier, String title, String subtitle, Alignment.Horizontal horizontalAlignment,
            TextStyle textStyle, long textColor, int changed, int defaults) {
        this.$modifier = modifier;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$horizontalAlignment = horizontalAlignment;
        this.$textStyle = textStyle;
        this.$textColor = textColor;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Sets bit 0 of the caller's flags before conversion, so a stored 0 becomes 1. The
        // defaults mask is passed straight through as the last argument.
        int changed = RecomposeUtil.updateChangedFlags(this.$changed | 1);
        ComposeComponents.showTitleSubtitle(this.$modifier, this.$title, this.$subtitle, this.$horizontalAlignment, this.$textStyle, this.$textColor, composer, changed, this.$default);
        return Unit.INSTANCE;
    }
}
