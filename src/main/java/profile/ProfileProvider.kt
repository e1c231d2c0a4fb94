package profile

/**
 * The player screens' profile provider (AbstractPlaybackFragment.profileProvider), from the application
 * component. Nothing in the tree reads a member of it.
 */
class ProfileProvider
