/*
 * Reads a QR code screen type from the fragment arguments into a shared view model, then hosts a
 * Compose screen bound to that model. Lifecycle order matters here: the screen type is stored in
 * onCreate, which runs before onViewCreated triggers QR generation. When the view is created, the
 * home loader is marked finished. On view teardown, focus is requested on the model's loading
 * event.
 */
package com.ixdezo.tv.ui.profile.qr_code.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.profile.qr_code.QRCodeViewModel
import contract.ScreenContract
import javax.inject.Inject
import tv.oneplusone.qr_code.models.QRCodeScreenType
import androidx.compose.ui.focus.FocusRequester

abstract class AbstractQRCodeFragment : BaseFragment(), ScreenContract {
    abstract val layoutId: Int

    abstract val title: String
    /**
     * Scoped to this fragment, so the screen type stored in onCreate stays with it while the view
     * is recreated.
     */
    val viewModel: QRCodeViewModel by viewModels()

    @Inject
    lateinit var homeNavigation: HomeContentNavigation

    final override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no bundle was set; a missing key or wrong type becomes null
        // and falls back to EmptyType.
        viewModel.screenType = requireArguments().let { args ->
            // The typed getParcelable overload exists from API 34 on
            if (Build.VERSION.SDK_INT >= 34) {
                args.getParcelable("SCREEN_TYPE", QRCodeScreenType::class.java)
            } else {
                // The safe cast turns a parcelable of another type into null instead of throwing.
                args.getParcelable<Parcelable>("SCREEN_TYPE") as? QRCodeScreenType
            }
        } ?: QRCodeScreenType.EmptyType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view from super is discarded; QRCodeScreen draws everything from the shared view
        // model.
        return ComposeView(requireContext()).apply {
            setContent {
                QRCodeScreen(
                    modifier = Modifier.fillMaxSize(),
                    viewModel = viewModel,
                )
            }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.homeLoaderManager.updateState(LoaderState.FinishLoading)
        viewModel.generateQrCode()
    }

    final override fun onDestroyView() {
        // The focus request may find no attached target once the view is being torn down.
        runCatching { viewModel.loadingEvent.requestFocus() }
        super.onDestroyView()
    }
}
