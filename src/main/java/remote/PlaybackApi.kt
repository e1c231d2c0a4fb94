// Stands in for the missing PlaybackApi contract (playable info of VOD, episodes, live channels, catch-up and trailers), written from the brimetec WildfireNetworkService that implements it.
package remote

import com.ixdezo.android.domain.model.asset.Trailer
import com.ixdezo.android.domain.model.play.DeviceCapabilities
import com.ixdezo.android.domain.model.play.PlayableInfo
import io.reactivex.Single

/**
 * Each request returns a one-shot Single that emits the playable info or an error; every V3
 * variant takes the same arguments as the request it follows.
 */
interface PlaybackApi {
    /**
     * The timestamp, language code and device capabilities are all nullable, so a caller may leave
     * any of them out; episode requests take no timestamp.
     */
    fun requestVodPlayableInfo(assetId: String, timestamp: Long?, langCode: String?, deviceCapabilities: DeviceCapabilities?): Single<PlayableInfo>

    fun requestVodPlayableInfoV3(assetId: String, timestamp: Long?, langCode: String?, deviceCapabilities: DeviceCapabilities?): Single<PlayableInfo>

    fun requestEpisodePlayableInfo(assetId: String, langCode: String?, deviceCapabilities: DeviceCapabilities?): Single<PlayableInfo>

    fun requestEpisodePlayableInfoV3(assetId: String, langCode: String?, deviceCapabilities: DeviceCapabilities?): Single<PlayableInfo>

    fun requestLivePlayableInfo(assetId: String): Single<PlayableInfo>

    fun requestLivePlayableInfoV3(assetId: String): Single<PlayableInfo>

    /**
     * Catch-up is requested by program id and a start time given as a Double, not by an asset id.
     */
    fun requestCatchupPlayableInfo(programId: String, startTime: Double): Single<PlayableInfo>

    fun requestCatchupPlayableInfoV3(programId: String, startTime: Double): Single<PlayableInfo>

    /**
     * Only this request takes a position index; requestAssetTrailerUrl returns a Trailer rather
     * than playable info.
     */
    fun requestTrailerPlayableInfo(assetId: String, positionIdx: Int): Single<PlayableInfo>

    fun requestAssetTrailerUrl(assetId: String): Single<Trailer>

    /**
     * Same signature as FreeAccessApi.requestFreePlayAvailability, a Single of an availability
     * flag.
     */
    fun requestFreePlayAvailability(): Single<Boolean>
}
