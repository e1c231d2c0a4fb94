package com.ixdezo.tv.base.fragment.callback_fragment.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.subscription3.SubscriptionCallbackEvent
import callback.CallbackUiState
import uistate.MobileNumberAction
import uistate.MobileNumberFieldStateUi
import validation.ValidationSuccess

/**
 * The call-me-back screen over the view model's [CallbackUiState]: the number entered fills the
 * field, which takes no input while a request is loading; typing reports [SubscriptionCallbackEvent.Input]
 * and the keyboard's action key [SubscriptionCallbackEvent.CallMeBack].
 */
object SubscriptionCallbackScreen {

    @Composable
    fun Content(
        uiState: CallbackUiState,
        onCallMeBackClick: () -> Unit,
        onBackClick: () -> Unit,
        onEvent: (SubscriptionCallbackEvent) -> Unit,
    ) {
        SubscriptionCallbackContent(
            mobileNumberFieldStateUi = MobileNumberFieldStateUi(
                number = uiState.phone,
                validation = ValidationSuccess,
                isEnabled = !uiState.loading,
            ),
            onCallMeBackClick = onCallMeBackClick,
            onBackClick = onBackClick,
            onViewModelChanged = { action ->
                when (action) {
                    is MobileNumberAction.NumberChanged -> onEvent(SubscriptionCallbackEvent.Input(action.text))
                    MobileNumberAction.KeyboardAction -> onEvent(SubscriptionCallbackEvent.CallMeBack)
                }
            },
        )
    }

    /** Composes [Content] into [composer] from code that holds the composer and untyped callbacks. */
    @JvmStatic
    @JvmName("render")
    @Suppress("UNCHECKED_CAST")
    fun Content(
        uiState: CallbackUiState,
        onCallMeBackClick: Function0<*>,
        onBackClick: Function0<*>,
        onEvent: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            Content(
                uiState,
                { onCallMeBackClick.invoke() },
                { onBackClick.invoke() },
                { event -> (onEvent as (SubscriptionCallbackEvent) -> Any?).invoke(event) },
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
