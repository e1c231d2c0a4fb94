package com.ixdezo.tv.ui.details.assetDetails

import androidx.room.useReaderConnection
import androidx.sqlite.SQLiteStatement
import app.content.AssetTv
import com.ixdezo.android.data.storage.db.asset.AssetsDb
import com.ixdezo.android.domain.model.asset.ImagePoolConverter
import com.ixdezo.android.domain.model.asset.event.AccessInfoConverter
import com.ixdezo.android.domain.model.asset.event.ParticipantConverter
import com.ixdezo.android.domain.model.asset.info.AudioLocalizationListConverter
import com.ixdezo.android.domain.model.asset.live.ChannelType
import com.selletix.storage.tv.asset.api.model.AssetEntityType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reads one asset and its children (rows whose parent_uuid is the asset id) from the asset, episode,
 * events and live_channel tables of the assets database, and reads them again whenever one of those
 * tables changes. Each row becomes an AssetTv from the columns its table has; a field with no column
 * in that table takes its empty value: "" for text, 0 for numbers, false for flags, null for nullable
 * fields and an empty list for lists. No table has columns for lastViewed, filterType, eventType,
 * availability, availabilityColor or currentProgramStart, so these are always empty.
 */
class AssetDbObserver(
    private val assetsDb: AssetsDb
) {
    private val imagePoolConverter = ImagePoolConverter()
    private val accessInfoConverter = AccessInfoConverter()
    private val participantConverter = ParticipantConverter()
    private val audioLocalizationListConverter = AudioLocalizationListConverter()

    fun observe(assetId: String): Flow<List<AssetTv>> =
        assetsDb.invalidationTracker.createFlow(*TABLES).map { read(assetId) }

    private suspend fun read(assetId: String): List<AssetTv> = assetsDb.useReaderConnection { connection ->
        TABLES.flatMap { table ->
            connection.usePrepared("SELECT * FROM `$table` WHERE `uuid` = ? OR `parent_uuid` = ?") { statement ->
                statement.bindText(1, assetId)
                statement.bindText(2, assetId)
                val columns = statement.getColumnNames().withIndex().associate { it.value to it.index }
                val rows = mutableListOf<AssetTv>()
                while (statement.step()) {
                    rows.add(Row(statement, columns).toAssetTv())
                }
                rows
            }
        }
    }

    private fun Row.toAssetTv(): AssetTv = AssetTv(
        id = text("uuid").orEmpty(),
        entityType = text("type")?.let { type -> AssetEntityType.entries.firstOrNull { it.name == type } }
            ?: AssetEntityType.UNKNOWN,
        name = text("name").orEmpty(),
        providerName = text("provider_name").orEmpty(),
        providerLogo = text("provider_logo_url").orEmpty(),
        parentAssetId = text("parent_uuid").orEmpty(),
        imagePool = text("image_pool")?.let { imagePoolConverter.toType(it) },
        number = long("number")?.toInt(),
        isPurchased = long("is_purchased")?.let { it != 0L },
        isProtected = long("is_protected")?.let { it != 0L } ?: false,
        watched = long("watched")?.let { it != 0L } ?: false,
        isDrmRequired = long("is_drm_required")?.let { it != 0L } ?: false,
        ageRating = text("age_rating"),
        ageRestriction = text("age_restriction"),
        durationSec = long("duration_sec")?.toInt() ?: 0,
        lastLocationSec = long("last_location_sec")?.toInt() ?: 0,
        lastAudioTrackId = text("last_audio_track_id"),
        audioLocalizations = text("audio_localizations")
            ?.let { audioLocalizationListConverter.toType(it).map { localization -> localization.language } }
            .orEmpty(),
        closingCreditsStart = long("closingCreditsStart")?.toInt() ?: 0,
        lastViewed = null,
        channelType = text("channel_type")?.let { type -> ChannelType.entries.firstOrNull { it.name == type } },
        slug = text("slug").orEmpty(),
        posterUrl = text("poster_url"),
        cover = text("cover"),
        marking = text("marking"),
        description = text("description"),
        plot = text("plot"),
        shortDescription = text("shortDescription"),
        preroll = text("preroll"),
        providerExternalId = text("provider_external_id"),
        imageUrl = text("image_url"),
        eventAiringTimestamp = long("event_airing_start_timestamp"),
        progress = long("progress")?.toInt(),
        lastLocation = long("lastLocation")?.toInt() ?: 0,
        accessInfo = accessInfoConverter.toAccessInfoDto(text("access_info") ?: text("accessInfo")),
        episodeLabel = text("episode_label").orEmpty(),
        filterType = "",
        eventType = "",
        participants = text("list_participant")
            ?.let { participantConverter.restoreList(it).map { participant -> participant.title } }
            .orEmpty(),
        availability = "",
        availabilityColor = 0,
        currentProgramName = text("current_program"),
        currentProgramStart = 0L,
        currentProgramFinish = long("program_finish") ?: 0L
    )

    /** One result row; a column the table lacks, or a NULL value, reads as null. */
    private class Row(
        private val statement: SQLiteStatement,
        private val columns: Map<String, Int>
    ) {
        fun text(column: String): String? =
            columns[column]?.takeUnless { statement.isNull(it) }?.let { statement.getText(it) }

        fun long(column: String): Long? =
            columns[column]?.takeUnless { statement.isNull(it) }?.let { statement.getLong(it) }
    }

    private companion object {
        val TABLES = arrayOf("asset", "episode", "events", "live_channel")
    }
}
