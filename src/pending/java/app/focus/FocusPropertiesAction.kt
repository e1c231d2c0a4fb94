package app.focus

import a2.l_2
import a2.r_2
import kotlin.Function1

/**
 * Wires three focus requesters to the focus directions of the target, in a layout chosen by id;
 * ids above 5 or below 0 take the last layout.
 */
class FocusPropertiesAction(
    private val left: r_2,
    private val right: r_2,
    private val up: r_2,
    private val id: Int,
) : Function1<l_2, Unit> {
    override fun invoke(target: l_2) {
        // Each id wires the three requesters to the focus directions in a different layout.
        when(id) {
            0 -> {
                target.i(left)
                target.h(left)
                target.d(right)
                target.f(up)
            }
            // Ids 1 to 4 share one layout, with up assigned twice.
            1, 2, 3, 4 -> {
                target.i(left)
                target.h(right)
                target.d(up)
                target.f(up)
            }
            5 -> {
                target.i(left)
                target.f(right)
                target.h(up)
                target.d(right)
            }
            else -> {
                target.i(left)
                target.f(right)
                target.h(up)
                target.d(left)
            }
        }
    }
}
