package flavor

import com.kyivstar.tv.nonmarket.BuildConfig

/**
 * The build's distribution flavor: the store (market) build, or the non-market build that is
 * installed and updated outside the store. The flavor is the last part of the build's package.
 */
class FlavorProvider {
    val isMarket: Boolean = !BuildConfig::class.java.name.contains(".nonmarket.")
}
