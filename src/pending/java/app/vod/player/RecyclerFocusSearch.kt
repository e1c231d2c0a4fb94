/*
 * Vertical scroll strategy that changes the snap target only when the recycler's focused child
 * maps to a TileCardHolder. In that case it either returns no target or passes the position,
 * shifted down by 100, to the parent strategy.
 */
package app.vod.player

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.scroll.physics.VerticalScrollStrategy
import app.tv.binding.TileCardHolder
import orientation.CompactTextStyle
import orientation.OrientationDirection
import paging.bounds.AnimationController
import paging.bounds.OffsetInterpolator

class RecyclerFocusSearch(
    type: Int,
) : VerticalScrollStrategy(type) {
    override fun createSnapTargetForRecycler(
        layoutDirectionCompatDelegate: OrientationDirection,
        position: Int,
        secondaryPosition: Int,
        recyclerView: RecyclerView,
        recyclerSpecFactory: OffsetInterpolator
    ): AnimationController? {
        // O is applied to the focused child; with nothing focused the result is null, which fails
        // the TileCardHolder check and takes the unchanged path.
        val focusedChild = recyclerView.focusedChild?.let { recyclerView.O(it) }
        return if (focusedChild is TileCardHolder) {
            val reverseLayout = layoutDirectionCompatDelegate.direction == CompactTextStyle.INSTANCE
            // When direction equals CompactTextStyle.INSTANCE no target is returned; otherwise
            // position 340 is passed on as 240.
            if (reverseLayout) null else super.createSnapTargetForRecycler(
                layoutDirectionCompatDelegate,
                position - 100,
                secondaryPosition,
                recyclerView,
                recyclerSpecFactory
            )
        } else super.createSnapTargetForRecycler(
            layoutDirectionCompatDelegate,
            position,
            secondaryPosition,
            recyclerView,
            recyclerSpecFactory
        )
    }
}
