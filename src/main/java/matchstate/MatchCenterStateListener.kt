package matchstate

import ui.tv.peltavio.ChangeResults

/**
 * Told by the match-center state holder each time its state changes, with the old and new state.
 */
interface MatchCenterStateListener {
    fun onChanged(changeResults: ChangeResults)
}
