/*
 * Sets focus neighbours inside Compose focusProperties blocks. The four constructors take the same
 * three values in different orders, and the order alone fixes kind. invoke then assigns up, down,
 * left or right on the scope from requester and the item's index in focusRequesters.
 */
package app.tv.cards

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/**
 * Focus properties block shared by several components; [kind] selects
 * which component the block belongs to.
 */
class FocusPropertiesLambda : (FocusProperties) -> Unit {

    val kind: Int
    val index: Int
    val focusRequesters: List<FocusRequester>
    val requester: FocusRequester?

    constructor(index: Int, focusRequesters: List<FocusRequester>, requester: FocusRequester?) {
        // The argument order (index, list, requester) gives kind 2, the tab layout.
        kind = 2
        this.index = index
        this.focusRequesters = focusRequesters
        this.requester = requester
    }

    constructor(requester: FocusRequester?, index: Int, focusRequesters: List<FocusRequester>) {
        kind = 1
        this.requester = requester
        this.index = index
        this.focusRequesters = focusRequesters
    }

    constructor(requester: FocusRequester?, focusRequesters: List<FocusRequester>, index: Int) {
        kind = 0
        this.requester = requester
        this.focusRequesters = focusRequesters
        this.index = index
    }

    constructor(focusRequesters: List<FocusRequester>, requester: FocusRequester?, index: Int) {
        kind = 3
        this.focusRequesters = focusRequesters
        this.requester = requester
        this.index = index
    }

    override fun invoke(scope: FocusProperties) {
        when (kind) {
            // TvBackIconButton
            0 -> {
                // A null requester leaves down unset, and an index outside the list leaves right
                // unset.
                requester?.let { scope.down = it }
                focusRequesters.getOrNull(index)?.let { scope.right = it }
            }
            // PillButton
            1 -> {
                // up is set unless the requester is FocusRequester.Default, and a negative index
                // leaves right unset.
                if (requester != FocusRequester.Default) {
                    scope.up = requester!!
                }
                if (index >= 0) {
                    scope.right = focusRequesters[index]
                }
            }
            // TabComponent
            2 -> {
                // Links each tab to its neighbours: with three tabs, index 0 gets only down = [1],
                // and index 2 gets only up = [1].
                if (index > 0) {
                    scope.up = focusRequesters[index - 1]
                }
                if (index < focusRequesters.lastIndex) {
                    scope.down = focusRequesters[index + 1]
                }
                requester?.let { scope.right = it }
            }
            // focusProperties: neighbours fall back to the current item when out of range
            else -> {
                requester?.let { scope.up = it }
                if (index != focusRequesters.size) {
                    // A missing next item falls back to the item itself: with size 3 and index 2,
                    // right is focusRequesters[2].
                    scope.right = runCatching { focusRequesters[index + 1] }.getOrDefault(focusRequesters[index])
                }
                if (index != 0) {
                    // The first item gets no left; any other index points left to the previous
                    // item.
                    scope.left = runCatching { focusRequesters[index - 1] }.getOrDefault(focusRequesters[index])
                }
            }
        }
    }
}
