/*
 * Implements a delegated property whose checks depend on kind: kind 0 refuses writes while the
 * target options object is locked, kind 1 passes the recycler view to the new restorer after a
 * write, and other kinds only store the value.
 */
package app.observable

import app.recycler.focus.FocusAwareRecyclerView
import app.recycler.restore.StateRestorer
import kotlin.reflect.KProperty as w_2

class ObservableBinding<T>(
    private val kind: Int,
    initialValue: T,
    private val target: Any?
) : kotlin.properties.ObservableProperty<T>(initialValue) {

    override fun beforeChange(property: w_2<*>, oldValue: T, newValue: T): Boolean = when (kind) {
        0 -> {
            // Throws IllegalStateException while locked, so the stored value stays unchanged.
            check(!(target as kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl).isLocked) {
                "Cannot modify readonly DescriptorRendererOptions"
            }
            true
        }
        else -> super.beforeChange(property, oldValue, newValue)
    }

    override fun afterChange(property: w_2<*>, oldValue: T, newValue: T) {
        when (kind) {
            1 -> {
                val stateRestorer = newValue as StateRestorer?
                val recyclerView: FocusAwareRecyclerView = target as FocusAwareRecyclerView
                // Skipped while the view has no adapter or the restorer was set to null.
                if (recyclerView.getAdapter() != null && stateRestorer != null) {
                    stateRestorer.preventStateRestoration(recyclerView)
                }
            }
        }
    }
}
