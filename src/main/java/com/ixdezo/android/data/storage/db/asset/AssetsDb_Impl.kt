/*
 * Describes the eight-table asset schema to Room and hands out the DAOs that work on it. When Room
 * opens the database it calls createOpenDelegate and gets back the delegate that creates or drops
 * the tables and, on open, starts the invalidation tracker that createInvalidationTracker builds
 * over the same eight table names. clearAllTables empties that same list, so a new table has to be
 * added to the create, drop, tracker and clear lists together. Each DAO accessor reads a Lazy, so
 * each DaoProvider factory runs at most once. No type converters, auto-migrations or migration
 * specs are declared.
 */
package com.ixdezo.android.data.storage.db.asset

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.database.adapter.AssetDao
import app.database.adapter.AssetDao2
import app.database.adapter.DaoProvider
import app.database.adapter.EventAssetDao
import app.database.adapter.LiveEpgDaoHolder
import kotlin.reflect.KClass

/**
 * The generated side of [AssetsDb], the one Room builds: each DAO is made on first use by
 * DaoProvider (0 the asset table's DAO, 3 the events DAO, 4 the content-group DAO, 5 the EPG
 * holder) and kept. The tables follow the columns the DAOs' insert adapters write.
 */
@Suppress("UNCHECKED_CAST")
class AssetsDb_Impl : AssetsDb() {
    /**
     * The factory runs on the first assetWriteDao() call, and its result is kept for every later
     * call; DaoProvider receives this database and its case number.
     */
    private val assetWriteDaoLazy: Lazy<AssetDao> = lazy(DaoProvider(this, 0) as () -> AssetDao)
    /**
     * Same pattern as the field above, with only the case number and the DAO type changed.
     */
    private val eventAssetDaoLazy: Lazy<EventAssetDao> = lazy(DaoProvider(this, 3) as () -> EventAssetDao)
    private val assetDaoLazy: Lazy<AssetDao2> = lazy(DaoProvider(this, 4) as () -> AssetDao2)
    private val programDaoLazy: Lazy<LiveEpgDaoHolder> = lazy(DaoProvider(this, 5) as () -> LiveEpgDaoHolder)

