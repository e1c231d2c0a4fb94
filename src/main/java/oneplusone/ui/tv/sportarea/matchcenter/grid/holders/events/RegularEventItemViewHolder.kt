package oneplusone.ui.tv.sportarea.matchcenter.grid.holders.events

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a regular event row of two previews.
 */
class RegularEventItemViewHolder(val binding: RegularEventItemBinding) : RecyclerView.ViewHolder(binding.root)
