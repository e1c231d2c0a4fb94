/*
 * Holds the state for a QR code screen whose screenType must be set by the hosting dialog before
 * anything else uses it. generateQrCode turns that type's url into a bitmap through
 * applySchedulers and publishes it in qrCode. buildScreenState derives, from the same type, which
 * options, events and bottom button the screen shows. The stored auth token is read once at
 * construction into a private flow.
 */
package com.ixdezo.tv.ui.profile.qr_code

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import auth.AuthInMemoryStorage
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.ui.auth.login.utils.data_store.AuthDataStoreImpl as AuthDataStore
import com.ixdezo.tv.ui.profile.subscription.payment.webqr.WebQrCodeGenerator
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.HomeLoaderManager
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.compose.ui.focus.FocusRequester as LiveEvent
import menubuilder.MenuBuilder
import screenstate.QrCodeScreenState
import tv.oneplusone.qr_code.models.QRCodeScreenType
import usertype.UserTypeProvider
import usertype.UserTypeResourcesProvider
import viewmodel.BaseMenuViewModel

class QRCodeViewModel(
    private val authDataStore: AuthDataStore,
    val homeLoaderManager: HomeLoaderManager,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    menuBuilder: MenuBuilder?,
    menuNavigationController: MenuNavigationController
) : BaseMenuViewModel(
    userTypeProvider = userTypeProvider,
    authInMemoryStorage = authInMemoryStorage,
    userTypeResourcesProvider = userTypeResourcesProvider,
    menuBuilder = menuBuilder,
    menuNavigationController = menuNavigationController
) {

    private val webQrHelper = WebQrCodeGenerator()

    /**
     * Must be assigned before generateQrCode or buildScreenState runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenType: QRCodeScreenType

    val loadingEvent = LiveEvent()
    val errorEvent = LiveEvent()
    val navigationEvent = LiveEvent()

    /**
     * Stays null until a generation succeeds; each later success replaces the earlier bitmap.
     */
    private val mutableQrCode = MutableStateFlow<Bitmap?>(null)
    val qrCode = mutableQrCode.asStateFlow()
    /**
     * Empty until the coroutine started in init finishes reading the stored token.
     */
    private val mutableAuthToken = MutableStateFlow("")

    init {
        viewModelScope.launch {
            mutableAuthToken.value = authDataStore.getAuthToken()
        }
    }

    fun generateQrCode() {
        // For EmptyType this throws IllegalStateException with that type's url as its message;
        // every other type goes on to generation.
        check(screenType !is QRCodeScreenType.EmptyType) { screenType.url }
        // The QR bitmap is generated at 700 pixels; the result is published only on success, and
        // an error is caught and publishes nothing.
        val observer = BaseMenuViewModel.applySchedulers(webQrHelper.generate(screenType.url, 700))
            .subscribeBy(
                onError = { },
                onSuccess = {
                    mutableQrCode.value = it
                }
            )
        // Registers the subscription in the inherited compositeDisposable so it can be disposed
        // along with the others held there.
        compositeDisposable.add(observer)
    }

    /**
     * Each option flag is the inverse of its matching event flag. SuperPowerB2B shows both options
     * and the bottom button and hides both events. CreateProfile shows both events and the bottom
     * button. Any other type shows only the events.
     */
    fun buildScreenState() = QrCodeScreenState(
        paReviewComplainOptionVisible = screenType is QRCodeScreenType.SuperPowerB2B,
        paReviewComplainEventVisible = screenType !is QRCodeScreenType.SuperPowerB2B,
        manageSubscriptionOptionVisible = screenType is QRCodeScreenType.SuperPowerB2B,
        manageSubscriptionEventVisible = screenType !is QRCodeScreenType.SuperPowerB2B,
        showBottomButton = screenType is QRCodeScreenType.SuperPowerB2B
                || screenType is QRCodeScreenType.CreateProfile
    )
}
