/*
 * Two-step runnable that moves focus to a row index in a recycler taken from FocusState. Kind 0
 * scrolls to the index and posts a kind-1 copy to the recycler, so the second step runs on a later
 * pass of the UI thread; with no recycler it clears state.pending instead. Any other kind clears
 * pending, looks up the view holder at the index, hides focus frames, reports the index with TRUE
 * to onFocus, and then either calls onFallback when the row contains a view tagged
 * focusedContainer or requests focus on the row view.
 */
package app.row;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.focus.FocusAwareRecyclerView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import rows.GridWidgetContract;

public final class RowFocusTask implements Runnable {

    public final int kind;
    public final FocusState state;
    public final int index;

    public RowFocusTask(FocusState state, int index, int kind) {
        this.kind = kind;
        this.state = state;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Boolean dispatched;
                FocusState state = this.state;

                FocusAwareRecyclerView recycler =
                        (FocusAwareRecyclerView) state.recyclerProvider
                                .invoke();

                if (recycler != null) {
                    recycler.scrollToPosition(index);
                }

                // The provider is called again rather than reusing recycler; a null here means no
                // second step is posted.
                RecyclerView r = (FocusAwareRecyclerView)
                        state.recyclerProvider.invoke();

                if (r != null) {
                    boolean result = r.post(
                            new RowFocusTask(
                                    state,
                                    index,
                                    1
                            )
                    );

                    dispatched = Boolean.valueOf(result);
                } else {
                    dispatched = null;
                }

                // Pending is cleared only when there was no recycler; a post that returns false
                // leaves it set.
                if (dispatched == null) {
                    state.pending = false;
                }

                return;
            }
        }

        // Every kind other than 0 reaches this second step.
        FocusState state2 = this.state;

        // Cleared first, so pending is false even if a later call throws.
        state2.pending = false;

        RecyclerView recycler2 = (FocusAwareRecyclerView)
                state2.recyclerProvider.invoke();

        ViewHolder holder = null;
        View target = null;

        if (recycler2 != null) {
            // Null when no holder is bound at that position, e.g. if the row is not yet laid out;
            // no focus request follows.
            holder = recycler2.findViewHolderForAdapterPosition(index);
        }

        if (holder != null) {
            target = holder.itemView;
        }

        boolean hasContainer = false;

        if (target != null) {
            // Only the presence of the tagged view matters, not which view it is.
            hasContainer = target.findViewWithTag("focusedContainer") != null;
        }

        ((GridWidgetContract) state2.presenterProvider.invoke()).hideFocusFrames();

        // Runs whether or not a row view was found.
        state2.onFocus.invoke(Integer.valueOf(index), Boolean.TRUE);

        // When the row contains the tagged container, onFallback runs instead of focusing the row
        // itself.
        if (hasContainer) {
            state2.onFallback.invoke();
        } else {
            if (target != null) {
                target.requestFocus();
            }
        }
    }
}
