package anonymous

/**
 * Whether the user is browsing without logging in.
 */
class AnonymousState {

    var enabled = false
}
