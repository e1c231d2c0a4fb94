/*
 * Supplies a ConstraintLayout constrain block that ties a child's top and end edges to the
 * parent's, placing it in the parent's top-end corner. The two shared instances differ only in
 * mode, and mode 0 and every other value run the same two links.
 */
package app.formatting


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
                // The cast throws ClassCastException if the scope is not a ConstrainScope.
                val c = scope as androidx.constraintlayout.compose.ConstrainScope
                c.top.linkTo(c.parent.top)
                c.end.linkTo(c.parent.end)
            }
            else -> {
                val c = scope as androidx.constraintlayout.compose.ConstrainScope
                c.top.linkTo(c.parent.top)
                c.end.linkTo(c.parent.end)
            }
        }

    }
}
