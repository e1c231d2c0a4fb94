/*
 * Three reusable constraint sets, each an object usable wherever a (LayoutConstraints) -> Unit
 * lambda is expected, so a composable picks its placement by passing one value.
 */
package app.promo

import androidx.constraintlayout.compose.ConstrainScope as LayoutConstraints

sealed interface ConstraintsBuilder : (LayoutConstraints) -> Unit {
    object forStart : ConstraintsBuilder {
        override fun invoke(constraints: LayoutConstraints) {
            constraints.run {
                // Linking start and end both to the parent centers the element horizontally along
                // the bottom edge.
                this.bottom.linkTo(parent.bottom)
                this.end.linkTo(parent.end)
                this.start.linkTo(parent.start)
            }
        }
    }

    object forEnd : ConstraintsBuilder {
        override fun invoke(constraints: LayoutConstraints) {
            constraints.run {
                this.top.linkTo(parent.top)
                // Links start and end to the parent together, centering horizontally below the top
                // anchor.
                this.linkTo(parent.start, parent.end)
            }
        }
    }

    object forBottom : ConstraintsBuilder {
        override fun invoke(constraints: LayoutConstraints) {
            constraints.run {
                this.end.linkTo(parent.end)
                this.top.linkTo(parent.top)
            }
        }
    }
}
