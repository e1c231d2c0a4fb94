/*
 * View holder that passes an included layout's binding and its root to PreviewViewHolder.
 */
package app.viewholder

import app.ui.binding.IncludedLayoutBinding
import solretix.PreviewViewHolder

class CastFrameLayoutViewHolder(
    binding: IncludedLayoutBinding
) : PreviewViewHolder(binding, binding.root)