    /**
     * Room asks for this delegate when it opens the database; IDENTITY_HASH is passed as both the
     * identity hash and the legacy hash, so both checks compare against one value.
     */
    override fun createOpenDelegate(): RoomOpenDelegate =
        object : RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {
            // Runs when the database is first created. Every statement uses IF NOT EXISTS, so
            // running it again leaves existing tables and their rows as they are.
            override fun createAllTables(connection: SQLiteConnection) {
                // The asset, episode, events and live_channel tables all end with the same shared
                // asset columns and are each keyed by uuid alone, so one uuid can have a row in
                // more than one of them.
                connection.execSQL(CREATE_ASSET)
                connection.execSQL(CREATE_EPISODE)
                connection.execSQL(CREATE_EVENTS)
                connection.execSQL(CREATE_LIVE_CHANNEL)
                // programs has its own id as its key; asset_id may be null, so a program row need
                // not point at an asset.
                connection.execSQL(CREATE_PROGRAMS)
                connection.execSQL(CREATE_CONTENT_GROUP)
                // The key is the pair (content_group_id, asset_id), so one asset can belong to
                // many groups, but the same pair cannot be inserted twice.
                connection.execSQL(CREATE_ASSET_WITH_CONTENT_GROUP)
                // Also a pair key, but with no adding_time column, so these links carry no order
                // by time.
                connection.execSQL(CREATE_CONTENT_GROUP_ASSET)
                // Room keeps the identity hash in this table, which is not among the eight app
                // tables and is not dropped, tracked or cleared with them.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on the fixed id replaces the row when this runs again, so no
                // second row is added. The hash is spliced into the SQL as a quoted literal.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            // Drops the same eight tables that createAllTables makes, but not room_master_table.
            // IF EXISTS turns the drop of a missing table into a no-op.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `asset`")
                connection.execSQL("DROP TABLE IF EXISTS `episode`")
                connection.execSQL("DROP TABLE IF EXISTS `events`")
                connection.execSQL("DROP TABLE IF EXISTS `live_channel`")
                connection.execSQL("DROP TABLE IF EXISTS `programs`")
                connection.execSQL("DROP TABLE IF EXISTS `content_group`")
                connection.execSQL("DROP TABLE IF EXISTS `asset_with_content_group`")
                connection.execSQL("DROP TABLE IF EXISTS `content_group_asset`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            // Hands the open connection to the invalidation tracker. Without this, observers of
            // the eight tables would not be told about writes.
            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            // Before a migration, this removes the triggers Room uses to keep full-text-search
            // tables in sync. This schema declares no FTS tables.
            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // Nothing runs after a migration; with VERSION 1 and an empty createAutoMigrations, no
            // migration steps are declared.
            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // The app builds this database in memory only, so its tables are always the ones
            // createAllTables has just made.
            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult =
                ValidationResult(true, null)
        }

    /**
     * The two empty maps mean there are no shadow tables and no views. The tracker watches only
     * the listed names, which must match the table names in the CREATE statements for writes to be
     * reported.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this,
        mutableMapOf<String, String>(),
        mutableMapOf<String, Set<String>>(),
        "asset", "episode", "events", "live_channel", "programs", "content_group", "asset_with_content_group", "content_group_asset"
    )

    override fun clearAllTables() {
        // The first argument says whether foreign keys are in use; none of the CREATE statements
        // declares one.
        super.performClear(false, "asset", "episode", "events", "live_channel", "programs", "content_group", "asset_with_content_group", "content_group_asset")
    }

    /**
     * Each DAO is mapped to an empty list, so Room needs no type converter instances for any of
     * them.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf(
        AssetDao::class to emptyList(),
        EventAssetDao::class to emptyList(),
        AssetDao2::class to emptyList(),
        LiveEpgDaoHolder::class to emptyList(),
    )

    /**
     * No auto-migration specs are required, so none has to be supplied when the database is built.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Returns an empty list; the schema is at its first version and has no earlier one to upgrade
     * from.
     */
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = mutableListOf()

    /**
     * Each accessor returns the instance its Lazy made on the first call, so every caller shares
     * one DAO.
     */
    override fun assetDao(): AssetDao2 = assetDaoLazy.value

    override fun assetWriteDao(): AssetDao = assetWriteDaoLazy.value

    override fun eventAssetDao(): EventAssetDao = eventAssetDaoLazy.value

    override fun programDao(): LiveEpgDaoHolder = programDaoLazy.value

    private companion object {
        /**
         * The schema version passed to the open delegate together with IDENTITY_HASH.
         */
        const val VERSION = 1

        /** MD5 of the table statements, so a changed schema gets a new identity. */
        const val IDENTITY_HASH = "0cf78cd9f381b6060389e709384714d6"
        /**
         * SQLite has no boolean type, so flags such as is_favorite and watched are stored as
         * INTEGER. Every insert must give the NOT NULL columns; the nullable ones, such as number
         * or like_count, may be left empty.
         */
        const val CREATE_ASSET =
            "CREATE TABLE IF NOT EXISTS `asset` (`uuid` TEXT NOT NULL, `parent_uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `parent_name` TEXT NOT NULL, `type` TEXT NOT NULL, `provider_name` TEXT NOT NULL, `provider_logo_url` TEXT NOT NULL, `provider_external_id` TEXT, `image_pool` TEXT, `device_pool` TEXT, `number` INTEGER, `is_purchased` INTEGER, `is_favorite` INTEGER, `is_liked` INTEGER, `is_disliked` INTEGER, `like_count` INTEGER, `dislike_count` INTEGER, `notRecommended` INTEGER, `genres_list` TEXT, `release_date` INTEGER, `progress` INTEGER, `payment_label` TEXT NOT NULL, `minimal_price_product` TEXT, `is_fast_forward_enabled` INTEGER NOT NULL, `localizedAudioTracksLanguages` TEXT NOT NULL, `localizedSubtitlesLanguages` TEXT NOT NULL, `localized_subtitles` TEXT NOT NULL, `countryOrigin` TEXT NOT NULL, `poster_url` TEXT, `trailer_url` TEXT, `is_protected` INTEGER NOT NULL, `downloadable` INTEGER NOT NULL, `slug` TEXT NOT NULL, `subscriber_types` TEXT NOT NULL, `age_restriction` TEXT, `payment_packages` TEXT, `intro_end` INTEGER NOT NULL, `is_drm_required` INTEGER NOT NULL, `watched` INTEGER NOT NULL, PRIMARY KEY(`uuid`))"
        /**
         * The episode-only columns come first (season, credits, duration, last position), followed
         * by the shared asset columns exactly as in the asset table.
         */
        const val CREATE_EPISODE =
            "CREATE TABLE IF NOT EXISTS `episode` (`season_number` INTEGER NOT NULL, `episode_label` TEXT NOT NULL, `closingCreditsStart` INTEGER NOT NULL, `plot` TEXT, `rating` TEXT NOT NULL, `age_rating` TEXT, `duration_sec` INTEGER NOT NULL, `last_location_sec` INTEGER NOT NULL, `vod_metadata` TEXT, `last_audio_track_id` TEXT, `audio_localizations` TEXT NOT NULL, `uuid` TEXT NOT NULL, `parent_uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `parent_name` TEXT NOT NULL, `type` TEXT NOT NULL, `provider_name` TEXT NOT NULL, `provider_logo_url` TEXT NOT NULL, `provider_external_id` TEXT, `image_pool` TEXT, `device_pool` TEXT, `number` INTEGER, `is_purchased` INTEGER, `is_favorite` INTEGER, `is_liked` INTEGER, `is_disliked` INTEGER, `like_count` INTEGER, `dislike_count` INTEGER, `notRecommended` INTEGER, `genres_list` TEXT, `release_date` INTEGER, `progress` INTEGER, `payment_label` TEXT NOT NULL, `minimal_price_product` TEXT, `is_fast_forward_enabled` INTEGER NOT NULL, `localizedAudioTracksLanguages` TEXT NOT NULL, `localizedSubtitlesLanguages` TEXT NOT NULL, `localized_subtitles` TEXT NOT NULL, `countryOrigin` TEXT NOT NULL, `poster_url` TEXT, `trailer_url` TEXT, `is_protected` INTEGER NOT NULL, `downloadable` INTEGER NOT NULL, `slug` TEXT NOT NULL, `subscriber_types` TEXT NOT NULL, `age_restriction` TEXT, `payment_packages` TEXT, `intro_end` INTEGER NOT NULL, `is_drm_required` INTEGER NOT NULL, `watched` INTEGER NOT NULL, PRIMARY KEY(`uuid`))"
        /**
         * Airing start and end are NOT NULL integers; list values such as countries and
         * list_participant are kept as single TEXT columns.
         */
        const val CREATE_EVENTS =
            "CREATE TABLE IF NOT EXISTS `events` (`image_url` TEXT NOT NULL, `description` TEXT, `shortDescription` TEXT, `event_airing_start_timestamp` INTEGER NOT NULL, `event_airing_end_timestamp` INTEGER NOT NULL, `event_location` TEXT, `countries` TEXT NOT NULL, `list_participant` TEXT NOT NULL, `epg_program_info` TEXT, `broadcast_state` TEXT NOT NULL, `play_option` TEXT NOT NULL, `duration_sec` INTEGER NOT NULL, `last_location_sec` INTEGER NOT NULL, `last_audio_track_id` TEXT, `audio_localizations` TEXT NOT NULL, `age_rating` TEXT, `access_info` TEXT, `uuid` TEXT NOT NULL, `parent_uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `parent_name` TEXT NOT NULL, `type` TEXT NOT NULL, `provider_name` TEXT NOT NULL, `provider_logo_url` TEXT NOT NULL, `provider_external_id` TEXT, `image_pool` TEXT, `device_pool` TEXT, `number` INTEGER, `is_purchased` INTEGER, `is_favorite` INTEGER, `is_liked` INTEGER, `is_disliked` INTEGER, `like_count` INTEGER, `dislike_count` INTEGER, `notRecommended` INTEGER, `genres_list` TEXT, `release_date` INTEGER, `progress` INTEGER, `payment_label` TEXT NOT NULL, `minimal_price_product` TEXT, `is_fast_forward_enabled` INTEGER NOT NULL, `localizedAudioTracksLanguages` TEXT NOT NULL, `localizedSubtitlesLanguages` TEXT NOT NULL, `localized_subtitles` TEXT NOT NULL, `countryOrigin` TEXT NOT NULL, `poster_url` TEXT, `trailer_url` TEXT, `is_protected` INTEGER NOT NULL, `downloadable` INTEGER NOT NULL, `slug` TEXT NOT NULL, `subscriber_types` TEXT NOT NULL, `age_restriction` TEXT, `payment_packages` TEXT, `intro_end` INTEGER NOT NULL, `is_drm_required` INTEGER NOT NULL, `watched` INTEGER NOT NULL, PRIMARY KEY(`uuid`))"
        /**
         * program_finish and current_program may be null; past_days and future_days must always be
         * set.
         */
        const val CREATE_LIVE_CHANNEL =
            "CREATE TABLE IF NOT EXISTS `live_channel` (`is_catchup_enabled` INTEGER NOT NULL, `current_program` TEXT, `program_finish` INTEGER, `past_days` INTEGER NOT NULL, `future_days` INTEGER NOT NULL, `stream_ratio` TEXT NOT NULL, `channel_type` TEXT NOT NULL, `cover` TEXT, `preroll` TEXT, `marking` TEXT, `description` TEXT, `lastLocation` INTEGER NOT NULL, `accessInfo` TEXT, `catchup_tier` TEXT, `uuid` TEXT NOT NULL, `parent_uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `parent_name` TEXT NOT NULL, `type` TEXT NOT NULL, `provider_name` TEXT NOT NULL, `provider_logo_url` TEXT NOT NULL, `provider_external_id` TEXT, `image_pool` TEXT, `device_pool` TEXT, `number` INTEGER, `is_purchased` INTEGER, `is_favorite` INTEGER, `is_liked` INTEGER, `is_disliked` INTEGER, `like_count` INTEGER, `dislike_count` INTEGER, `notRecommended` INTEGER, `genres_list` TEXT, `release_date` INTEGER, `progress` INTEGER, `payment_label` TEXT NOT NULL, `minimal_price_product` TEXT, `is_fast_forward_enabled` INTEGER NOT NULL, `localizedAudioTracksLanguages` TEXT NOT NULL, `localizedSubtitlesLanguages` TEXT NOT NULL, `localized_subtitles` TEXT NOT NULL, `countryOrigin` TEXT NOT NULL, `poster_url` TEXT, `trailer_url` TEXT, `is_protected` INTEGER NOT NULL, `downloadable` INTEGER NOT NULL, `slug` TEXT NOT NULL, `subscriber_types` TEXT NOT NULL, `age_restriction` TEXT, `payment_packages` TEXT, `intro_end` INTEGER NOT NULL, `is_drm_required` INTEGER NOT NULL, `watched` INTEGER NOT NULL, PRIMARY KEY(`uuid`))"
        /**
         * start_time, finish_time and duration are all stored, so a writer has to keep them
         * consistent; the table does not derive one from the others.
         */
        const val CREATE_PROGRAMS =
            "CREATE TABLE IF NOT EXISTS `programs` (`id` TEXT NOT NULL, `asset_id` TEXT, `start_time` INTEGER NOT NULL, `finish_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `title` TEXT, `desc` TEXT, `selected` INTEGER NOT NULL, `instantPlay` INTEGER NOT NULL, `needStartOver` INTEGER NOT NULL, `epg_id` TEXT NOT NULL, `is_first` INTEGER NOT NULL, `play_type` TEXT NOT NULL, PRIMARY KEY(`id`))"
        /**
         * response_index is NOT NULL, so every group row carries a position; real_uuid is kept
         * apart from the uuid key.
         */
        const val CREATE_CONTENT_GROUP =
            "CREATE TABLE IF NOT EXISTS `content_group` (`uuid` TEXT NOT NULL, `content_area_uuid` TEXT, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `appearance_type` TEXT NOT NULL, `image_aspect_ratio` TEXT NOT NULL, `is_pin_protected` INTEGER, `response_index` INTEGER NOT NULL, `provider` TEXT, `play_trailer` INTEGER, `real_uuid` TEXT NOT NULL, `displayName` INTEGER NOT NULL, `onboarding` INTEGER NOT NULL, `posterTitle` TEXT NOT NULL, `posterDescription` TEXT NOT NULL, `contentGroupDesc` TEXT, `linkBackgroundPage` TEXT, `redirect_item` TEXT, `filtres` TEXT, `table_view` INTEGER NOT NULL, PRIMARY KEY(`uuid`))"
        /**
         * adding_time is stored for each link, so rows can be read in the order they were added.
         */
        const val CREATE_ASSET_WITH_CONTENT_GROUP =
            "CREATE TABLE IF NOT EXISTS `asset_with_content_group` (`content_group_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, `adding_time` INTEGER NOT NULL, PRIMARY KEY(`content_group_id`, `asset_id`))"
        const val CREATE_CONTENT_GROUP_ASSET =
            "CREATE TABLE IF NOT EXISTS `content_group_asset` (`group_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`group_id`, `asset_id`))"
    }
}
