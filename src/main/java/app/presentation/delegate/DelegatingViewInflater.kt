package app.presentation.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import app.preview2.PreviewViewFactory
import viewholder2.InflatedView
import recycler.BaseViewHolder2

/**
 * A [PreviewViewFactory] that uses a delegate for creating views.
 * This class also extends [BaseViewHolder2].
 */
abstract class DelegatingViewInflater(
    private val delegate: PreviewViewFactory
) : BaseViewHolder2(), PreviewViewFactory {

    /**
     * Views come only from the delegate, so layout choice lives outside this holder.
     */
    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): InflatedView {
        // attachToParent is forwarded as given; the delegate decides what attaching means.
        return delegate.createView(inflater, parent, attachToParent) as InflatedView
    }
}
