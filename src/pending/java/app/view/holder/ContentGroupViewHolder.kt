package app.view.holder

import app.ui.binding.ContentGroupBinding

import viewholder.BindingViewHolder

class ContentGroupViewHolder(
    val binding: ContentGroupBinding
) : BindingViewHolder(binding, binding.root, 0)
