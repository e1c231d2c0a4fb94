package recycler

/**
 * What the grid's scheduled payload updates read of its recycler: the adapter positions on
 * screen and the focused one (-1 when none is tracked). The grid fragment provides it; with none
 * set, the builder falls back to a provider that reports nothing visible.
 */
interface RecyclerViewInfoProvider {
    fun visiblePositions(): Set<Int>

    fun focusedPosition(): Int
}
