package com.ixdezo.tv.ui.filters.selection

import android.widget.CheckBox
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.flexbox.FlexboxLayout
import com.ixdezo.android.domain.model.filter.FilterVariant
import com.ixdezo.tv.ui.filters.view.UntoggleableCheckBox

/**
 * Draws a filter's pinned and regular variants as check boxes in the two flexbox containers of
 * the selection screen; a click ticks the variant through the fragment.
 */
class FilterVariantRenderer(private val fragment: FilterSelectionFragment) {

    private var pinnedLayout: FlexboxLayout? = null
    private var variantLayout: FlexboxLayout? = null
    private val boxes = mutableListOf<Pair<FilterVariant, CheckBox>>()

    var multiSelection = true
        private set

    /** Keeps the containers while the view lives; they are dropped when it is destroyed. */
    fun attach(owner: LifecycleOwner, pinned: FlexboxLayout, variants: FlexboxLayout) {
        pinnedLayout = pinned
        variantLayout = variants
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                pinnedLayout = null
                variantLayout = null
                boxes.clear()
            }
        })
    }

    fun setup(multiSelection: Boolean) {
        this.multiSelection = multiSelection
    }

    fun getPinnedLayout(): FlexboxLayout? = pinnedLayout

    fun getVariantLayout(): FlexboxLayout? = variantLayout

    fun renderVariants(layout: FlexboxLayout, variants: List<FilterVariant>, host: FilterSelectionFragment) {
        boxes.removeAll { (_, box) -> box.parent === layout }
        layout.removeAllViews()
        variants.forEach { variant ->
            val box = UntoggleableCheckBox(layout.context, null)
            box.text = variant.displayName
            box.isEnabled = variant.isEnabled
            box.isFocusable = variant.isEnabled
            box.isChecked = host.isVariantSelected(variant)
            box.setOnClickListener {
                host.onVariantClick(variant)
                refresh(host)
            }
            layout.addView(box)
            boxes.add(variant to box)
        }
    }

    /** Shows each box ticked as the selection holds it, after a click changed the selection. */
    private fun refresh(host: FilterSelectionFragment) {
        boxes.forEach { (variant, box) -> box.isChecked = host.isVariantSelected(variant) }
    }
}
