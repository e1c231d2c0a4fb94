package com.ixdezo.tv.ui.main.grid.ui

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview

internal class GridStateObserver(
    private val receiver: AbstractHomeGridFragment<*>,
) {
    /**
     * Hands each new widget list to the fragment.
     */
    operator fun invoke(state: List<WidgetPreview>) = receiver.applyGridState(state)
}
