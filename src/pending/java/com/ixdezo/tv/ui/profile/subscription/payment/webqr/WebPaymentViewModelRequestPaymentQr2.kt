/*
 * Failure callback for the QR request. It turns the Throwable into an ErrorModel, a title and
 * description read through the view model's ResourcesProvider, and sets it on the view model's
 * error LiveData.
 */
package com.ixdezo.tv.ui.profile.subscription.payment.webqr

import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.domain.exception.General
import error.ErrorModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is bound by FunctionReferenceImpl, and invoke casts it to WebPaymentViewModel.
 */
internal class WebPaymentViewModelRequestPaymentQr2(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>,
    method: String,
    signature: String,
    flag: Int
) : FunctionReferenceImpl(arity, owner, ownerClass, method, signature, flag),
    Function1<Throwable, Unit> {

    /**
     * setValue is synchronous and, by LiveData's rules, must be called on the main thread, unlike
     * the postValue in the success callback.
     */
    override fun invoke(throwable: Throwable) {
        // The when takes the first matching branch. For example, UnknownHostException gives the
        // no-internet pair, and SocketTimeoutException gives the common title with the timeout
        // text. An IllegalStateException("x") gives the common title with "x" as the description,
        // and an exception whose message is null gives an empty description.
        val receiver = this.receiver as WebPaymentViewModel

        // Maps the failure type to the title and description shown to the user
        receiver.mutableErrorMessage.setValue(
            when (throwable) {
                is General.NetworkConnection, is UnknownHostException -> ErrorModel(
                    receiver.resourcesProvider.getString(R.string.error_message_no_internet),
                    receiver.resourcesProvider.getString(R.string.error_message_no_internet_check_network)
                )
                is General.RequestTimeout, is SocketTimeoutException -> ErrorModel(
                    receiver.resourcesProvider.getString(R.string.error_common_title),
                    receiver.resourcesProvider.getString(R.string.error_request_timeout)
                )
                is General.ServerError, is General.ServerInternalError -> ErrorModel(
                    receiver.resourcesProvider.getString(R.string.error_common_title),
                    receiver.resourcesProvider.getString(R.string.error_payment_qr_server_desc)
                )
                else -> ErrorModel(
                    receiver.resourcesProvider.getString(R.string.error_common_title),
                    throwable.message ?: ""
                )
            }
        )
    }
}
