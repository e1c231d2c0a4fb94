package app.asset.work

import androidx.room.util.performBlocking
import app.storage.AssetQueryCallable
import com.ixdezo.android.data.storage.db.asset.AssetsDb

/** Writes the like and dislike flags of the assets the database holds. */
class AssetRatingDao(private val db: AssetsDb) {

    fun setLiked(assetId: String) = write(assetId, 4)

    fun clearLiked(assetId: String) = write(assetId, 3)

    fun setDisliked(assetId: String) = write(assetId, 5)

    fun clearDisliked(assetId: String) = write(assetId, 2)

    private fun write(assetId: String, kind: Int): Int =
        performBlocking(db, false, true, AssetQueryCallable(assetId, kind))
}

/** The asset database's reaction flags. */
fun AssetsDb.assetRatingDao(): AssetRatingDao = AssetRatingDao(this)
