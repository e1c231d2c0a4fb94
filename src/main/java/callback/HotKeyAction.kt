package callback

/** What a remote key does once the live player's hot-key interceptor has taken it. */
fun interface HotKeyAction {
    operator fun invoke()
}
