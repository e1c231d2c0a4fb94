/*
 * Binds SortingItem rows to checkbox views that show the sorting's title and checked state. The
 * plain bind sets both title and checked state. The payload bind only refreshes the checked state
 * when the first payload is 1278, the value SelectionTracker sends on a selection change.
 */
package app.hilt.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.click.ItemDiffCallback
import app.ui.layout3.CheckBoxBinding
import androidx.recyclerview.widget.ListAdapter

class SortingAdapter(
    val onItemSelected: (SortingItem) -> Unit,
) : ListAdapter<SortingItem, ItemViewHolder>(ItemDiffCallback(7)) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        val binding =
            CheckBoxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        // The holder receives this adapter along with the binding.
        return ItemViewHolder(this, binding)
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        with(holder) {
            presenter = item
            with(itemBinding) {
                root.text = item.sorting.title
                root.setChecked(item.checked)
            }
        }
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // A non-empty payload list never falls through to a full bind. A first payload other than
        // 1278 changes nothing, and only the first payload is checked.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == 1278) {
                holder.itemBinding.root.setChecked(getItem(position).checked)
            }
            return
        }
        // With no payloads, the full bind sets both title and checked state.
        onBindViewHolder(holder, position)
    }
}
