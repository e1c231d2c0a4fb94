/*
 * Hosts the home screen's menu area as one full-size container, into which MenuAreaChildRouter
 * places the screens opened from the area. When its view is created, it registers itself and a new
 * router with the parent home fragment's navigator. It also listens for the QR code screen's close
 * result, which pops the top child screen. The view model's factory, the menu navigation
 * controller and the navigator all come from the parent, so this fragment only works as a child of
 * a HomeFragment. Only a first creation opens the default menu item.
 */
package com.ixdezo.tv.ui.main.menu_area_content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.deeplink2.HomeDeepLinkHandler
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.main.home.HomeFragment
import menuarea.MenuAreaContentAction

class MenuAreaContentFragment : Fragment() {

    /**
     * The view model is owned by this fragment, but its factory is the parent fragment's default
     * one.
     */
    private val menuViewModel by viewModels<MenuAreaContentViewModel>(
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory }
    )

    /**
     * Throws if the fragment has no parent, or if the parent is not a HomeFragment.
     */
    private val homeFragment: HomeFragment
        get() = requireParentFragment() as HomeFragment

    val menuNavigationController: MenuNavigationController
        get() = homeFragment.menuNavigationController

    val baseNavigator: HomeContentNavigation
        get() = homeFragment.homeNavigator

    /**
     * Built once, on first read; the action's result must be a HomeDeepLinkHandler or the cast
     * throws.
     */
    val lazyHandler: Lazy<HomeDeepLinkHandler> = lazy {
        MenuAreaContentAction(this, 1).invoke() as HomeDeepLinkHandler
    }

    @JvmName("menuViewModelValue") // the delegated property's getter has the JVM name getMenuViewModel
    fun getMenuViewModel(): MenuAreaContentViewModel = menuViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FrameLayout(inflater.context).apply {
        // This id is the container MenuAreaChildRouter replaces into, so area screens go straight
        // into this view.
        id = R.id.menuAreaDetailFragmentContainer
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both are set before the default menu item is opened below, so the navigator already
        // points at this area and its router when that happens.
        baseNavigator.menuAreaContentFragment = this
        baseNavigator.callback = MenuAreaChildRouter(this)
        MenuAreaContentAction(this, 2).invoke()
        // Bound to the view's lifecycle, so the listener goes away with the view and is added
        // again when a new view is created.
        childFragmentManager.setFragmentResultListener(
            REQUEST_QR_CODE_SCREEN_EVENT,
            viewLifecycleOwner
        ) { requestKey, bundle -> handleFragmentResult(this, requestKey, bundle) }
        // On recreation the child back stack is restored, so the default item is not opened over
        // it.
        if (savedInstanceState == null) {
            menuNavigationController.openDefaultMenuItem(MenuAreaContentAction(this, 0))
        }
    }

    companion object {
        private const val REQUEST_QR_CODE_SCREEN_EVENT = "request_qr_code_screen_event"
        private const val ARG_QR_CODE_SCREEN_ACTION = "arg_qr_code_screen_action"

        fun navigateToInputMode(fragment: MenuAreaContentFragment) {
            // Does nothing while the fragment has no view.
            fragment.view?.requestFocus()
        }

        fun handleFragmentResult(fragment: MenuAreaContentFragment, requestKey: String, bundle: Bundle) {
            // Any other action under this key leaves the back stack as it is.
            if (requestKey == REQUEST_QR_CODE_SCREEN_EVENT &&
                bundle.getString(ARG_QR_CODE_SCREEN_ACTION) == "action_close"
            ) {
                // Pops the top entry of the child back stack, which is the last screen the router
                // added, so the area's earlier screen shows again.
                fragment.childFragmentManager.popBackStack()
            }
        }
    }
}
