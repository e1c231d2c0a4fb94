/*
 * Base dialog for QR code screens. It reads the screen type from its arguments and hands it to its
 * QRCodeViewModel in onCreate, so subclasses find screenType already set.
 */
package com.ixdezo.tv.ui.profile.qr_code.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.viewModels
import backpress.BackPressHandler
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.profile.qr_code.QRCodeViewModel
import dialog.BaseDialogFragment
import javax.inject.Inject
import app.analytics2.AnalyticsProvider as ScreenNameProvider
import tv.oneplusone.qr_code.models.QRCodeScreenType

abstract class AbstractQRCodeDialog : BaseDialogFragment(), BackPressHandler, ScreenNameProvider {

    @Inject
    lateinit var homeContentNavigation: HomeContentNavigation
    /**
     * viewModels() scopes this view model to this dialog instance.
     */
    protected val viewModel: QRCodeViewModel by viewModels()

    protected fun readScreenType(): QRCodeScreenType {
        val bundle = requireArguments()
        // Typed lookup on newer platforms, untyped lookup with a safe cast otherwise
        val screenType = if (Build.VERSION.SDK_INT >= 34) {
            bundle.getParcelable("SCREEN_TYPE", QRCodeScreenType::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("SCREEN_TYPE") as? QRCodeScreenType
        }
        // A missing key or a Parcelable of another type gives null here, which becomes EmptyType.
        return screenType ?: QRCodeScreenType.EmptyType
    }

    /**
     * Final, so subclasses cannot skip assigning screenType; it is set right after the base
     * onCreate.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.screenType = readScreenType()
    }
}
