/*
 * Shows the retry dialog for a failed authentication step as Compose content and reads
 * AuthRightSideDialogDataStore twice. On creation the read builds the analytics model. On a
 * dismissal request the read decides on a QR code logout. Both reads run in lifecycleScope and
 * take only the first emitted value, so their effects land after the calling method has returned.
 */
package com.ixdezo.tv.ui.auth.login.dialog.retry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import dialog.BaseDialogFragment
import app.authdialog.RetryDialogContent
import app.analytics2.AnalyticsProvider
import authdialog.AuthRightSideDialogDataStore
import app.login2.QrCodeRetry
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.util.QrCodeLogoutManager
import com.ixdezo.tv.ui.auth.login.utils.AuthRightSideDialogRetryClickHolderImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AuthRetryErrorRightSideDialog : AuthRetryErrorHiltDialog(), AnalyticsProvider {
    lateinit var qrCodeLogoutManager: QrCodeLogoutManager
    lateinit var authRightSideDialogDataStore: AuthRightSideDialogDataStore
    lateinit var authLoginUtils: AuthRightSideDialogRetryClickHolderImpl
    /**
     * Stays EMPTY until the coroutine in logDialog assigns it, so an early getAnalyticDialog call
     * returns EMPTY.
     */
    private var analyticDialogModel: AnalyticDialogModel = AnalyticDialogModel.EMPTY

    /**
     * Always answers false at once; the data store check and any logout run later in the launched
     * coroutine.
     */
    override fun isDismissible(): Boolean {
        lifecycleScope.launch {
            val state = authRightSideDialogDataStore.getDialogData().first()
            // Leaving the dialog after a failed QR code login also logs the QR session out
            if (state?.type == QrCodeRetry) {
                qrCodeLogoutManager.logout(true)
            }
        }
        return false
    }

    override fun onCreateDialogView(inflater: LayoutInflater, frameLayout: FrameLayout, bundle: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            // The dialog itself is passed to RetryDialogContent.
            RetryDialogContent(this@AuthRetryErrorRightSideDialog)
        }
        return view
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Runs after super.onCreate, once per creation of the dialog.
        logDialog()
    }

    private fun logDialog() {
        lifecycleScope.launch {
            val dialogType = AnalyticDialogType.GeneralDialog
            val dialogName = AuthRetryErrorRightSideDialog::class.simpleName
            // With no dialog data the safe call yields null, and toString turns it into the text
            // "null".
            val errorType = authRightSideDialogDataStore.getDialogData().first()?.type.toString()
            analyticDialogModel = AnalyticDialogModel(dialogType, dialogName, errorType)
        }
    }

    override fun getAnalyticDialog(): AnalyticDialogModel {
        return analyticDialogModel
    }
}
