/*
 * A RecyclerView that adds two side effects to focus search. A downward move smooth-scrolls to the
 * item that gains focus, and a left move that finds no target asks openMenuContract to open the
 * menu.
 */
package com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import contracts.OpenMenuContract

class ShowMoreRecyclerView : RecyclerView {
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

	var openMenuContract: OpenMenuContract? = null

	override fun focusSearch(focused: View?, direction: Int): View? {
		val view = super.focusSearch(focused, direction)
		val viewTryingToFocus = view

		if (direction == FOCUS_DOWN) {
			// Runs later on the view's message queue, after this focus search has returned its
			// result.
			post {
				// keep the item that receives focus in sight
				val holder = viewTryingToFocus?.let { findContainingViewHolder(it) }
				if (holder != null) smoothScrollToPosition(holder.layoutPosition)
			}
		}

		if (viewTryingToFocus == null) {

			when (direction) {
				FOCUS_LEFT -> openMenuContract?.openMenu()
			}

			return null
		}

		return viewTryingToFocus
	}

	companion object {

		const val DEFAULT_STATE = 0
	}
}
