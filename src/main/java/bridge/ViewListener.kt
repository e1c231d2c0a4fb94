package bridge

import android.view.View
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId

/** Told when the view of a row item gains or loses focus, with the preview the item shows. */
interface ViewListener {
    fun onPreviewFocusChanged(widgetPreviewWithId: WidgetPreviewWithId, view: View, hasFocus: Boolean)
}
