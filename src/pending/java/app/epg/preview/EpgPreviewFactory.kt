/*
 * Serves as a base for EPG preview factories that reuse another factory's views: subclasses choose
 * which previews to accept and how to bind them, while view creation is forwarded to the delegate.
 */
package app.epg.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import app.preview2.PreviewDelegateBase
import app.preview2.PreviewViewFactory
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import app.ui.row.ProgramViewHolder

abstract class EpgPreviewFactory<T:  WidgetPreview>(val delegate: PreviewViewFactory<*>) : PreviewDelegateBase<T>(), PreviewViewFactory<ProgramViewHolder> {
    /**
     * Creation goes to the delegate; the cast throws unless it yields a ProgramViewHolder.
     */
    final override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ProgramViewHolder {
        // Subclass bind methods cast this holder further, so the delegate's holder must also match
        // those narrower types.
        return delegate.createView(inflater, parent, attachToRoot) as ProgramViewHolder
    }
}
