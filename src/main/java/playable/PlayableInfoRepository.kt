/*
 * Declares single-value Rx lookups of a stream's playable info: by asset details through the get
 * operator, and by channel and position for live or, with a session, catch-up.
 */
package playable

import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo
import io.reactivex.Single

interface PlayableInfoRepository {

    val licenceStore: LicenceStore

    operator fun get(assetDetails: AssetDetailsMetaInfo): Single<PlayableInfo>

    fun getLivePlayableInfo(type: Asset.AssetType, channelId: String, position: Long): Single<PlayableInfo>

    fun getLivePlayableInfoV3(type: Asset.AssetType, channelId: String, position: Long): Single<PlayableInfo>

    fun getCatchupPlayableInfo(position: Long, channelId: String, sessionId: String): Single<PlayableInfo>

    /**
     * Takes channelId before position, the reverse of getCatchupPlayableInfo's order.
     */
    fun getCatchupPlayableInfoV3(channelId: String, position: Long, sessionId: String): Single<PlayableInfo>
}
