/*
 * Preview contract that adds to PreviewChecker a test for previews in a list and the binding of
 * one item into a holder.
 */
package app.preview2;

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview;

import java.util.List;

import solretix.PreviewViewHolder;

public interface PreviewBinder extends PreviewChecker {

    boolean hasPreviews(List contentItems);

    void bindPreview(
            int realPosition,
            WidgetPreview widgetPreview,
            List items,
            PreviewViewHolder holder
    );
}
