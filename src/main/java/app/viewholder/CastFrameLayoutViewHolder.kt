package app.viewholder

import app.ui.binding.IncludedLayoutBinding
import recycler.PreviewHolderBase

/**
 * Same pattern: the binding and its root go up together.
 */
class CastFrameLayoutViewHolder(
    val binding: IncludedLayoutBinding
) : PreviewHolderBase(binding.root)
