package app.presentation;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Once the RecyclerView is visible after a layout pass, posts a {@link RecyclerFocusRunnable}
 * for the given position and removes itself.
 */
public final class RecyclerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RecyclerView recyclerView;
    public final int position;

    public RecyclerLayoutListener(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public void onGlobalLayout() {
        RecyclerView rv = recyclerView;
        // Ensure the RecyclerView is actually visible before trying to focus
        if (rv.getVisibility() == View.VISIBLE) {
            rv.post(new RecyclerFocusRunnable(rv, position, 0));

            // One-time execution - listener must be removed
            rv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
