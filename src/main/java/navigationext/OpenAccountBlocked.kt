package navigationext

import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import dialogresult.DialogResultListener

/**
 * Opens the blocked-account dialog from a home screen; its result goes to [resultListener].
 */
fun HomeContentNavigation.openAccountBlocked(resultListener: DialogResultListener?) {
    showAccountBlocked(resultListener)
}
