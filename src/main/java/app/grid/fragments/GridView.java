/*
 * Callbacks for a grid screen: render a GridState, hide the loading state, or show an
 * EmptyGridRowPreview for an empty row.
 */
package app.grid.fragments;

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState;

public interface GridView {
    void renderState(GridState state);

    void hideLoading();

    void showEmptyRow(GridBaseRowPreview.EmptyGridRowPreview emptyGenereGridRowPreview);
}
