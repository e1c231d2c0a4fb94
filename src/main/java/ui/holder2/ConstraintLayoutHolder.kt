/*
 * Hands the binding and its root view, with 0, to the base holder.
 */
package ui.holder2

import app.ui.layout3.AssetDetailsGridBinding
import viewholder.BaseViewHolder as ContentViewHolder

class ConstraintLayoutHolder(val w: AssetDetailsGridBinding) : ContentViewHolder(w, w.root, 0)
