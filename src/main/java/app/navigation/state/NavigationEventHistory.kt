/*
 * An immutable navigation history with a position in it. The init block rejects any index outside
 * the list, except -1 for an empty list. For example, three events allow 0 to 2 only.
 */
package app.navigation.state

import app.navigation.NavigationEvent

data class NavigationEventHistory(
    val currentIndex: Int,
    val mergedHistory: List<NavigationEvent>,
) {
    constructor() : this(-1, emptyList())

    init {
        require(
            when (val size = mergedHistory.size) {
                0 -> currentIndex == -1
                else -> currentIndex in 0 until size
            },
        ) {
            "Invalid 'NavigationEventHistory' state: " +
                    " 'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). " +
                    "Received: currentIndex = '$currentIndex', bounds = '${mergedHistory.indices}'."
        }
    }
}
