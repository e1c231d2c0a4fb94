/*
 * Declares a FastScrollHorizontalRecyclerView subclass that adds no behaviour of its own and only
 * passes 0 as the style attribute.
 */
package com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view

import android.content.Context
import android.util.AttributeSet
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView

class MotionlessByYHorizontalRecyclerView constructor(context: Context, attrs: AttributeSet?) :
    FastScrollHorizontalRecyclerView(context, attrs, 0)
