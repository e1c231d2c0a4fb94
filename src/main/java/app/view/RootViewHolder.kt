/*
 * View holder over a content-group binding, passing its root and 0.
 */
package app.view

import app.ui.binding.ContentGroupBinding
import viewholder.BaseViewHolder

class RootViewHolder(val groupBinding: ContentGroupBinding) : BaseViewHolder(
    groupBinding, groupBinding.root, 0
)
