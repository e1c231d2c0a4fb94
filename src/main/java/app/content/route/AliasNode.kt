package app.content.route

/**
 * The match centre's events state that wraps loaded events (`entry`), which
 * `ContentWrapper.resolveEntry()` unwraps.
 */
class AliasNode(@JvmField val entry: EntryNode?) : ContentWrapper()
