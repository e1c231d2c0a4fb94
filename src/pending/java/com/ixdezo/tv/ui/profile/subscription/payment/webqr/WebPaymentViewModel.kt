/*
 * Holds the state for a web-payment QR screen. It reads the product id, asset data, tariff and
 * payment method from the saved navigation arguments once, at construction. It exposes LiveData
 * for the QR string and for an error model. WebPaymentViewModelRequestPaymentQr1 and
 * WebPaymentViewModelRequestPaymentQr2 cast their receiver to this class and write into
 * mutableQrCode and mutableErrorMessage.
 */
package com.ixdezo.tv.ui.profile.subscription.payment.webqr

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import auth.AuthInMemoryStorage
import app.state5.BaseViewModel
import com.lordeLio.server_info.ServerInfoManager
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.AssetData
import com.ixdezo.android.domain.model.menu.service.Tariff
import content.ContentInteractor
import error.ErrorModel
import interactor.PaymentInteractor
import payment.CardPaymentMethod
import payment.GooglePayPaymentMethod
import payment.OtherPaymentMethod
import payment.PaymentMethod
import resources.ResourcesProvider
import usertype.UserTypeProvider
import usertype.UserTypeResourcesProvider

class WebPaymentViewModel(
    savedStateHandle: SavedStateHandle,
    val paymentInteractor: PaymentInteractor?,
    val resourcesProvider: ResourcesProvider,
    val serverInfoManager: ServerInfoManager,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    interactor: ContentInteractor?,
    menuNavigationController: MenuNavigationController
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    interactor,
    menuNavigationController
) {
    /**
     * The !! throws a NullPointerException during construction if "product_id" is absent from the
     * saved state.
     */
    val productId: String = savedStateHandle["product_id"]!!
    /**
     * When "asset_data" is absent, this falls back to an AssetData built from two empty strings
     * and two nulls.
     */
    val assetData: AssetData = savedStateHandle["asset_data"] ?: AssetData("", "", null, null)
    val tariff: Tariff? = savedStateHandle["tariff"]

    val paymentMethod: PaymentMethod
    val mutableQrCode = MutableLiveData<String>()
    /**
     * qrCode is the same object as mutableQrCode, so a value set through either reaches observers
     * of both; errorMessage pairs with mutableErrorMessage the same way.
     */
    val qrCode: MutableLiveData<String> = mutableQrCode
    val mutableErrorMessage = MutableLiveData<ErrorModel>()
    val errorMessage: MutableLiveData<ErrorModel> = mutableErrorMessage

    init {
        // A missing name or system becomes an empty string, so an absent name ends in
        // OtherPaymentMethod.
        val paymentMethodName = savedStateHandle.get<String>("payment_method_name") ?: ""
        val paymentMethodSystem = savedStateHandle.get<String>("payment_method_system") ?: ""

        // Matching is exact and case-sensitive: "card" gives CardPaymentMethod, while "Card" or ""
        // gives OtherPaymentMethod.
        paymentMethod = when (paymentMethodName) {
            "googlePay" -> {
                GooglePayPaymentMethod(paymentMethodName, paymentMethodSystem)
            }
            "card" -> {
                CardPaymentMethod(paymentMethodName, paymentMethodSystem)
            }
            else -> {
                OtherPaymentMethod(paymentMethodName, paymentMethodSystem)
            }
        }
    }
}
