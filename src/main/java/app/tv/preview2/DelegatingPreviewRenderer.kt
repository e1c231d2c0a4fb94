/*
 * Base for preview renderers that hand view creation to a PreviewViewFactory and cast its result
 * to BaseViewHolder, leaving matching and binding to subclasses.
 */
package app.tv.preview2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.preview2.PreviewViewFactory
import viewholder.BaseViewHolder
import recycler.BaseViewHolder2

abstract class DelegatingPreviewRenderer(
    val delegate: PreviewViewFactory
) : BaseViewHolder2(), PreviewViewFactory {

    final override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): BaseViewHolder {
        return delegate.createView(inflater, parent, attachToParent) as BaseViewHolder
    }
}
