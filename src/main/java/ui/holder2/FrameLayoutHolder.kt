/*
 * Hands the binding and its root view, with 0, to the base holder.
 */
package ui.holder2

import app.ui.binding.ContentGroupBinding
import viewholder.BaseViewHolder as ContentViewHolder

class FrameLayoutHolder(val w: ContentGroupBinding) : ContentViewHolder(w, w.root, 0)
