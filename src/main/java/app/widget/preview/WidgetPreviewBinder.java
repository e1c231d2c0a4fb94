/*
 * Single-method callback that binds a widget preview together with a payload object.
 */
package app.widget.preview;

import com.google.android.gms.internal.measurement.w3_2;
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview;

public interface WidgetPreviewBinder {
    void bindPreview(WidgetPreview widgetPreview, w3_2 payload);
}
