package recommendations

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import android.net.Uri
import android.os.Build
import com.ixdezo.android.domain.model.recommendation.RecommendationAsset

/**
 * The application-wide recommendations manager the recommendation scheduler is built over; it holds
 * the application context it is given and publishes recommended assets to the TV home screen
 * through the platform's TV provider.
 */
class RecommendationsManager(val context: Context) {

    /**
     * Publishes up to [maxSize] of [assets]: the default (IPTV) groups as preview programs of the
     * app's home-screen channel, the others to the Watch Next row. A program already published for
     * an asset (matched by the asset id as its internal provider id) is updated in place. Home-screen
     * channels and Watch Next exist from API 26 on; below that there is nothing to publish to.
     */
    fun callProcess(isIptvChannel: Boolean, assets: List<RecommendationAsset>, maxSize: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val items = assets.take(maxSize)
        if (isIptvChannel) {
            val channelId = channelId()
            val programsUri = TvContract.buildPreviewProgramsUriForChannel(channelId)
            for (asset in items) {
                val values = programValues(asset)
                values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId)
                values.put(TvContract.PreviewPrograms.COLUMN_TYPE, TvContract.PreviewPrograms.TYPE_CLIP)
                upsert(programsUri, TvContract.PreviewPrograms.CONTENT_URI, asset.id, values) { id ->
                    TvContract.buildPreviewProgramUri(id)
                }
            }
        } else {
            for (asset in items) {
                val values = programValues(asset)
                values.put(TvContract.WatchNextPrograms.COLUMN_TYPE, TvContract.WatchNextPrograms.TYPE_CLIP)
                values.put(
                    TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE,
                    TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE
                )
                values.put(TvContract.WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS, asset.lastPlayed)
                upsert(TvContract.WatchNextPrograms.CONTENT_URI, TvContract.WatchNextPrograms.CONTENT_URI, asset.id, values) { id ->
                    TvContract.buildWatchNextProgramUri(id)
                }
            }
        }
    }

    /** The app's preview channel: the first one the provider lists for the app, else a new one. */
    private fun channelId(): Long {
        val resolver = context.contentResolver
        resolver.query(TvContract.Channels.CONTENT_URI, arrayOf(TvContract.Channels._ID), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getLong(0)
        }
        val values = ContentValues()
        values.put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW)
        values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, context.applicationInfo.loadLabel(context.packageManager).toString())
        values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, launchIntentUri())
        val channelUri = resolver.insert(TvContract.Channels.CONTENT_URI, values)
            ?: throw IllegalStateException("The TV provider did not create the channel")
        val id = ContentUris.parseId(channelUri)
        TvContract.requestChannelBrowsable(context, id)
        return id
    }

    /** The columns preview and Watch Next programs share, taken from the asset. */
    private fun programValues(asset: RecommendationAsset): ContentValues {
        val values = ContentValues()
        values.put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, asset.id)
        values.put(TvContract.PreviewPrograms.COLUMN_TITLE, asset.name)
        values.put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, asset.description)
        values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, asset.logoUrl)
        values.put(TvContract.PreviewPrograms.COLUMN_DURATION_MILLIS, asset.duration)
        values.put(TvContract.PreviewPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS, asset.lastPosition)
        values.put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, launchIntentUri())
        return values
    }

    /** Updates the row published for [internalId] under [queryUri], or inserts one at [insertUri]. */
    private fun upsert(queryUri: Uri, insertUri: Uri, internalId: String, values: ContentValues, rowUri: (Long) -> Uri) {
        val resolver = context.contentResolver
        val existing = resolver.query(
            queryUri,
            arrayOf(TvContract.PreviewPrograms._ID, TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID),
            null, null, null
        )?.use { cursor ->
            var found: Long? = null
            while (found == null && cursor.moveToNext()) {
                if (cursor.getString(1) == internalId) found = cursor.getLong(0)
            }
            found
        }
        if (existing != null) {
            resolver.update(rowUri(existing), values, null, null)
        } else {
            resolver.insert(insertUri, values)
        }
    }

    /** Opens the app the way the launcher does. */
    private fun launchIntentUri(): String? =
        context.packageManager.getLeanbackLaunchIntentForPackage(context.packageName)?.toUri(Intent.URI_INTENT_SCHEME)
}
