/*
 * Selects how a TypeCheckingState's context turns a Stream2 into a Reader, based on the integer
 * mode of three shared instances.
 */
package kotlin.types

import app.model.base.Reader
import app.model.base.Stream2

class TypeCheckerMode(val mode: Int) : TypeCheckerPolicy() {

    override fun check(state: TypeCheckingState, type: Stream2): Reader =
            when (mode) {
                0 -> state.context.toPrimary(type)
                // A DISABLED mode must never reach check.
                1 -> throw UnsupportedOperationException("Should not be called")
                else -> state.context.toSecondary(type)
            }

    companion object {
        @JvmField
        val PRIMARY = TypeCheckerMode(0)

        @JvmField
        val DISABLED = TypeCheckerMode(1)

        @JvmField
        val SECONDARY = TypeCheckerMode(2)
    }
}
