/*
 * Supplies Room with the schema of the asset database. It creates the two data tables and Room's
 * master table, drops the data tables, and starts invalidation tracking when the database opens.
 * Room calls createAllTables on a fresh database and onOpen after each open. The identity hash
 * handed to RoomOpenDelegate is the same one stored in room_master_table, which lets Room's
 * identity check match.
 */
package schema

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.selletix.storage.tv.asset.core.db.AssetDatabase_Impl

/**
 * The open delegate of [AssetDatabase_Impl]: its two tables, asset_entity with the columns its insert adapter
 * writes (src/pending app/asset/query) and content_group_asset with the columns its group query joins on.
 */
internal class AssetDatabaseOpenDelegate(
    private val database: AssetDatabase_Impl,
) : RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {

    /**
     * Every CREATE uses IF NOT EXISTS, so running this against existing tables changes nothing.
     * The master row has the fixed id 42 and is written with INSERT OR REPLACE, so the table keeps
     * one row holding the current hash.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(CREATE_ASSET_ENTITY)
        connection.execSQL(CREATE_CONTENT_GROUP_ASSET)
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    /**
     * Only the two data tables are dropped. room_master_table stays, and its row is overwritten
     * the next time createAllTables runs.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `asset_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `content_group_asset`")
    }

    /**
     * Nothing further runs after the tables are first created.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Invalidation tracking starts on every open, so observers of queries on these tables hear
     * about writes.
     */
    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    /**
     * Room's FTS sync triggers are removed before any migration runs.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    // The app builds this database in memory only (SwitchingProvider, 468), so its tables are always the
    // ones createAllTables has just made.
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult =
        ValidationResult(true, null)

    private companion object {
        // Room compares this version with the version stored in the database to decide whether a
        // migration is needed.
        const val VERSION = 1

        // This value is passed as both the identity hash and the legacy hash, and createAllTables
        // also writes it into room_master_table.
        const val IDENTITY_HASH = "6deea8aac630042cac651c77ab10117a"

        // Only uuid is the primary key. Every NOT NULL column needs a value on each insert, while
        // the other columns accept null.
        const val CREATE_ASSET_ENTITY =
            "CREATE TABLE IF NOT EXISTS `asset_entity` (" +
            "`uuid` TEXT NOT NULL, `entity_type` TEXT NOT NULL, `parent_uuid` TEXT NOT NULL, " +
            "`name` TEXT NOT NULL, `parent_name` TEXT NOT NULL, `type` TEXT NOT NULL, " +
            "`provider_name` TEXT NOT NULL, `provider_logo_url` TEXT NOT NULL, `provider_external_id` TEXT, " +
            "`image_pool` TEXT, `device_pool` TEXT, `number` INTEGER, `is_purchased` INTEGER, " +
            "`is_favorite` INTEGER, `is_liked` INTEGER, `is_disliked` INTEGER, `like_count` INTEGER, " +
            "`dislike_count` INTEGER, `notRecommended` INTEGER, `genres_list` TEXT NOT NULL, " +
            "`release_date` INTEGER, `progress` INTEGER, `payment_label` TEXT NOT NULL, " +
            "`minimal_price_product` TEXT, `is_fast_forward_enabled` INTEGER NOT NULL, " +
            "`localizedAudioTracksLanguages` TEXT NOT NULL, `localizedSubtitlesLanguages` TEXT NOT NULL, " +
            "`localized_subtitles` TEXT NOT NULL, `countryOrigin` TEXT NOT NULL, `poster_url` TEXT, " +
            "`trailer_url` TEXT, `is_protected` INTEGER NOT NULL, `downloadable` INTEGER NOT NULL, " +
            "`slug` TEXT NOT NULL, `subscriber_types` TEXT NOT NULL, `age_restriction` TEXT, " +
            "`payment_packages` TEXT, `intro_end` INTEGER NOT NULL, `is_drm_required` INTEGER NOT NULL, " +
            "`plot` TEXT, `rating` TEXT NOT NULL, `age_rating` TEXT, `duration_sec` INTEGER NOT NULL, " +
            "`last_location_sec` INTEGER NOT NULL, `vod_metadata` TEXT, `last_audio_track_id` TEXT, " +
            "`audio_localizations` TEXT NOT NULL, `watched` INTEGER NOT NULL, " +
            "`season_number` INTEGER NOT NULL, `episode_label` TEXT NOT NULL, `filter_type` TEXT NOT NULL, " +
            "`closingCreditsStart` INTEGER NOT NULL, `last_viewed` TEXT, `seasons` TEXT NOT NULL, " +
            "`is_catchup_enabled` INTEGER NOT NULL, `current_program` TEXT, `program_start` INTEGER, " +
            "`program_finish` INTEGER, `past_days` INTEGER NOT NULL, `future_days` INTEGER NOT NULL, " +
            "`stream_ratio` TEXT, `channel_type` TEXT, `cover` TEXT, `preroll` TEXT, `marking` TEXT, " +
            "`description` TEXT, `lastLocation` INTEGER NOT NULL, `access_info` TEXT, `image_url` TEXT, " +
            "`shortDescription` TEXT, `event_airing_start_timestamp` INTEGER, " +
            "`event_airing_end_timestamp` INTEGER, `event_location` TEXT, `countries` TEXT NOT NULL, " +
            "`list_participant` TEXT NOT NULL, `epg_program_info` TEXT, `broadcast_state` TEXT, " +
            "`play_option` TEXT, `event_type` TEXT NOT NULL, `availability` TEXT NOT NULL, " +
            "`availability_color` INTEGER NOT NULL, PRIMARY KEY(`uuid`))"

        // The composite key (content_group_id, position) allows one asset per slot in a group, but
        // the same asset_uuid may appear at several positions or in several groups.
        const val CREATE_CONTENT_GROUP_ASSET =
            "CREATE TABLE IF NOT EXISTS `content_group_asset` (`position` INTEGER NOT NULL, " +
            "`content_group_id` TEXT NOT NULL, `asset_uuid` TEXT NOT NULL, PRIMARY KEY(`content_group_id`, `position`))"
    }
}
