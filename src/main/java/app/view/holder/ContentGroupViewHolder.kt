/*
 * Wraps a ContentGroupBinding, passing it and its root view to BaseViewHolder.
 */
package app.view.holder

import app.ui.binding.ContentGroupBinding

import viewholder.BaseViewHolder

class ContentGroupViewHolder(
    val groupBinding: ContentGroupBinding
) : BaseViewHolder(groupBinding, groupBinding.root, 0)
