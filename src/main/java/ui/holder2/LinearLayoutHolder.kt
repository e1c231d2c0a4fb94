/*
 * Hands the binding and its root view, with 0, to the base holder.
 */
package ui.holder2

import app.ui.binding.MultiLayoutBinding
import viewholder.BaseViewHolder as ContentViewHolder

class LinearLayoutHolder(val w: MultiLayoutBinding) : ContentViewHolder(w, w.root, 0)
