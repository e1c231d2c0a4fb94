/*
 * Navigation state that ignores navigation events and closing, and on confirm runs the action
 * supplied by its host.
 */
package navigation

import app.compose.view.PresenterHost
import app.compose.view.PresenterLifecycle
import app.navigation.state.BaseNavigationState
import app.navigation.state.NavigationEvent

class NavigationPresenter(
    private val owner: PresenterHost,
    lifecycle: PresenterLifecycle,
) : BaseNavigationState(
    lifecycle,
    false
) {

    override fun onEvent(navigationEvent: NavigationEvent) = Unit

    override fun onNavigationEvent(navigationEvent: NavigationEvent) = Unit

    override fun onConfirm() {
        // The host's action is read when confirm happens, not at construction.
        owner.action.invoke()
    }

    override fun onClose() = Unit
}
