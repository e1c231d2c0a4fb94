/*
 * Invoking it simply calls the fragment's focusFirstAdapterItem.
 */
package com.ixdezo.tv.ui.main.grid.ui

internal class GridBriroVelCallback(
    private val receiver: AbstractHomeGridFragment<*>,
) {
    operator fun invoke() = receiver.focusFirstAdapterItem()
}
