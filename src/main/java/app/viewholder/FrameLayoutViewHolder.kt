/*
 * Row holder that keeps its content-group binding and gives that binding's root to
 * PreviewHolderBase.
 */
package app.viewholder

import app.ui.binding.ContentGroupBinding
import recycler.PreviewHolderBase

class FrameLayoutViewHolder(
    val binding : ContentGroupBinding
) : PreviewHolderBase(binding.root)
