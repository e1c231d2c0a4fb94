package liveextras

/**
 * The live screen's extras (LivePlaybackFragment.liveExtras), from the application component. Nothing in
 * the tree reads a member of it.
 */
class LiveExtras
