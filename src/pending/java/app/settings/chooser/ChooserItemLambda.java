/*
 * Captures the arguments of a chooser item and replays ChooserComposables.ChooserItem with them
 * when Compose calls the lambda, for example to restart the item's group.
 */
package app.settings.chooser;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import app.version.Unit;

import com.ixdezo.tv.ui.settings.preferences.chooser.ChooserComposables;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class ChooserItemLambda implements Function2 {
    public final Alignment $justification;
    public final String $subtitle;
    public final TextStyle $subtitleTextStyle;
    public final long $subtitleTextColor;
    public final String $title;
    public final Modifier $uiState;

    /**
     * The trailing int is accepted but not stored.
     */
    public ChooserItemLambda(Modifier uiState, String str, String str2, Alignment alignment, TextStyle textStyle, long j, int i) {
        this.$uiState = uiState;
        this.$title = str;
        this.$subtitle = str2;
        this.$justification = alignment;
        this.$subtitleTextStyle = textStyle;
        this.$subtitleTextColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The incoming second argument is ignored. The changed flags are always derived from the
        // constant 1 rather than from the caller's flags.
        ChooserComposables.ChooserItem(this.$uiState, this.$title, this.$subtitle, this.$justification, this.$subtitleTextStyle, this.$subtitleTextColor, composer, RecomposeUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
