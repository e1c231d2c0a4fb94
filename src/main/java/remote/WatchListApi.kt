// Stands in for the missing WatchListApi contract (adding assets to and removing them from the watch list), written from the brimetec WildfireNetworkService that implements it.
package remote

import io.reactivex.Single

interface WatchListApi {
    fun requestAddToWatchList(assetId: String): Single<Boolean>

    fun requestRemoveFromWatchList(assetId: String): Single<Boolean>
}
