/*
 * Base for dialogs that show the QR code screen: it reads the screen type from the fragment
 * arguments and passes it in onCreate to a fragment-scoped QRCodeViewModel, so subclasses can use
 * that view model from then on.
 */
package com.selletix.presentation.tv.packages.core.subscription.qr_code.dialog

import app.analytics2.AnalyticsProvider as AnalyticsDialogProvider
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.viewModels
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.packages.core.subscription.qr_code.QRCodeViewModel
import javax.inject.Inject
import app.home.background.ContentMarker
import tv.oneplusone.qr_code.models.QRCodeScreenType
import app.advertising.HiltBaseDialog

abstract class AbstractQRCodeDialog : HiltBaseDialog(), AnalyticsDialogProvider, ContentMarker {

    companion object {
        const val SCREEN_TYPE_ARGUMENT_KEY = "SCREEN_TYPE"
    }

    val viewModel by viewModels<QRCodeViewModel>()

    @Inject
    lateinit var homeRouter: HomeRouterContract

    /**
     * requireArguments throws if no bundle was set; a missing or mismatched value falls back to
     * EmptyType, which makes loadQrCode throw later.
     */
    protected fun readScreenType(): QRCodeScreenType {
        val arguments = requireArguments()
        // API 34 and above use the typed lookup; older versions read an untyped Parcelable and
        // cast it safely, which gives null on a type mismatch.
        val screenType = if (Build.VERSION.SDK_INT >= 34)
            arguments.getParcelable(
                SCREEN_TYPE_ARGUMENT_KEY,
                QRCodeScreenType::class.java
            )
        else
            arguments.getParcelable<Parcelable>(SCREEN_TYPE_ARGUMENT_KEY) as? QRCodeScreenType
        return screenType ?: QRCodeScreenType.EmptyType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before the view is created, because screenType is lateinit
        // in the view model.
        viewModel.screenType = readScreenType()
    }
}
