package navigationext

import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType

/** The guest's way in from a home screen: the login choice over the current area. */
fun HomeContentNavigation.openContent() {
    showChooseAuthType(LoginNavigatorType.Home, null)
}
