/*
 * Passes a position and visibility flag unchanged to the fragment's setOpacityForView.
 */
package com.ixdezo.tv.ui.main.grid.ui

internal class GridFocusOpacityCallback(
    private val receiver: AbstractHomeGridFragment<*>,
) {
    operator fun invoke(
        position: Int,
        visible: Boolean,
    ) = receiver.setOpacityForView(position, visible)
}
