package app.subscription3

/** Input of the "call me back" subscription screen. */
sealed class SubscriptionCallbackEvent {

    /** The phone number field now holds [text]. */
    data class Input(val text: String) : SubscriptionCallbackEvent()

    /** The user asked to be called back. */
    object CallMeBack : SubscriptionCallbackEvent()
}
