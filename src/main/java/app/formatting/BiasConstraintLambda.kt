/*
 * Supplies a ConstraintLayout constrain block that holds a child between the parent's top and
 * bottom at wrapped height. Horizontally, it either stretches the child from the parent start to
 * the start of parentRef, or wraps the child between the parent edges and shifts it by a bias
 * taken from an alignment.
 */
package app.formatting


class BiasConstraintLambda(
    val leftBias: Boolean,
    val parentRef: androidx.constraintlayout.compose.ConstrainedLayoutReference,
    val bias: androidx.compose.ui.Alignment.Horizontal
) : Function1<Any, Unit> {
    override fun invoke(constraintScope: Any) {
        // The cast throws ClassCastException when the block is handed anything other than a
        // ConstrainScope.
        with(constraintScope as androidx.constraintlayout.compose.ConstrainScope) {
            start.linkTo(parent.start)
            if (leftBias) {
                end.linkTo(parentRef.start)
                width = androidx.constraintlayout.compose.Dimension.fillToConstraints
            } else {
                end.linkTo(parent.end)
                width = androidx.constraintlayout.compose.Dimension.wrapContent
                // Start maps to 0 and End maps to 1. Any other alignment, such as
                // CenterHorizontally, falls to 0.5, which centres the child between the parent
                // edges.
                val biasValue = when (bias) {
                    androidx.compose.ui.Alignment.Start -> 0f
                    androidx.compose.ui.Alignment.End -> 1f
                    else -> 0.5f
                }

                if (!biasValue.isNaN()) {
                    constraintScope.horizontalBias = biasValue
                }
            }
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            constraintScope.height = androidx.constraintlayout.compose.Dimension.wrapContent
        }
    }

}
