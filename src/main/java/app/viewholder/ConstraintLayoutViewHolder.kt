package app.viewholder

import app.ui.binding.ChannelCardBinding
import recycler.PreviewHolderBase

/**
 * Keeps its binding and hands the binding's root view to the base row holder.
 */
class ConstraintLayoutViewHolder(val binding : ChannelCardBinding) : PreviewHolderBase(binding.root)
