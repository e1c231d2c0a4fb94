/*
 * A one-argument callable bound to a PromoOrderViewModel; the fragment passes it to
 * PromoPopupScreen, which calls it with a focus requester to store as the view model's pending
 * action.
 */
package com.selletix.presentation.tv.promo.ui.popup

import com.selletix.presentation.tv.promo.ui.popup.common.PromoOrderViewModel
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

internal class PendingActionUpdater(receiver: PromoOrderViewModel) :
    FunctionReferenceImpl(1, receiver, PromoOrderViewModel::class.java, "updatePendingAction", "updatePendingAction(Lfocus/FocusRequesterHandle;)V", 0),
    Function1<FocusRequesterHandle, Any?> {
    /**
     * The update lambda ignores the previous value, so each call replaces _pendingAction with p1.
     */
    override fun invoke(p1: FocusRequesterHandle) {
        (receiver as PromoOrderViewModel)._pendingAction.update { p1 }
    }
}
