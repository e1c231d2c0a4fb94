package mapping

import com.ixdezo.android.domain.model.play.PlayableInfo

/**
 * Maps the playable info fetched for an asset to that asset: its content id becomes [assetId].
 * [kind] names the call site that built it (9: the episode playable info request).
 */
class AssetIdLambda(@JvmField val assetId: String, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as PlayableInfo).copy(contentId = assetId)
}
