/*
 * Deferred update that copies a new layout, state, id, value and items onto a StateOwner; a state
 * or id change also ends its pending MeasurementSession.
 */
package app.thunk

import app.measurement.MeasurementSession

class StateUpdater(
    private val owner: StateOwner,
    private val newLayout: ViewLayout,
    private val newState: ViewState,
    private val newId: String,
    private val newValue: Any?,
    private val newItems: Array<Any?>
) : Function0<Any?> {
    override fun invoke(): Any {
        var changed = false

        // Reference comparison, so an equal but distinct ViewState still counts as a change.
        if (owner.currentState !== newState) {
            owner.currentState = newState
            changed = true
        }

        if (owner.currentId != newId) {
            owner.currentId = newId
            changed = true
        }

        // Layout, value and items are overwritten without counting as a change.
        owner.currentLayout = newLayout

        owner.currentValue = newValue

        owner.currentItems = newItems

        // A changed state or id finishes the pending callback and notifies the owner
        owner.pendingCallback?.let {
            if (changed) {
                (it as MeasurementSession).finish()
                owner.pendingCallback = null
                owner.notifyChanged()
            }
        }

        return Unit
    }
}
