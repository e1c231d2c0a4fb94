/*
 * Pairs a view holder and its row index with the callback that unselects it.
 */
package app.events.adapter

import androidx.recyclerview.widget.RecyclerView.ViewHolder as PreviewHolderBase
import selection.UnselectCallback

data class ViewHolderRowSelection(
    val viewHolder: PreviewHolderBase,
    val row: Int,
    val unselect: UnselectCallback
)
