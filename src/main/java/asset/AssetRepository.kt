package asset

import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.live.epg.Epg
import com.ixdezo.android.domain.model.live.epg.Program
import io.reactivex.Completable
import io.reactivex.Single

interface AssetRepository {
    fun setEpg(epg: Epg)

    fun getEpg(): Epg?

    fun setProgram(program: Program)

    fun getProgram(): Program?

    fun setCachedFlag(id: String, flag: Boolean)

    fun setCachedValue(name: String)

    fun getCachedId(): String?

    fun getCachedName(): String?

    fun subscribeAssets()

    /** Empties the stored assets; logging out waits for it. */
    fun reset(): Completable

    suspend fun checkManifestAvailability(assetId: String, slMimeType: String)

    /** The asset with its details from the server (the grid's trailer reads its trailers). */
    fun getAssetDetails(assetId: String): Single<Asset>

    /** Adds the asset to the user's favorites. */
    fun addToFavorites(assetId: String): Completable

    /** Removes the asset from the user's favorites. */
    fun removeFromFavorites(assetId: String): Completable
}
