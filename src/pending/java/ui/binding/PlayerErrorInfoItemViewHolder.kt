package ui.binding

import app.ui.program.ProgramViewHolder

/**
 * View holder for a player error info list item.
 */
class PlayerErrorInfoItemViewHolder(
    val binding: PlayerErrorInfoItemBinding,
) : ProgramViewHolder(binding, binding.root)
