/*
 * Forwards Leanback row item selections and unhandled grid key events from a rows fragment to that
 * fragment's view model. The fragment's fragmentViewModel is looked up again on every callback
 * rather than cached here.
 */
package com.selletix.presentation.tv.core.fragment

import android.view.KeyEvent
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.BaseOnItemViewSelectedListener
import androidx.leanback.widget.Presenter

class RowsFragmentEventListener(val fragment: AbstractRowsFragment) : BaseOnItemViewSelectedListener<Any?>, BaseGridView.OnUnhandledKeyListener {

    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Any?
    ) {
        val fragmentViewModel = fragment.fragmentViewModel
        fragmentViewModel.onItemViewSelectedEvent(item, row)
    }

    override fun onUnhandledKey(event: KeyEvent?): Boolean {
        val fragmentViewModel = fragment.fragmentViewModel
        // The view model's result is replaced by let { false }, so this listener always reports
        // the key as unhandled and the grid goes on with its own key handling.
        return fragmentViewModel.onVerticalGridKeyEvent(event, fragment.mainFragmentRowsAdapter).let { false }
    }
}
