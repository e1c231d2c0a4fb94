package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base of the recycler view holders: keeps the item's view binding and root view. release() runs
 * when the adapter recycles the holder; subclasses clear their listeners in unbind().
 */
abstract class BaseViewHolder @JvmOverloads constructor(
    @JvmField val binding: ViewBinding?,
    @JvmField val view: View,
    @JvmField val viewType: Int = 0,
) : RecyclerView.ViewHolder(view) {

    open fun unbind() = Unit

    open fun onRelease() = Unit

    open fun release() {
        unbind()
        onRelease()
    }
}
