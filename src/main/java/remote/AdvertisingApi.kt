// Stands in for the missing AdvertisingApi contract (the ad banner shown for a content item), written from the brimetec WildfireNetworkService that implements it.
package remote

import com.ixdezo.android.domain.model.advertising.AdBanner

interface AdvertisingApi {
    suspend fun requestAdvertisingBanner(contentId: String): AdBanner
}
