package contentrow

import tvbinding.ContentRowBinding
import viewholder.BaseViewHolder

/** The content row's holder (ItemViewHolderFactory view type 9): the row binding over its root, as the content-group holder keeps its own. */
class ContentRowViewHolder(val rowBinding: ContentRowBinding) : BaseViewHolder(rowBinding, rowBinding.root, 0)
