/*
 * Base for the QR code subscription screens, with subclasses supplying the title and content
 * layout id. onCreate reads the screen type from the fragment arguments into the shared
 * QRCodeViewModel, so it is set before any view exists. onCreateView builds a Compose view around
 * this fragment, and onViewCreated ends the home loader and then starts loading the QR code. Back
 * presses never leave the screen; they move focus instead.
 */
package com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment

import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.selletix.presentation.tv.packages.core.subscription.qr_code.QRCodeViewModel
import javax.inject.Inject
import backpress.BackPressHandler
import app.tv.qrcode.QRCodeFragmentContentLambda
import androidx.compose.runtime.currentComposer
import tv.oneplusone.qr_code.models.QRCodeScreenType

abstract class AbstractQRCodeFragment : BaseFragment(), BackPressHandler {

    @Inject
    lateinit var homeRouter: HomeRouterContract

    val viewModel by viewModels<QRCodeViewModel>()

    /**
     * Always returns true, so the back press is consumed here, and the view model's
     * navigationEvent requester takes focus instead.
     */
    override fun onBackPressed(): Boolean {
        viewModel.navigationEvent.requestFocus()
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Newer platforms use the typed getParcelable overload, and older ones use the untyped
        // call with a cast. A missing or mistyped "SCREEN_TYPE" falls back to EmptyType, while a
        // missing arguments bundle makes requireArguments throw.
        viewModel.screenType =
            ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                requireArguments().getParcelable("SCREEN_TYPE", QRCodeScreenType::class.java)
            } else {
                requireArguments().getParcelable<Parcelable>("SCREEN_TYPE")
            }) as? QRCodeScreenType) ?: QRCodeScreenType.EmptyType
    }


    abstract fun getScreenTitle(): String

    abstract fun getContentLayoutId(): Int


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The base view is not used; the returned ComposeView becomes the fragment's root.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(context = requireContext()).apply {
            // Passes this fragment and the current composer to the shared content lambda, which
            // draws the screen.
            setContent { QRCodeFragmentContentLambda(this@AbstractQRCodeFragment, 0).invoke(currentComposer, 0) }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Marks the home loader as finished before the QR load starts.
        viewModel.homeLoaderManager.setState(LoaderState.FinishLoading)

        viewModel.loadQrCode()
    }

}
