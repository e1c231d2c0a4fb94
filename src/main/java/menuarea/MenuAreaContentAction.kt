/*
 * Wraps three MenuAreaContentFragment operations in one zero-argument function object, chosen by
 * kind. Kind 0 navigates to input mode. Kind 1 builds and returns a HomeDeepLinkHandler from the
 * fragment's navigators. Any other kind subscribes the handler to the view lifecycle and menu view
 * model.
 */
package menuarea

import app.deeplink2.HomeDeepLinkHandler
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.subsribe
import com.ixdezo.tv.ui.main.menu_area_content.MenuAreaContentFragment

// One class for several fragment actions; kind picks the one to run.
class MenuAreaContentAction(
    val fragment: MenuAreaContentFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                MenuAreaContentFragment.navigateToInputMode(fragment)
                return Unit
            }
            1 -> {
                return HomeDeepLinkHandler(fragment.menuNavigationController, fragment.baseNavigator)
            }
            else -> {
                fragment.lazyHandler.value.subsribe(fragment.viewLifecycleOwner, fragment.getMenuViewModel())
                return Unit
            }
        }
    }
}
