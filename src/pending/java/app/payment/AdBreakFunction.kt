/*
 * Bundles several list-driven callbacks into one Function1 chosen by kind. Kind 0 tests whether a
 * card's paymentSystem is in items, and kinds 1 to 3 place each LayoutItem at 0,0. Any other kind
 * treats items as ad blocks: it orders them, stores them in state.blocks, plays the first and arms
 * a timeout.
 */
package app.payment

import galvezo.AdBlockContext
import app.layout.LayoutItem
import app.layout.LayoutScope
import timber.log.Timber
import app.payment2.CreditCard
import app.player.SortComparator
import app.tv.holder.AdBlock
import app.tv.support.AppHelpers
import com.selletix.presentation.tv.core.xml.transferred.player.vast.provider.midroll.adbreak.Initial
import java.util.Collections

class AdBreakFunction(@JvmField val kind: Int, @JvmField val items: ArrayList<Any?>) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val it = value as CreditCard
                return items.contains(it.paymentSystem)
            }
            1 -> {
                val receiver = value as LayoutScope
                for (item in items as ArrayList<LayoutItem>) {
                    LayoutScope.place(receiver, item, 0, 0)
                }
                return Unit
            }
            2 -> {
                val receiver = value as LayoutScope
                for (item in items) {
                    // Kind 2 differs from kinds 1 and 3 only in calling placeRelative instead of
                    // place.
                    LayoutScope.placeRelative(receiver, item as LayoutItem, 0, 0)
                }
                return Unit
            }
            3 -> {
                val receiver = value as LayoutScope
                for (item in items) {
                    LayoutScope.place(receiver, item as LayoutItem, 0, 0)
                }
                return Unit
            }
        }
        val ctx = value as AdBlockContext
        val config = ctx.config
        val state = ctx.state
        val list = items
        // With no blocks the listener is notified, and nothing is stored, played or scheduled.
        if (items.isEmpty()) {
            ctx.listener.onEmpty()
            return Unit
        }
        ctx.index = 0
        // Any config.sh value other than 1, 2 or 3 falls back to DEFAULT.
        val mode = when (config.sh) {
            1 -> Initial.MAX
            2 -> Initial.MIN
            3 -> Initial.RANDOM
            else -> Initial.DEFAULT
        }
        val dest = state.blocks
        // dest and queue are the same list, so the log, the loop and the removal below all see the
        // newly ordered blocks.
        val queue = state.blocks
        // The ordering applied follows the declaration order of Initial
        val ordered = when (mode.ordinal) {
            1 -> {
                // Shuffling works on a copy, and sortedWith also returns a new list, so items
                // keeps its order.
                val shuffled = list.toMutableList()
                Collections.shuffle(shuffled)
                shuffled
            }
            2 -> list.sortedWith(SortComparator(4))
            3 -> list.sortedWith(SortComparator(3))
            else -> list
        }
        // Clearing first replaces blocks left from an earlier run instead of appending to them.
        dest.clear()
        dest.addAll(ordered)
        Timber.d(AppHelpers.concatInt(queue.size, "onAdBlockReady: CountAdBlock: "))
        val iterator = queue.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next() as AdBlock
            val initMode = next.range
            val seconds = next.durationSeconds
            Timber.d("onAdBlockReady: range: $initMode  duration: $seconds ")
        }
        // The first block is removed and played, and the rest stay queued in state.blocks.
        val next2 = if (queue.isEmpty()) null else queue.removeAt(0) as AdBlock
        ctx.playBlock(next2)
        val runner = ctx.runnable
        val h = ctx.handler
        val tmoVal = config.tmo
        // tmo is in seconds, so 30 posts the runnable after 30000 ms, while 0 or a negative value
        // schedules nothing.
        val tmoValTwo = if (tmoVal > 0L) tmoVal else null
        if (tmoValTwo != null) {
            // Removing pending callbacks first keeps only one timeout outstanding if this runs
            // again.
            h.removeCallbacks(runner)
            h.postDelayed(runner, tmoValTwo * 1000L)
        }
        return Unit
    }
}
