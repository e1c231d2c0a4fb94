/*
 * Builds a helper object for a fragment on demand: invoke casts source to the fragment type that
 * kind selects and wraps it in a new key handler, search wrapper or focus navigator. Any other
 * kind returns null.
 */
package app.subscription.payment;



import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsFragment;
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsFragment;
import com.ixdezo.tv.ui.search.SearchFragment;

import kotlin.jvm.functions.Function0;
import app.peltavio.navigation.PeltaVioKeyHandler;
import app.listeners.FocusNavigator;
import app.ui.hilt.SearchFragmentWrapper;



public final class ViewFactory implements Function0 {

    public final int kind;
    public final Object source;

    /**
     * The argument order is source first, then kind, and each call to invoke builds a new object.
     */
    public ViewFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.source;
        switch (this.kind) {
            case 9:
                return new PeltaVioKeyHandler((PeltaVioEventsFragment) obj);
            case 10:
                return new SearchFragmentWrapper((SearchFragment) obj);
            case 13:
                return new FocusNavigator((PeltaVioContentGroupsFragment) obj, 3);
        }
        // The other kinds wait with their piece.
        return null;
    }
}
