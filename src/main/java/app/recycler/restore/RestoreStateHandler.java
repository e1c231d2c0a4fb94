/*
 * Restores a FocusAwareRecyclerView's state in a way chosen by the mode fixed at construction. In
 * mode 0 it stops the adapter's own restoration and saves the view's state in a Bundle together
 * with a first-visible item position. On restore it unwraps that Bundle, passes the inner state on
 * and scrolls back to the position. Every other mode passes states through unchanged, and
 * saveState and restoreState must keep the same Bundle keys.
 */
package app.recycler.restore;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import app.recycler.focus.CallbackAdapter;
import app.recycler.focus.FocusAwareRecyclerView;
import kotlin.jvm.functions.Function0;

public final class RestoreStateHandler implements StateRestorer {
    // Mode 0 keeps the first visible position together with the saved state
    private final int mode;

    public RestoreStateHandler(int i) {
        this.mode = i;
    }

    private final void resetState(final FocusAwareRecyclerView focusAwareRV) {
    }

    @Override
    public final void preventStateRestoration(FocusAwareRecyclerView focusAwareRV) {
        // Mode 0 sets the PREVENT policy so RecyclerView holds back restoring layout state for
        // this adapter; with no adapter attached nothing happens.
        switch (mode) {
            case 0:
                RecyclerView.Adapter adapter = focusAwareRV.getAdapter();
                if (adapter != null) {
                    adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final Parcelable saveState(FocusAwareRecyclerView focusAwareRV, Function0<? extends Parcelable> superState) {
        switch (mode) {
            case 0:
                {
                    final LayoutManager layoutManager = focusAwareRV.getLayoutManager();
                    // Only a LinearLayoutManager yields a position; any other layout manager
                    // leaves the index null, so 0 is saved.
                    final LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                    Integer firstVisibleIndex = null;
                    if (linearLayoutManager != null) {
                        // The first completely visible item is preferred; if it has no view, index
                        // is -1 and the first partly visible position is used, e.g. item 3 cut off
                        // and item 4 whole saves 4.
                        final View firstVisible = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                        final int index = firstVisible == null ? -1 : linearLayoutManager.getPosition(firstVisible);
                        final Integer found = index != -1 ? Integer.valueOf(index) : null;
                        firstVisibleIndex = found != null ? found.intValue() : linearLayoutManager.findFirstVisibleItemPosition();
                    }
                    final Parcelable listState = superState.invoke();
                    final Bundle bundle = new Bundle();
                    bundle.putParcelable("super_state", listState);
                    bundle.putInt("position", firstVisibleIndex != null ? firstVisibleIndex.intValue() : 0);
                    return bundle;
                }
            default:
                return superState.invoke();
        }
    }

    @Override
    public final void restoreState(final FocusAwareRecyclerView focusAwareRV, Parcelable state, final CallbackAdapter callbackAdapter) {
        switch (mode) {
            case 0:
                if (state instanceof Bundle) {
                    final Bundle stateBundle = (Bundle) state;
                    final Parcelable superState = stateBundle.getParcelable("super_state");
                    // getInt gives 0 when "position" is absent.
                    final int position = stateBundle.getInt("position");
                    // The inner state is handed on before scrolling, so the saved position is
                    // applied last.
                    callbackAdapter.invoke(superState);
                    final LayoutManager layoutManager = focusAwareRV.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPosition(position);
                    }
                } else {
                    // A non-Bundle state, such as one saved in another mode, passes through
                    // unchanged.
                    callbackAdapter.invoke(state);
                }
                return;
            default:
                callbackAdapter.invoke(state);
                return;
        }
    }
}
