package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import solretix.PreviewViewHolder

/**
 * Holder of a card row, a grid row holder: keeps the row's view binding and hands its inner
 * recycler, if it has one, to focus handling. Subclasses name that recycler and clear their
 * listeners in unbind().
 */
abstract class BaseCardHolder(binding: ViewBinding?, view: View) : PreviewViewHolder(binding, view) {

    /** The row's inner recycler, or null when the binding is gone or the row has none. */
    abstract fun getFocusRecycler(): RecyclerView?
}
