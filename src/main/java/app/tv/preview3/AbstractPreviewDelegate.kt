/*
 * Base for preview delegates that hands view creation to a wrapped PreviewViewFactory, so
 * subclasses only match and bind previews.
 */
package app.tv.preview3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.preview2.PreviewDelegateBase
import app.preview2.PreviewViewFactory
import solretix.PreviewViewHolder

abstract class AbstractPreviewDelegate(private val delegate: PreviewViewFactory) : 
    PreviewDelegateBase(), PreviewViewFactory {
    final override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): PreviewViewHolder {
        // The cast throws if the wrapped factory returns any other holder type.
        return delegate.createView(inflater, parent, attachToParent) as PreviewViewHolder
    }
}
