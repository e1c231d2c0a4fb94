package screenresult

/**
 * How the home navigation shows the screen of a subscription callback.
 */
sealed interface CallbackScreenResult
