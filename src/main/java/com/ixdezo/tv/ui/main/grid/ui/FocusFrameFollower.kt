package com.ixdezo.tv.ui.main.grid.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kyivstar.tv.nonmarket.R

/**
 * Keeps a row's focus frame over the row's focused card: placed when a card takes focus, and again when the row
 * scrolls or lays out under it (the row's layout manager never scrolls for focus; its scroll resolver brings the
 * card into view after the key).
 */
internal class FocusFrameFollower(var frame: View) : RecyclerView.OnScrollListener(), View.OnLayoutChangeListener {

    /** Moves the frame onto the row's focused card; a row without a focused card leaves it where it is. */
    fun place(row: RecyclerView) {
        val card = row.focusedChild ?: return
        val cardAt = IntArray(2).also { card.getLocationInWindow(it) }
        val frameAt = IntArray(2).also { frame.getLocationInWindow(it) }
        frame.translationX += cardAt[0] - frameAt[0]
        frame.translationY += cardAt[1] - frameAt[1]
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = place(recyclerView)

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) = place(v as RecyclerView)

    companion object {
        /** Places [frame] on [row]'s focused card, and has it follow the row's focused card from then on. */
        fun follow(row: RecyclerView, frame: View) {
            val follower = row.getTag(R.id.focusFrame) as? FocusFrameFollower
                ?: FocusFrameFollower(frame).also {
                    row.setTag(R.id.focusFrame, it)
                    row.addOnScrollListener(it)
                    row.addOnLayoutChangeListener(it)
                }
            follower.frame = frame
            follower.place(row)
        }
    }
}
