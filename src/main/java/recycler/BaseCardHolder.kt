package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holder of a card row: keeps the row's view binding and hands its inner
 * recycler, if it has one, to focus handling. Subclasses name that recycler and clear their
 * listeners in unbind().
 */
abstract class BaseCardHolder(@JvmField val binding: ViewBinding?, view: View) : PreviewHolderBase(view) {

    /** The row's inner recycler, or null when the binding is gone or the row has none. */
    abstract fun getFocusRecycler(): RecyclerView?

    open fun unbind() {}
}
