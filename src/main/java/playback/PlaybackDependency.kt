package playback

/**
 * The live control glue's playback dependency, which its Hilt base (LiveControlGlueHiltFragment) fetches from
 * the application component and drops. Nothing in the tree reads a member of it.
 */
class PlaybackDependency
