/*
 * Vertical focus search recycler that sets inherited focus fields when it is built. While
 * focusRequestPending is true, it posts a ChildFocusRunnable after every child focus request.
 */
package com.selletix.presentation.tv.core.recycler.view.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.selletix.presentation.tv.core.recycler.view.core.models.FocusedAdapterType
import focus.ChildFocusRunnable
import ui.delegate.FocusSearchRecyclerView as FocusedRecyclerView
import initializers.LazyViewInitializer
import app.view2.PairConsumer as GridFocusPositionChangeListener
import scroll.VerticalScrollHelper

open class VerticalFocusedRecycledView(context: Context, attrs: AttributeSet?) :
    FocusedRecyclerView(context, attrs, 0) {

    /**
     * Runs before the property initializers below, since Kotlin runs init blocks and initializers
     * in source order. lazy() delays building the helper until its first use.
     */
    init {
        lastFocusedPosition = -1
        lazyHelper = lazy(LazyViewInitializer(this, 29))
        focusThreshold = 10
    }

    override var recyclerType: FocusedAdapterType = FocusedAdapterType.VerticalAdapterType
    var runnable: Runnable? = null
    var gridFocusPositionChangeListener: GridFocusPositionChangeListener? = null
    var focusRequestPending: Boolean = false

    var verticalScrollHelper: VerticalScrollHelper?
        get() = null
        set(value) {}

    var canScrollRunnable: Runnable? = null

    /**
     * super runs first so the child focus is applied before the follow-up is posted. The flag is
     * not cleared here, so each later request posts again while it stays true.
     */
    final override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        if (focusRequestPending) {
            this.post(
                ChildFocusRunnable(this, 0)
            )
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
