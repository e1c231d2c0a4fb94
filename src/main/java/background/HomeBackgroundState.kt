package background

import kotlinx.coroutines.flow.MutableStateFlow

/** What the home screen's background stands behind. */
enum class HomeBackgroundState {
    /** The home grid. */
    HOME,

    /** The filter selection screen. */
    SELECTION,
}

/** Holds the content the home background currently stands behind, home at first. */
class HomeContentState {
    val stateFlow = MutableStateFlow(HomeBackgroundState.HOME)
}
