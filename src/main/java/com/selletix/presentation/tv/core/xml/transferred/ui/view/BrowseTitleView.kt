/*
 * Supplies the Browse screen's title area: a frame that inflates its own layout, requires the
 * browse icon child and binds it, then hands Leanback a title adapter. The frame is kept out of
 * focus, and the adapter offers no search affordance view.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.leanback.widget.TitleViewAdapter
import android.view.View
import app.ui.binding.PromotionalProductCardBinding as LayoutBinding
import com.kyivstar.tv.nonmarket.R
import app.tvplatform.ViewUtils as ViewLookup

/**
 * Custom title for Browse that shows the browse icon.
 */
class BrowseTitleView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0),
    TitleViewAdapter.Provider {
    @kotlin.jvm.JvmField
    val titleHolder: LayoutBinding

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_browse_title, this)
        // Construction fails fast with the icon's resource name when the inflated layout lacks it,
        // rather than binding a null view.
        val browseIcon = ViewLookup.findChildViewById(R.id.browseIcon, this) as AppCompatImageView?
        if (browseIcon == null) {
            val resourceName = resources.getResourceName(R.id.browseIcon)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        titleHolder = LayoutBinding(4, browseIcon, this)
        isFocusable = false
        isFocusableInTouchMode = false
    }

    override fun getTitleViewAdapter(): TitleViewAdapter = object : TitleViewAdapter() { override fun getSearchAffordanceView(): View? = null }
}
