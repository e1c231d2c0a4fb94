package channels

import com.ixdezo.android.data.storage.db.asset.AssetsDb

/** The store of the live channels; the app's asset database holds them. */
interface ChannelRepository {
    val assetsDb: AssetsDb
}
