// Stands in for the missing FavoritesApi contract (adding assets to and removing them from the favourites), written from the brimetec WildfireNetworkService that implements it.
package remote

import io.reactivex.Single

interface FavoritesApi {
    fun requestAddToFavorites(assetId: String): Single<Boolean>

    fun requestRemoveFromFavorites(assetId: String): Single<Boolean>
}
