/*
 * Hosts the login choice screen as a Compose view and connects it to auth navigation. onCreate
 * reads the LoginNavigatorType argument, hides the side menu and gives the type and the fragment
 * to AuthNavigationHolder. onViewCreated starts navigation listening again with the view lifecycle
 * owner, ends the home loader and sends QR code events to the view model. The FocusRequester is
 * shared with ChooseLoginScreen, so content-area clicks and run can release the focus that the
 * screen requested.
 */
package com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type

import app.actions.Action
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.util.extension.observeFlowStarted
import contentarea.ContentAreaClickHandler
import app.playback.flags.ActiveFlag
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import loader.LoaderStateHolder
import com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeHiltFragment as BaseLoginFragment

class ChooseAuthTypeFragment : BaseLoginFragment(), ContentAreaClickHandler, Action, ActiveFlag {
    lateinit var authNavigationHolder: AuthNavigationHolder
    lateinit var homeLoaderManager: LoaderStateHolder
    lateinit var navigator: HomeRouterContract
    /**
     * This same instance is attached to the mobile number button in ChooseLoginScreen, so
     * freeFocus here acts on that button.
     */
    val focusStateHolder = FocusRequesterHandle()
    /**
     * Taken once, when the fragment is constructed, from this fragment's toString.
     */
    val logTag: String = toString()
    internal val viewModel: ChooseAuthTypeViewModel by viewModels()
    /** What the screen's buttons do: each login way opens its first screen. */
    val onAuthTypeSelected = ChooseAuthTypeSelectionHandler(this)

    override fun onContentAreaClick() {
        focusStateHolder.freeFocus()
    }

    @Suppress("DEPRECATION")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        (navigator as HomeContentNavigation).sideMenuShown = false
        // From API 34 the typed getParcelable is used; below it the untyped call plus a safe cast.
        // A missing bundle, a missing key or a value of another type gives Undefined.
        val loginNavigatorType = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 34) {
                args.getParcelable("NAVIGATOR_TYPE", LoginNavigatorType::class.java)
            } else {
                args.getParcelable<Parcelable>("NAVIGATOR_TYPE") as? LoginNavigatorType
            }
        } ?: LoginNavigatorType.Undefined
        authNavigationHolder.loginNeedBackNavigationHolder.enabled = true
        authNavigationHolder.currentLoginType = loginNavigatorType
        // These listeners are given the fragment itself as owner; onViewCreated starts navigation
        // listening again with the view lifecycle owner.
        authNavigationHolder.startNavigationEventsListen(this)
        authNavigationHolder.startTipsEventListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            ChooseLoginScreen(onAuthTypeSelected, focusStateHolder, viewModel.qrLoginEnabledState.collectAsState().value)
        }
        return view
    }

    override fun run() {
        focusStateHolder.freeFocus()
    }

    @Suppress("DEPRECATION")
    override fun isActive(): Boolean {
        // Reads the argument the same way as onCreate.
        val loginNavigatorType = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 34) {
                args.getParcelable("NAVIGATOR_TYPE", LoginNavigatorType::class.java)
            } else {
                args.getParcelable<Parcelable>("NAVIGATOR_TYPE") as? LoginNavigatorType
            }
        } ?: LoginNavigatorType.Undefined
        // For example, a PromoCode or AdultContent argument gives true; any other type, including
        // Undefined from a missing argument, gives false.
        return loginNavigatorType == LoginNavigatorType.PromoCode || loginNavigatorType == LoginNavigatorType.AdultContent
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Called before super.onViewCreated.
        authNavigationHolder.startNavigationEventsListen(viewLifecycleOwner)
        super.onViewCreated(view, bundle)
        homeLoaderManager.setState(LoaderState.FinishLoading)
        // Events are collected under the view lifecycle owner but handled with the fragment's
        // lifecycleScope, which outlives the view.
        observeFlowStarted(viewModel.qrCodeEventsFlow, viewLifecycleOwner) {
            viewModel.handleQrCodeAuthResult(it, lifecycleScope)
        }
    }
}
