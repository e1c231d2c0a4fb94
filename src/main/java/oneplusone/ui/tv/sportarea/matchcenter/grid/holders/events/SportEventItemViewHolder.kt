package oneplusone.ui.tv.sportarea.matchcenter.grid.holders.events

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a sport event card with both teams.
 */
class SportEventItemViewHolder(val binding: SportEventItemBinding) : RecyclerView.ViewHolder(binding.root)
