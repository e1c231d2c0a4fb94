/*
 * Hands the binding and its root view, with 0, to the base holder.
 */
package ui.holder2

import app.ui.layout3.ProgressButtonBinding
import viewholder.BaseViewHolder as ContentViewHolder

class ConstraintLayoutCastHolder(val w: ProgressButtonBinding) : ContentViewHolder(w, w.root, 0)
