/*
 * Runnable that moves focus to the item at one position of a RecyclerView; RecyclerLayoutListener
 * posts it with mode 0 after a layout pass. Mode 0 finds the holder by layout position and focuses
 * the descendant that ViewFinder returns. Any other mode finds it by adapter position and focuses
 * the item view itself.
 */
package app.presentation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.PreviewHolderBase;

import views.ViewFinder;

public final class RecyclerFocusRunnable implements Runnable {

    public final RecyclerView recyclerView;
    public final int position;

    public final int mode;

    public RecyclerFocusRunnable(
            RecyclerView recyclerView,
            int position,
            int mode
    ) {
        this.mode = mode;
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public void run() {
        int mode = this.mode;

        if (mode == 0) {
            // The cast requires every holder in this list to be a PreviewHolderBase; a null
            // result, with no view at that position, just skips focusing.
            PreviewHolderBase previewHolderBase =
                    (PreviewHolderBase) recyclerView.findViewHolderForLayoutPosition(position);

            if (previewHolderBase != null) {
                View itemView = previewHolderBase.itemView;

                if (itemView != null) {
                    View targetView = ViewFinder.findFocusTarget(itemView);

                    if (targetView != null) {
                        targetView.requestFocus();
                    }
                }
            }
            // Returning here keeps mode 0 from going on to the adapter-position lookup.
            return;
        }

        PreviewHolderBase previewHolder =
                (PreviewHolderBase) recyclerView.findViewHolderForAdapterPosition(position);

        // Null when no bound view exists for that adapter position; focus is then left where it
        // is.
        if (previewHolder != null) {
            View itemView = previewHolder.itemView;

            if (itemView != null) {
                itemView.requestFocus();
            }
        }
    }
}
