package selection

import androidx.recyclerview.widget.RecyclerView

/** Puts a row's view holder back into its unselected look. */
typealias UnselectCallback = (RecyclerView.ViewHolder) -> Unit
