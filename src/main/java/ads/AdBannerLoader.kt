package ads

/**
 * The player screens' ad banner loader (AbstractPlaybackFragment.adBannerLoader), from the application
 * component. Nothing in the tree reads a member of it.
 */
class AdBannerLoader
