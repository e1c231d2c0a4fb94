package hotkeys

/**
 * The control glues' hot-key interceptor provider (LiveControlGlueFragment and VideoPlaybackControlGlueFragment
 * keep it; their hot keys come from the player screen). Nothing in the tree reads a member of it.
 */
class HotKeyInterceptorProvider
