/*
 * Builds one HTTP DataSource.Factory and caches it. It uses an OkHttp-backed factory when a client
 * was given and the default HTTP one otherwise. Both get a user agent built from the player_name
 * string and the given transfer listener.
 */
package ads.playerconfig

import androidx.media3.datasource.okhttp.OkHttpDataSource
import android.content.Context
import okhttp3.OkHttpClient
import com.kyivstar.tv.nonmarket.R
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.common.util.Util as UriUtils
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.TransferListener
import timber.log.Timber

/**
 * Provide a data source depends on network configuration
 */
class DataSourceFactoryProvider(val context: Context, val okHttpClient: OkHttpClient?) {

    private var player: DataSource.Factory? = null

    fun getDataSourceFactory(transferListener: TransferListener?): DataSource.Factory {
        // After the first call the cached factory is returned as is, so any later transferListener
        // is ignored.
        player?.let { return it }

        return if (okHttpClient != null) {
            Timber.d("useOkHttp")
            val userAgent =
                UriUtils.getUserAgent(context, context.getString(R.string.player_name))
            OkHttpDataSource.Factory(okHttpClient)
                .setUserAgent(userAgent)
                .setTransferListener(transferListener)
        } else {
            Timber.d("useDefaultHttp")
            val userAgent =
                UriUtils.getUserAgent(context, context.getString(R.string.player_name))
            DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setTransferListener(transferListener)
        }.also { player = it }
    }
}
