/*
 * Hooks for a FocusAwareRecyclerView's state: block the adapter's own restoration, build the
 * Parcelable to save from a state supplier, and restore through a callback.
 */
package app.recycler.restore;

import android.os.Parcelable;

import app.recycler.focus.CallbackAdapter;
import app.recycler.focus.FocusAwareRecyclerView;
import kotlin.jvm.functions.Function0;

public interface StateRestorer {
    void preventStateRestoration(FocusAwareRecyclerView focusAwareRV);

    Parcelable saveState(FocusAwareRecyclerView focusAwareRV, Function0<? extends Parcelable> superState);

    void restoreState(FocusAwareRecyclerView focusAwareRV, Parcelable state, CallbackAdapter callbackAdapter);
}
