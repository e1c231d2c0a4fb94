package navigationextension

import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import dialogresult.DialogResultListener

/**
 * Opens the blocked-account dialog from a home screen; its result goes to [listener].
 */
fun HomeContentNavigation.openAccountBlocked(listener: DialogResultListener?) {
    showAccountBlocked(listener)
}
