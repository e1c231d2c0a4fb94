/*
 * Declares the navigation the home screen asks its router for: opening menu areas and content
 * groups, starting live or video playback, choosing a login type, billing and payment result
 * screens, QR code screens, clearing home content and asking for a PIN. It extends RouterContract
 * and SubscriptionDialogRouterContract, so one implementation also serves the playback
 * subscription dialogs. It is also Serializable, so an implementing router and the fields it holds
 * must be serializable for an instance to be written out.
 */
package com.selletix.presentation.tv.core.xml.transferred.navigation.main.home

import android.os.Bundle
import app.callback.PaymentFailureActionHandler
import app.state3.OpenContentAreaAction
import com.ixdezo.android.domain.model.billing.AccountReplenishmentDialogData
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.ixdezo.android.domain.model.billing.ThankYouPageData
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import com.selletix.presentation.tv.core.xml.transferred.navigation.playback.SubscriptionDialogRouterContract
import com.selletix.presentation.tv.core.xml.transferred.navigation.restore.RestoreIntent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import dialogresult.DialogResultListener
import events.ToastEvent
import java.io.Serializable
import live.playback.LivePlaybackData
import router.RouterContract
import tv.oneplusone.qr_code.models.QRCodeScreenType
import tv.oneplusone.ui.menu.ui.model.OpenMenuItemEvent

interface HomeRouterContract : RouterContract, SubscriptionDialogRouterContract, Serializable {
    val rootTag: String

    fun navigateToMenuArea(action: OpenContentAreaAction)

    fun showContentGroup(
        id: String,
        groupName: String?,
        areaId: Int,
        isAreaUid: Boolean,
        retainSheetPosition: Boolean,
        contentGroupType: ContentGroup.Type,
        trailer: Boolean
    )

    fun playLiveChannel(liveData: LivePlaybackData, origin: PlayEventOrigin?, contentArea: ContentArea?)

    fun playVideo()

    /**
     * When an intent is given, it is one of the RestoreIntent variants: VOD details, a live
     * channel in a group, or a content area.
     */
    fun showChooseAuthType(loginType: LoginNavigatorType, intent: RestoreIntent?)

    fun checkRouterAttached(data: ToastEvent?)

    /**
     * Both the dialog data and the result listener may be null, so a caller can open the dialog
     * without waiting for its result.
     */
    fun showAccountReplenishment(data: AccountReplenishmentDialogData?, dialogResultListener: DialogResultListener?)

    fun showSubscriptionError(error: SubscriptionEvent.OrderResult.Failure, actionHandler: PaymentFailureActionHandler?)

    fun showSubscriptionCallback(subscriptionCallbackType: SubscriptionCallbackType)

    fun showQrCode(screenType: QRCodeScreenType, args: Bundle?, resultListener: DialogResultListener?, requestKey: String?)

    fun showThankYouPage(successPaymentData: ThankYouPageData, dialogResultListener: DialogResultListener?)

    /**
     * An override cannot declare its own default, so a caller going through this interface that
     * omits the listener always passes null.
     */
    fun clearHomeContent(resultListener: DialogResultListener? = null)

    /**
     * Asks for the PIN before the PIN-protected menu area of [event] opens; the event goes with the
     * PIN screen, so the home screen opens the area once the PIN is confirmed.
     */
    fun showAskPinCode(event: OpenMenuItemEvent)
}
