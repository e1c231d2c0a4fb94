package app.viewholder

import app.ui.binding.IncludedLayoutBinding
import recycler.ProgramViewHolder

/**
 * Same pattern: the binding and its root go up together.
 */
class CastFrameLayoutViewHolder(
    val binding: IncludedLayoutBinding
) : ProgramViewHolder(binding, binding.root)
