package remote

import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.play.DeviceCapabilities
import io.reactivex.Single

/** Server calls about one asset: the watch list, likes and dislikes, and whether its manifest can be played. */
interface AssetApi {
    fun requestAddToWatchList(assetId: String): Single<Boolean>

    fun requestRemoveFromWatchList(assetId: String): Single<Boolean>

    fun requestLikeAsset(assetId: String, liked: Boolean): Single<Boolean>

    fun requestDislikeAsset(assetId: String, disliked: Boolean): Single<Boolean>

    suspend fun checkManifestAvailability(assetId: String, langCode: String, deviceCapabilities: DeviceCapabilities?)

    /** The asset with its details (a movie's or series' trailers among them); a null type asks for a VOD. */
    fun requestAsset(assetId: String, assetType: Asset.AssetType?): Single<Asset>
}
