/*
 * Replays ComposeComponents.QrCodeImage with a stored modifier, painter and integer size whenever
 * invoke is called with a Composer, returning Unit.INSTANCE.
 */
package app.ui.compose5;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;

import app.version.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.Modifier;

public final class ImageComposable
        implements Function2 {
    public final Modifier $modifier;

    public final Painter $image;

    /**
     * Kept as an int and passed on as is; no unit conversion happens here.
     */
    public final int $size;

    public final int $changed;

    public final int $default;

    public ImageComposable(Modifier modifier, Painter image, int size, int changed, int defaults) {
        this.$modifier = modifier;
        this.$image = image;
        this.$size = size;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first flags word gets its lowest bit set; the defaults mask goes through
        // unchanged as the last argument.
        int changed = RecomposeUtil.updateChangedFlags(this.$changed | 1);
        ComposeComponents.QrCodeImage(this.$modifier, this.$image, this.$size, composer, changed, this.$default);
        return Unit.INSTANCE;
    }
}
