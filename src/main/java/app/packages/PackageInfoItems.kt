/*
 * Builds the package card's statistic rows, each pairing a label resource with a value for TV
 * channels or for movies and series.
 */
package app.packages

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import domain.state.PackageCardStatisticUi

object PackageInfoItems {
    @JvmStatic
    fun buildInfoItems(order: AvailableOrderUi): ArrayList<PackageCardStatisticUi> {
        val upsellDisplay = order.upsellOffer?.packageCardDisplayInfo
        // Each value comes from the upsell offer's display info when present and falls back to the
        // order's own field on its own.
        val tvChannels = upsellDisplay?.tvChannels ?: order.tvChannels
        val moviesAndSeries = upsellDisplay?.moviesAndSeries ?: order.moviesAndSeries

        // A null value adds no row, so the list holds zero, one or two items, channels first.
        return arrayOf(
            tvChannels?.let {
                PackageCardStatisticUi(
                    R.string.package_card_tv_channels,
                    it
                )
            },
            moviesAndSeries?.let {
                PackageCardStatisticUi(
                    R.string.package_card_movies_and_series,
                    it
                )
            }
        ).filterNotNullTo(ArrayList())
    }
}
