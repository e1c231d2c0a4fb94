/*
 * Callback deciding whether a dragged view may be dropped at a target position in a
 * FocusAwareRecyclerView.
 */
package app.focus.rules;

import android.view.View;

import app.recycler.focus.FocusAwareRecyclerView;

public interface DropValidator {
    boolean canDrop(View draggedView, View targetView, FocusAwareRecyclerView recyclerView, int targetPosition);
}
