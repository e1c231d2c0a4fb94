/*
 * A no-argument function bound to one PlayerSettingsDialog, whose behaviour is fixed at
 * construction by the variant code and chosen in invoke.
 */
package app.player.settings;

import androidx.fragment.app.FragmentContainerView;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.functions.Function0;

import app.version.Unit;

import kotlin.collections.CollectionsKt;

// variants 0 and 1 show the last page; any other returns weak references to both containers
public final class FragmentActionLambda implements Function0 {
    public final int variant;
    public final PlayerSettingsDialog dialog;

    public FragmentActionLambda(PlayerSettingsDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PlayerSettingsDialog dialog = this.dialog;
        switch(this.variant) {
            case 0: {
                // Index of the last page: three pages give showPage(2), and an empty list gives
                // showPage(-1).
                dialog.showPage(((List)dialog.pages.getValue()).size() - 1);
                return unit;
            }
            case 1: {
                dialog.showPage(((List)dialog.pages.getValue()).size() - 1);
                return unit;
            }
            default: {
                // Weak references let the returned list be held without keeping the container
                // views reachable; the list order is main, then side.
                WeakReference mainReference = new WeakReference<>((FragmentContainerView)dialog.getLayout().mainContainer);
                WeakReference sideReference = new WeakReference<>((FragmentContainerView)dialog.getLayout().sideContainer);
                return CollectionsKt.listOf(new WeakReference[]{mainReference, sideReference});
            }
        }
    }
}
