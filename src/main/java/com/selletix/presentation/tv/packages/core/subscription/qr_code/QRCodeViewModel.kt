/*
 * Holds the state for a QR code screen. It turns the link carried by the screen type into a bitmap
 * and publishes it through a read-only state flow, loads the account name into a text flow at
 * creation, and maps the screen type to layout flags. screenType is lateinit, so it must be
 * assigned before loadQrCode or getLayoutConfig is called; AbstractQRCodeDialog does this in
 * onCreate.
 */
package com.selletix.presentation.tv.packages.core.subscription.qr_code

import androidx.lifecycle.viewModelScope
import auth.AuthInMemoryStorage
import com.selletix.feature.tv.qrcode.api.QRGenerator as QrCodeData
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.ui.auth.login.utils.data_store.AuthDataStoreImpl as AuthDataStore
import app.content.flow.ContentAreaFlowFactory
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.tv.qrcode.QRCodeScreenUiModel
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.HomeLoaderManager as HomeLoaderStateManager
import tv.oneplusone.qr_code.models.QRCodeScreenType
import usertype.UserTypeResourcesProvider as UserNavigationResourcesProvider
import usertype.UserTypeProvider as UserNavigationTypeProvider
import app.state5.BaseViewModel

class QRCodeViewModel @Inject constructor(
    val authDataStore: AuthDataStore,
    val homeLoaderManager: HomeLoaderStateManager,
    userTypeProvider: UserNavigationTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserNavigationResourcesProvider,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController
) : BaseViewModel(
    userTypeProvider, authInMemoryStorage, userTypeResourcesProvider, contentAreaFlowFactory,
    menuNavigationController
) {

    /**
     * Built directly here; loadQrCode uses it to turn the link text into a bitmap.
     */
    private val qrCodeRepository = QrCodeData()

    val loadingEvent = FocusRequesterHandle()
    val errorEvent = FocusRequesterHandle()
    val navigationEvent = FocusRequesterHandle()

    lateinit var screenType: QRCodeScreenType

    /**
     * Stays null until a generation succeeds; only this view model writes it, while observers read
     * pendingQrCode.
     */
    internal val pendingQrCodeState = MutableStateFlow<android.graphics.Bitmap?>(null)
    val pendingQrCode = pendingQrCodeState.asStateFlow()

    val qrCodeContent = MutableStateFlow("")

    /**
     * Starts as an empty string and is replaced by the account name once the coroutine finishes,
     * so early readers see the empty value first.
     */
    init {
        viewModelScope.launch {
            qrCodeContent.value = authDataStore.getAccountName()
        }
    }

    fun loadQrCode() {
        val type = screenType
        // EmptyType, the fallback when no screen type was passed, stops here with an
        // IllegalStateException whose message is the link, so no generation starts.
        if (type is QRCodeScreenType.EmptyType) {
            error(type.link.toString())
        }
        // The subscription is kept in disposables. Success sets the bitmap; an error is caught and
        // sets no state.
        disposables.add(
            type.link
                .let { qrCodeRepository.generateQrCodeByText(it) }
                .applyIoMainObservable()
                .subscribeBy(
                    onError = { },
                    onSuccess = { pendingQrCodeState.value = it }
                )
        )
    }

    /**
     * The flags come only from the screen type: SuperPowerB2B gives true, true, false, false,
     * true; CreateProfile gives false, false, true, true, true; any other type gives false, false,
     * true, true, false.
     */
    fun getLayoutConfig(): QRCodeScreenUiModel {
        val isSpB2b = screenType is QRCodeScreenType.SuperPowerB2B
        return QRCodeScreenUiModel(
            isSpB2b,
            isSpB2b,
            !isSpB2b,
            !isSpB2b,
            (isSpB2b || screenType is QRCodeScreenType.CreateProfile)
        )
    }

}
