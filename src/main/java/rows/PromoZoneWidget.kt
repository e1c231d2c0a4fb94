/*
 * A binder adapter over the given items that adds no behaviour of its own and exposes a
 * PromozoneManager as a public property.
 */
package rows

import app.preview2.PreviewDelegateBase as WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager

class PromoZoneWidget(
    val promozoneManager: PromozoneManager,
    items: ArrayList<WidgetPreview>
) : WidgetBinderAdapter(items)
