package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Stands in for the base row holder that no file of the tree declares: a plain RecyclerView holder
// over the row's root view, which adapters and delegates take as their holder type.
open class PreviewHolderBase(view: View) : RecyclerView.ViewHolder(view)
