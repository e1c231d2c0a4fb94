/*
 * Shows a filter's chosen variants as focusable, clickable text labels; resetAll swaps in a new
 * list and redraws, and each click reports its variant with the label's current position.
 */
package com.ixdezo.tv.ui.filters.selection

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdezo.android.domain.model.filter.FilterVariant

/**
 * The variants already chosen in a filter, one focusable label each; a click hands the variant
 * and its position to [onVariantClick].
 */
class ChosenVariantAdapter(
    private val onVariantClick: (FilterVariant, Int) -> Unit,
) : RecyclerView.Adapter<ChosenVariantAdapter.ViewHolder>() {

    private val items = mutableListOf<FilterVariant>()

    class ViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    /**
     * Replaces the whole list, so notifyDataSetChanged rebinds every label rather than diffing
     * items.
     */
    fun resetAll(variants: List<FilterVariant>) {
        items.clear()
        items.addAll(variants)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val label = TextView(parent.context)
        // Focusable so a remote's focus can land on the label and trigger its click.
        label.isFocusable = true
        label.isClickable = true
        return ViewHolder(label)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val variant = items[position]
        holder.label.text = variant.displayName
        // The position is read at click time, so it can be RecyclerView.NO_POSITION (-1) if the
        // label is no longer bound.
        holder.label.setOnClickListener { onVariantClick(variant, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
