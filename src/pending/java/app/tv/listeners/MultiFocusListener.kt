package app.tv.listeners

// Piece: imports only the fenced case uses; they wait in src/pending/java.
/*
 import app.adapters.FilterAdapter
*/
// Piece: imports only the fenced case uses; they wait in src/pending/java.
/*
 import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
*/
// Piece: imports only the fenced case uses; they wait in src/pending/java.
/*
 import holders.WidgetViewHolder
*/
// Piece: the widget banner case (any other type), constructed only by delegates2.PreviewDelegate.bindFocusListener, whose holder
// (adapter.BindingViewHolder) and this case's WidgetViewHolder are declared nowhere; those delegates are outside the start's
// closure; waits in src/pending/java.
/*
            else -> {
                val item = t as View
                val vh = s as WidgetViewHolder
                v!!.isSelected = hasFocus
                ViewUtils.setVisible(item, hasFocus)
                vh.bannerFocusCallback?.run {
                    vh.bindingAdapterPosition
                    val filterAdapter = adapter as FilterAdapter
                    val widgetPreview = id as WidgetPreviewWithId
                    val itemPosition = position
                    // Gaining focus reports the preview with its position; losing focus reports it
                    // as selected.
                    if (hasFocus) filterAdapter.focusListener?.onPreviewFocusChanged(widgetPreview, itemPosition, null, null)
                    else filterAdapter.focusListener?.onPreviewItemSelected(widgetPreview)
                }
                // The index is reported only on gaining focus, after the banner callback.
                if (hasFocus) {
                    vh.rowCreator?.run {
                        vh.bindingAdapterPosition
                        val filterAdapter = adapter as FilterAdapter
                        val itemPosition = position
                        filterAdapter.indexListener?.onIndex(itemPosition)
                    }
                }
            }
*/
