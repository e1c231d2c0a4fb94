package backnavigation

/**
 * Whether leaving the login flow must return to the screen it was opened from.
 */
class LoginNeedBackState {

    var enabled = false
}
