package navigation

import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract

/**
 * Leaves the home content for the side menu: the home router opens its menu dialog with no result
 * listener. A router without a side menu does nothing.
 */
fun HomeRouterContract.clearHomeContent() {
    (this as? HomeContentNavigation)?.showSideMenu(null)
}

/** The same, for callers that pass the router as an argument. */
@JvmName("clearHomeContentOf")
fun clearHomeContent(router: HomeRouterContract) = router.clearHomeContent()
