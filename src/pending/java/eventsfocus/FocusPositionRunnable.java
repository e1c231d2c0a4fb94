package eventsfocus;

import androidx.recyclerview.widget.RecyclerView;

import app.events.adapter.PeltaVioPreviewAdapter;

/**
 * Posted after the events list scrolls to a position: gives focus to the item at that position
 * once the scrolled layout is in place. An item that is not laid out is left unfocused.
 */
public final class FocusPositionRunnable implements Runnable {
    public final PeltaVioPreviewAdapter adapter;
    public final RecyclerView recycler;
    public final int position;
    public final boolean smooth;

    public FocusPositionRunnable(PeltaVioPreviewAdapter adapter, RecyclerView recycler, int position, boolean smooth) {
        this.adapter = adapter;
        this.recycler = recycler;
        this.position = position;
        this.smooth = smooth;
    }

    @Override
    public final void run() {
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
