package viewholder

import android.view.View
import androidx.viewbinding.ViewBinding
import recycler.PreviewHolderBase

/**
 * Base of the recycler view holders: keeps the item's view binding and root view. release() runs
 * when the adapter recycles the holder; subclasses clear their listeners in unbind().
 */
abstract class BaseViewHolder @JvmOverloads constructor(
    @JvmField val binding: ViewBinding?,
    @JvmField val view: View,
    @JvmField val viewType: Int = 0,
) : PreviewHolderBase(view) {

    open fun unbind() = Unit

    open fun onRelease() = Unit

    open fun release() {
        unbind()
        onRelease()
    }
}
