/*
 * Chooses the scroll physics by direction. Only a non-null horizontal direction gets the
 * horizontal calculator; a null direction or any other direction gets the vertical one.
 * selectPhysics is final, so subclasses keep this choice.
 */
package app.scroll.physics

import app.carousel.AbstractScrollConfig
import app.state4.ScrollConfigBase as ScrollStrategyBase
import orientation.OrientationDirection

open class DirectionalScrollStrategy(
    horizontalScrollCalculator: ScrollPhysics,
    verticalScrollCalculator: AbstractScrollConfig
) : ScrollStrategyBase(16) {

    val horizontalCalculator: ScrollPhysics = horizontalScrollCalculator
    val verticalCalculator: ScrollPhysics = verticalScrollCalculator

    final override fun selectPhysics(direction: OrientationDirection?): ScrollPhysics {
        return if (direction != null && direction.isHorizontal()) {
            horizontalCalculator
        } else {
            verticalCalculator
        }
    }
}
