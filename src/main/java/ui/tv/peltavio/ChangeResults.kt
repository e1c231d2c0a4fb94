package ui.tv.peltavio

/**
 * Change results state holder
 *
 * @property oldState old state
 * @property newState new state
 */
data class ChangeResults(
    val oldState: PeltaVioState?,
    val newState: PeltaVioState?
) {

    /**
     * Two null states compare equal, so a change from null to null reports no change.
     */
    val isCgIdChanged: Boolean
        get() = newState?.currentCGId != oldState?.currentCGId

    /**
     * Compares only the ids of the first selected filter on each side; no selection counts as a
     * null id.
     */
    val isFilterChanged: Boolean
        get() = newState?.findSelectedFilter()?.id != oldState?.findSelectedFilter()?.id
}
