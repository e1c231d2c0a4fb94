package app.viewholder

import app.ui.binding.ChannelCardBinding
import recycler.ProgramViewHolder

/**
 * Hands both the binding and its root view to ProgramViewHolder.
 */
class ConstraintLayoutViewHolder(val binding : ChannelCardBinding) : ProgramViewHolder(binding, binding.root)
