package on

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Queue of the payment intents a screen's view model sends to the flow host, each delivered once. */
class NavIntentStore {
    private val intents = Channel<PaymentIntent>(Channel.UNLIMITED)

    val navIntents: Flow<PaymentIntent> = intents.receiveAsFlow()

    fun post(intent: PaymentIntent) {
        intents.trySend(intent)
    }

    /** Sends a ready intent, as post does. */
    fun navigate(intent: PaymentIntent) {
        post(intent)
    }

    fun navigate(route: Any, addToBackStack: Boolean, replace: Boolean, clearBackStack: Boolean) {
        post(PaymentStateUi(route, addToBackStack, replace, clearBackStack))
    }
}
