package session

/**
 * State that lives as long as the app process (one app session), not as long as a screen: an
 * activity that is recreated still sees what an earlier instance did.
 */
class AppSessionManager {
    /** The app update flow ran in this session; it runs at most once per session. */
    @Volatile
    var alreadyPerformedFlow: Boolean = false
}
