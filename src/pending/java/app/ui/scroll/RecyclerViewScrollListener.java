package app.ui.scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

import app.dispatch7.DispatchRunnable;


// Piece: the logger import only onScrolled uses; waits in src/pending/java.
/*
 import logging.AppLog;
*/

// Piece: the import only onScrolled uses; waits in src/pending/java.
/*
 import app.socket.DimensionBase;
*/

public abstract class RecyclerViewScrollListener extends OnScrollListener {
    public RecyclerView recyclerView;

    public abstract void updateView(RecyclerView recyclerView);
    /**
     * Posting defers the update until the view's message queue runs it. If no view is attached,
     * nothing is scheduled.
     */
    public final void postUpdate() {
        View view = this.recyclerView;
        if (view != null) view.post(new DispatchRunnable(3, this, view));
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is RecyclerView's idle state, so the view refreshes once scrolling stops.
        if (i == 0) updateView(recyclerView);
    }

// Piece: onScrolled and its timing log, which no line of the tree reaches (no subclass of this listener exists); waits in src/pending/java.
/*
    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // updateView runs on every scroll callback, so its duration is measured and logged
        // together with the child count.
        long start = System.nanoTime();
        updateView(recyclerView);
        long elapsed = System.nanoTime() - start;

        AppLog logger = AppLog.INSTANCE;
        logger.tag(DimensionBase.TAG);
        logger.log("updateView: " + (elapsed / 1000) + "us" + " childCount = " + recyclerView.getChildCount());
    }
*/
}
