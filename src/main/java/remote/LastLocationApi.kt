// Stands in for the missing LastLocationApi contract (the last playback position of an asset), written from the brimetec WildfireNetworkService that implements it.
package remote

import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import io.reactivex.Single

interface LastLocationApi {
    fun postLastLocation(assetId: String, playerStatus: LastLocationPlayerStatus, positionSec: Int): Single<Boolean>

    fun postLastLocationAnonymously(assetId: String, playerStatus: LastLocationPlayerStatus, positionSec: Int): Single<Boolean>
}
