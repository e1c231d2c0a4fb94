/*
 * Serves as the base for row presenters that take partial updates. Each RowPayload in the payloads
 * posts a FocusPostRunnable to the row view, while an empty payload list falls back to a full
 * bind. Both PreviewBinder methods are final, so subclasses change only what bind does.
 */
package app.browser

import app.focus.FocusPostRunnable
import app.payload.RowPayload
import app.preview2.PreviewBinder
import app.preview2.PreviewViewFactory
import app.tv.holder.PresenterHolder
import solretix.PreviewViewHolder
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview

abstract class PayloadAwareRowPresenter(
    factory: PreviewViewFactory,
) : BaseRowBinder(factory), PreviewBinder {
    final override fun hasPreviews(payloads: List<Any?>): Boolean {
        return payloads.filterIsInstance<RowPayload>().isNotEmpty()
    }

    final override fun bindPreview(
        position: Int,
        preview: WidgetPreview,
        payloads: List<Any?>,
        holder: PreviewViewHolder,
    ) {
        preview as GridBaseRowPreview<*>
        holder as PresenterHolder

        if (payloads.isEmpty()) {
            return bind(preview, holder, position)
        }

        // Other payload types are skipped, so a non-empty list without any RowPayload changes
        // nothing. A null rowView also skips the post.
        payloads.filterIsInstance<RowPayload>().forEach { payload ->
            holder.rowView()?.let { view ->
                view.post(FocusPostRunnable(25, view, payload))
            }
        }
    }
}
