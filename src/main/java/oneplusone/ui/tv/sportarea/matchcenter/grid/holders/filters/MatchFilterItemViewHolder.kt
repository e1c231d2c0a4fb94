package oneplusone.ui.tv.sportarea.matchcenter.grid.holders.filters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a match centre filter item.
 */
class MatchFilterItemViewHolder(val binding: MatchFilterItemBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Views of a filter item: its container and its title.
 */
class MatchFilterItemBinding(
    val root: View,
    val container: View,
    val title: TextView
)
