package recycler

import androidx.recyclerview.widget.ListAdapter
import tasks.DelayedTask

/** A list adapter whose differ, as the given config sets it up, computes list changes off the main thread. */
abstract class DiffListAdapter(config: DelayedTask) : ListAdapter<Any, ItemHolder>(config.config) {
    /** The adapter's differ, read for its current list. */
    val differ: DiffListAdapter get() = this
}
