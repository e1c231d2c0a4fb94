package oneplusone.ui.tv.sportarea.matchcenter.grid.holders.events

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a sport event card without teams.
 */
class SportNoTeamEventItemViewHolder(val binding: SportEventItemBinding) : RecyclerView.ViewHolder(binding.root)
