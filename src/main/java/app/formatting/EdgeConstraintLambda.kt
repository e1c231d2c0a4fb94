package app.formatting

import app.helpers.s_2

/**
 * Both modes apply the same pair of zero-margin constraints. Use the shared instances rather than
 * allocating new ones.
 */
class EdgeConstraintLambda(val mode: Int) : Function1<Any, Unit> {

    companion object {
        @JvmField
        val PrimaryInstance = EdgeConstraintLambda(0)

        @JvmField
        val SecondaryInstance = EdgeConstraintLambda(1)
    }

    override fun invoke(scope: Any) {
        when (mode) {
            0 ->  {
                val c = scope as x3.c_2
                // Both edges are attached with a 0f margin, so the content sits flush against the
                // parent.
                s_2.e(c.top, c.parent.top, 0f, 6)
                s_2.f(c.end, c.parent.end, 0f, 6)
            }
            else -> {
                val c = scope as x3.c_2
                s_2.e(c.top, c.parent.top, 0f, 6)
                s_2.f(c.end, c.parent.end, 0f, 6)
            }
        }

    }
}
