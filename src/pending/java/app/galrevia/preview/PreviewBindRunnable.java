/*
 * Deferred step that marks one adapter position as focused. It looks up the view holder at that
 * position and stores its item view (or null) and the event id there on the adapter. When
 * requestFocus is set, it also focuses that view and switches the background to the selected
 * state.
 */
package app.galrevia.preview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selletix.presentation.tv.core.recycler.view.core.VerticalFocusedRecycledView;

import oneplusone.ui.tv.galrevia.peltavio.adapter.adapters.BackgroundSelectedState;
import oneplusone.ui.tv.galrevia.peltavio.adapter.adapters.PeltaVioAdapter;
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview;

import recycler.PreviewHolderBase;

public final class PreviewBindRunnable implements Runnable {
    public final PeltaVioAdapter adapter;
    public final VerticalFocusedRecycledView recyclerView;
    public final int position;
    public final boolean requestFocus;

    public PreviewBindRunnable(PeltaVioAdapter adapter, VerticalFocusedRecycledView recyclerView, int position, boolean requestFocus) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.position = position;
        this.requestFocus = requestFocus;
    }

    @Override
    public final void run() {
        PeltaVioAdapter adapter = this.adapter;
        RecyclerView recyclerView = this.recyclerView;
        int i = this.position;
        boolean z = this.requestFocus;
        View itemView;
        {
            // findViewHolderForAdapterPosition returns null when no holder is laid out for that
            // position; any holder it finds must be a PreviewHolderBase.
            PreviewHolderBase holder = (PreviewHolderBase) recyclerView.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                itemView = holder.itemView;
            } else {
                itemView = null;
            }
        }

        adapter.focusedView = itemView;
        // The id is read even when no view was found, so position must index eventList.items and
        // that item must be a SportEventBasePreview.
        adapter.focusedEventId = ((SportEventBasePreview) adapter.eventList.items.get(i)).getId();
        if (z) {
            View view = adapter.focusedView;
            // Focus and background change only when the flag is set and a view was found.
            if (view != null) {
                view.requestFocus();
                adapter.setBackgroundState(BackgroundSelectedState.SelectedState.INSTANCE);
            }
        }
    }
}
