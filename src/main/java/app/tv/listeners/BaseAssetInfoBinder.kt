/*
 * Delegates view creation to the injected factory and casts its result to ButtonGroupHolder.
 * createView is final, so subclasses always get holders that bind can cast.
 */
package app.tv.listeners

import recycler.BaseViewHolder2
import android.view.LayoutInflater
import android.view.ViewGroup
import app.preview2.PreviewViewFactory as GridViewHolderFactory
import app.preview2.PreviewViewFactory
import ui.button.ButtonGroupHolder

internal abstract class BaseAssetInfoBinder(
    val holderFactory: GridViewHolderFactory,
) : BaseViewHolder2(), PreviewViewFactory {

    final override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean,
    ): Any = holderFactory.createView(
        inflater,
        parent,
        attachToRoot,
    ) as ButtonGroupHolder
}
