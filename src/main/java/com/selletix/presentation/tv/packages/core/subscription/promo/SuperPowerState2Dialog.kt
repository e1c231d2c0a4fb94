/*
 * Shows a full-screen promo dialog that renders a QR code and four text fields from parcelable
 * data passed in its arguments, and reports which dialog it is to analytics. onCreate reads that
 * data into dialogData, and onViewCreated builds the QR bitmap from the order id and pushes it
 * into qrBitmapFlow. The Compose Content collects that flow, so the code appears once the bitmap
 * is ready. Both the content button and the back key go through onBackPressed, which sends the
 * data back as the continue result and closes the dialog.
 */
package com.selletix.presentation.tv.packages.core.subscription.promo

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.dialog.AnalyticsFullScreenHiltDialog
import composehost.ComposeHost
import com.selletix.feature.tv.qrcode.api.QRGenerator as QrCodeData
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.ixdezo.android.domain.model.billing.SuperPowerState2DialogData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ui.SuperPowerState2DialogContent

internal class SuperPowerState2Dialog : AnalyticsFullScreenHiltDialog(), ComposeHost {

    val qrCodeData = QrCodeData()
    /**
     * Starts as null, so Content shows the dialog without a QR image until onViewCreated sets a
     * bitmap.
     */
    val qrBitmapFlow = MutableStateFlow<Bitmap?>(null)

    val screenName: String = "Promo"

    /**
     * Only set in onCreate, so it stays null when arguments are missing or hold another type.
     */
    private var dialogData: SuperPowerState2DialogData? = null

    /**
     * The dialog name comes from the class's simpleName, so renaming the class changes the
     * analytics name.
     */
    val analyticModel: AnalyticDialogModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.PurchaseDialog,
        dialogName = SuperPowerState2Dialog::class.simpleName
    )

    override fun getAnalyticDialog(): AnalyticDialogModel = analyticModel

    override fun createContent(inflater: LayoutInflater, parentContainer: FrameLayout): View =
        ComposeView(requireContext()).apply { setContent { this@SuperPowerState2Dialog.Content() } }

    override fun handleBackPressed(): Boolean = onBackPressed()

    @Composable
    override fun Content() {
        // The flow is collected before the null check below, so the bitmap subscription exists
        // even when nothing is drawn.
        val qrBitmap by qrBitmapFlow.collectAsStateWithLifecycle()

        // Without data nothing is rendered, and the dialog stays empty.
        val data = dialogData ?: return

        // Keyed on the dialog, so the same lambda is reused across recompositions.
        val onButtonClick: () -> Unit = remember(this) { { onBackPressed() } }

        // A non-null number is turned into an Int and resolved as a string resource; otherwise the
        // field's text is used.
        SuperPowerState2DialogContent(
            title = data.title.number?.let { stringResource(it.toInt()) } ?: data.title.text,
            description = data.description.number?.let { stringResource(it.toInt()) }
                ?: data.description.text,
            footerText = data.footerText.number?.let { stringResource(it.toInt()) }
                ?: data.footerText.text,
            buttonText = data.buttonText.number?.let { stringResource(it.toInt()) }
                ?: data.buttonText.text,
            qrBitmap = qrBitmap,
            onButtonClick = onButtonClick
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dialogData = arguments?.let {
            // On API 34 and later the typed getParcelable is used; older versions use the untyped
            // call with a safe cast, so a wrong type gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                it.getParcelable("arg_sp_state2_data", SuperPowerState2DialogData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("arg_sp_state2_data") as? SuperPowerState2DialogData
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the work is cancelled if the view is destroyed before the
        // bitmap is made.
        viewLifecycleOwner.lifecycleScope.launch {
            // A missing order id is passed as an empty string, and the value 1000 is handed to
            // createBitmap as given.
            qrBitmapFlow.value = qrCodeData.createBitmap(1000, dialogData?.orderId.orEmpty())
        }
    }

    // Passes the dialog data back as the "continue" result and closes the dialog
    fun onBackPressed(): Boolean {
        // If no listener is set, no result is sent, but the dialog is still dismissed.
        resultListener?.onDialogResult(
            "result_continue",
            Bundle().apply { putParcelable("arg_sp_state2_data", dialogData) }
        )
        dismiss()
        return false
    }
}
