package repository

import channels.ChannelRepository
import com.ixdezo.android.data.storage.db.asset.AssetsDb

/** The channel store over the app's asset database. */
class ChannelRepositoryImpl(override val assetsDb: AssetsDb) : ChannelRepository
