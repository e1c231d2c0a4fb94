/*
 * Records the arguments of one ComposeComponents.IconButton call, including its icon, description,
 * padding and click callback, so the button can be recomposed by calling invoke with a Composer.
 * The second argument is ignored and Unit.INSTANCE is returned.
 */
package app.ui.compose5;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;

import app.version.Unit;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconButtonComposable
        implements Function2 {
    public final Modifier $modifier;

    public final float $size;

    public final FocusRequester $focusRequester;

    public final Function1 $onValueChange;

    public final ImageVector $icon;

    public final String $contentDescription;

    /**
     * Stored as a Dp object rather than a raw float like size, so a null padding can be carried
     * through to IconButton unchanged.
     */
    public final Dp $padding;

    public final Function0 $onClick;

    public final int $changed;

    public final int $default;

    public IconButtonComposable(Modifier modifier, float size, FocusRequester focusRequester, Function1 onValueChange,
            ImageVector icon, String contentDescription, Dp padding, Function0 onClick, int changed, int defaults) {
        this.$modifier = modifier;
        this.$size = size;
        this.$focusRequester = focusRequester;
        this.$onValueChange = onValueChange;
        this.$icon = icon;
        this.$contentDescription = contentDescription;
        this.$padding = padding;
        this.$onClick = onClick;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit is set on the stored flags before conversion. The defaults mask is
        // forwarded untouched as the last argument.
        int changed = RecomposeUtil.updateChangedFlags(this.$changed | 1);
        ComposeComponents.IconButton(this.$modifier, this.$size, this.$focusRequester, this.$onValueChange, this.$icon, this.$contentDescription, this.$padding, this.$onClick, composer, changed, this.$default);
        return Unit.INSTANCE;
    }
}
