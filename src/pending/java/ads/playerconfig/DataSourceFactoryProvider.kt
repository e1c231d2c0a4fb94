package ads.playerconfig

import app.streaming.core.OkHttpSourceFactory
import android.content.Context
import co0.HttpClient
import com.kyivstar.tv.nonmarket.R
import app.layout.DefaultHttpSourceFactory
import androidx.media3.common.util.Util as UriUtils
import q6.DataSourceFactory
import q6.DataTransferListener
import logging.AppLog

/**
 * Provide a data source depends on network configuration
 */
class DataSourceFactoryProvider(val context: Context, val okHttpClient: HttpClient?) {

    /**
     * Caches the first factory built; later calls return it and ignore their transferListener.
     */
    private var player: DataSourceFactory? = null

    fun getDataSourceFactory(transferListener: DataTransferListener?): DataSourceFactory {
        player?.let { return it }

        // Uses the OkHttp-backed factory when a client is given, else the default HTTP one; both
        // get the same user agent.
        return if (okHttpClient != null) {
            AppLog.logger.log("useOkHttp")
            val userAgent =
                UriUtils.getUserAgent(context.getString(R.string.player_name), context)
            OkHttpSourceFactory(okHttpClient)
                .setUserAgent(userAgent)
                .setTransferListener(transferListener)
        } else {
            AppLog.logger.log("useDefaultHttp")
            val userAgent =
                UriUtils.getUserAgent(context.getString(R.string.player_name), context)
            DefaultHttpSourceFactory()
                .setUserAgent(userAgent)
                .setTransferListener(transferListener)
        }.also { player = it }
    }
}
