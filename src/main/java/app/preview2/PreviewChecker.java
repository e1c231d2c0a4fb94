/*
 * Adds to view creation a test of whether a WidgetPreview can be shown.
 */
package app.preview2;

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview;

public interface PreviewChecker extends PreviewViewFactory {

    boolean canShowPreview(WidgetPreview widgetPreview);
}
