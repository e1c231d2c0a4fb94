/*
 * A preview delegate that hands its PreviewViewFactory unchanged to the AbstractPreviewDelegate
 * constructor and claims only empty content-group previews.
 */
package app.tv.preview3;

import app.preview2.PreviewViewFactory;

import com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.ContentGroupEmptyPreview;
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview;

public final class EmptyContentGroupFilter extends AbstractPreviewDelegate {
    public EmptyContentGroupFilter(PreviewViewFactory previewViewFactory) {
        super(previewViewFactory);
    }

    @Override
    public final boolean accepts(WidgetPreview widgetPreview) {
        // instanceof is false for null, so a null preview is rejected rather than throwing.
        return widgetPreview instanceof ContentGroupEmptyPreview;
    }
}
