package app.promo

import constraints.LayoutConstraints

/**
 * Each object is a reusable constraint block that links the layout's edges to its parent.
 */
sealed interface ConstraintsBuilder : (LayoutConstraints) -> Unit {
    /**
     * Pins the bottom to the parent's bottom and stretches between start and end.
     */
    object forStart : ConstraintsBuilder {
        override fun invoke(constraints: LayoutConstraints) {
            constraints.run {
                this.bottom.linkVertically(parent.bottom)
                this.end.linkHorizontally(parent.end)
                this.start.linkHorizontally(parent.start)
            }
        }
    }

    object forEnd : ConstraintsBuilder {
        override fun invoke(constraints: LayoutConstraints) {
            constraints.run {
                this.top.linkVertically(parent.top)
                // Centers horizontally between the parent edges while staying at the top.
                this.centerBetween(parent.start, parent.end)
            }
        }
    }

    object forBottom : ConstraintsBuilder {
        override fun invoke(constraints: LayoutConstraints) {
            constraints.run {
                this.end.linkHorizontally(parent.end)
                this.top.linkVertically(parent.top)
            }
        }
    }
}
