/*
 * Scroll listener that calls the abstract updateView once the RecyclerView reaches scroll state 0.
 * postUpdate queues work on the stored view.
 */
package app.ui.scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

import app.dispatch7.DispatchRunnable;




public abstract class RecyclerViewScrollListener extends OnScrollListener {
    public RecyclerView recyclerView;

    public abstract void updateView(RecyclerView recyclerView);
    public final void postUpdate() {
        View view = this.recyclerView;
        // Nothing is posted while recyclerView is null.
        if (view != null) view.post(new DispatchRunnable(3, this, view));
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE.
        if (i == 0) updateView(recyclerView);
    }

}
