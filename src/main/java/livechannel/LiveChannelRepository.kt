package livechannel

import app.live.epg2.LiveRepository
import com.ixdezo.android.domain.model.asset.AssetId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * Asks the server again for a live channel whose current program has ended: the channel's current
 * program, which the live repository stores.
 */
class LiveChannelRepository(private val liveRepository: LiveRepository) {

    /** A failed request is logged and leaves the stored program as it was. */
    suspend fun requestChannel(assetId: AssetId) {
        try {
            liveRepository.currentPrograms(listOf(assetId.value)).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
