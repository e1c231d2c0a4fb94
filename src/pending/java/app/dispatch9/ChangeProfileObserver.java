/*
 * Watches a leanback ArrayObjectAdapter and, on the first insertion of one or more items, detaches
 * itself and stores a new DispatchRunnable, built from the fragment and code 25, in the fragment's
 * pendingRunnable field.
 */
package app.dispatch9;

import androidx.leanback.widget.ObjectAdapter.DataObserver;

import app.tasks.DispatchRunnable;
import com.ixdezo.tv.ui.child_profile.ChangeProfileFragment;

public final class ChangeProfileObserver extends DataObserver {
    public final androidx.leanback.widget.ArrayObjectAdapter adapter;
    public final ChangeProfileFragment fragment;

    public ChangeProfileObserver(androidx.leanback.widget.ArrayObjectAdapter adapter, ChangeProfileFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void onItemRangeInserted(int position, int count) {
        if (count > 0) {
            // Unregistering first makes this one-shot, so later insertions never replace
            // pendingRunnable.
            this.adapter.unregisterObserver(this);

            this.fragment.pendingRunnable = new DispatchRunnable(this.fragment, 25);
        }
    }
}
