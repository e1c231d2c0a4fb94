/*
 * Provides constraint lambdas for Compose ConstraintLayout. invoke casts its argument to
 * ConstrainScope and uses id to choose the layout. Id 0 pins the start and top edges to the
 * parent's start and top. Any other id centers the item horizontally in the parent and pins its
 * top.
 */
package app.compose.layout


class ConstraintBlock : Function1<Any?, Any?> {
    @JvmField
    val id: Int

    override fun invoke(p1: Any?): Any? {
        // The cast throws ClassCastException if invoke is given anything but a ConstrainScope.
        val constraintScope = p1 as androidx.constraintlayout.compose.ConstrainScope
        when (id) {
            0 -> {
                val target = constraintScope.start
                val parent = constraintScope.parent
                target.linkTo(parent.start)
                constraintScope.top.linkTo(parent.top)
            }

            else -> {
                val parent = constraintScope.parent
                constraintScope.centerHorizontallyTo(parent)
                constraintScope.top.linkTo(parent.top)
            }

        }
        return Unit
    }

    constructor(id: Int) {
        this.id = id
    }

    companion object {
        @JvmField
        val ANCHOR_BOTH: ConstraintBlock = ConstraintBlock(0)

        /**
         * Id 1 falls into the else branch, so this shared instance centers horizontally and pins
         * the top.
         */
        @JvmField
        val ANCHOR_END: ConstraintBlock = ConstraintBlock(1)
    }
}
