/*
 * Function2 that captures the player overlay's arguments at construction and, when invoked with a
 * Composer and an Integer, passes them unchanged to ListLinker.render. Every invocation therefore
 * repeats the same render call with the same stored values and only a fresh Composer.
 */
package ui.compose2;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;

import drm.error.ListLinker;

import app.version.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerStateInvoker implements Function2 {
    public final Function0 $onBackClick;
    public final Function0 $onCloseClick;
    public final byte $displayMode;
    public final String $title;
    public final String $subtitle;
    public final String $seasonEpisode;
    public final boolean $nextButtonEnabled;
    /**
     * Holds the changed bitmask given at construction; bit 0 is forced on before it is reused in
     * invoke.
     */
    public final int $$changed;

    public PlayerStateInvoker(Function0 onBackClick, Function0 onCloseClick, byte displayMode, String title, String subtitle, String seasonEpisode, boolean nextButtonEnabled, int changed) {
        this.$onBackClick = onBackClick;
        this.$onCloseClick = onCloseClick;
        this.$displayMode = displayMode;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$seasonEpisode = seasonEpisode;
        this.$nextButtonEnabled = nextButtonEnabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs in 1 before calling updateChangedFlags; for example, a stored 6 becomes 7 before
        // that call.
        int changedFlags = RecomposeUtil.updateChangedFlags(this.$$changed | 1);
        ListLinker.render(this.$onBackClick, this.$onCloseClick, this.$displayMode, this.$title, this.$subtitle, this.$seasonEpisode, this.$nextButtonEnabled, composer, changedFlags);
        // Returns the Unit singleton as the Function2 result.
        return Unit.INSTANCE;
    }
}
