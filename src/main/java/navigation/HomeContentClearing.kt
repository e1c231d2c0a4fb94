package navigation

import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract

/** Leaves the home content for the side menu, for callers that pass the router as an argument. */
fun clearHomeContent(router: HomeRouterContract) = router.clearHomeContent()
