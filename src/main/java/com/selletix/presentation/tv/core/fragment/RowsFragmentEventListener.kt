package com.selletix.presentation.tv.core.fragment

import android.view.KeyEvent
import androidx.leanback.widget.d2_2
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.BaseOnItemViewSelectedListener
import androidx.leanback.widget.t1_2

class RowsFragmentEventListener(val fragment: AbstractRowsFragment) : BaseOnItemViewSelectedListener<Any?>, BaseGridView.OnUnhandledKeyListener {

    /**
     * Forwards leanback item selection, including null item or row, to the fragment's view model.
     */
    override fun onItemSelected(
        itemViewHolder: t1_2?,
        item: Any?,
        rowViewHolder: d2_2?,
        row: Any?
    ) {
        val fragmentViewModel = fragment.fragmentViewModel
        fragmentViewModel.onItemViewSelectedEvent(item, row)
    }

    /**
     * The view model decides whether the key event is consumed, using the fragment's current rows
     * adapter.
     */
    override fun onUnhandledKey(event: KeyEvent?): Boolean {
        val fragmentViewModel = fragment.fragmentViewModel
        return fragmentViewModel.onVerticalGridKeyEvent(event, fragment.mainFragmentRowsAdapter).let { false }
    }
}
