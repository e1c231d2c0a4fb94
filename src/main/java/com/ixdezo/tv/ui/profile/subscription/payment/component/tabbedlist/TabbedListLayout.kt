/*
 * A leanback BrowseFrameLayout that reads tabbed-list options from its XML attributes into a
 * TabbedListConfig during construction. Options missing from XML keep the defaults set in the
 * config. Once inflation finishes, it looks up the views named by the configured ids and installs
 * its focus search listener.
 */
package com.ixdezo.tv.ui.profile.subscription.payment.component.tabbedlist

import android.content.Context
import android.util.AttributeSet

import androidx.leanback.widget.BrowseFrameLayout
import androidx.recyclerview.widget.RecyclerView

import config.TabbedListConfig

import androidx.recyclerview.widget.RecyclerView.ItemDecoration as ItemDecorator

import focus.FocusSearchListener

import com.kyivstar.tv.nonmarket.R.styleable as Styleable

class TabbedListLayout(context: Context, attrs: AttributeSet?) : BrowseFrameLayout(context, attrs, 0) {

    var itemDecorator: ItemDecorator? = null
    /**
     * These defaults survive when the layout is built without attributes or an attribute is
     * absent.
     */
    val layoutConfig = TabbedListConfig().apply {
        shouldTabbedListFocusable = true
        shouldTabbedListInitTabbedModeOnFocus = true
        isTabbedModeOn = true
    }

    var searchListener: FocusSearchListener? = null

    init {
        attrs?.let {
            val styledAttributes =
                getContext().obtainStyledAttributes(it, Styleable.TabbedListLayout)
            // The id stays null rather than 0 when the attribute is missing, so onFinishInflate
            // skips the lookup.
            layoutConfig.tabsId =
                if (styledAttributes.hasValue(3)) styledAttributes.getResourceId(3, 0) else null
            layoutConfig.layoutId = if (styledAttributes.hasValue(1)) {
                styledAttributes.getResourceId(1, 0)
            } else {
                null
            }
            // Each boolean falls back to the value already in layoutConfig, so XML overrides only
            // what it sets.
            layoutConfig.shouldTabbedListFocusable =
                styledAttributes.getBoolean(0, layoutConfig.shouldTabbedListFocusable)
            layoutConfig.shouldTabbedListInitTabbedModeOnFocus = styledAttributes.getBoolean(
                4,
                layoutConfig.shouldTabbedListInitTabbedModeOnFocus
            )
            layoutConfig.isTabbedModeOn =
                styledAttributes.getBoolean(2, layoutConfig.isTabbedModeOn)
            // The TypedArray must be recycled once read, and none of its values are used after
            // this.
            styledAttributes.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        layoutConfig.tabsId?.let { findViewById<RecyclerView>(it) }
        layoutConfig.layoutId?.let { findViewById<RecyclerView>(it) }
        // The listener answers null for every focus search, which leaves the choice of target to
        // BrowseFrameLayout's normal focus search.
        setOnFocusSearchListener { _, _ -> null }
    }
}
