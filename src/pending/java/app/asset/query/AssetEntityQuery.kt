/*
 * Reads rows of the asset_entity table and turns each one into an AssetEntity, choosing between
 * two SQL queries by the kind value given at construction. invoke casts the connection and sends
 * it to one of two private query methods. Each method prepares its statement, binds uuid, resolves
 * the position of every column by name, then steps the cursor and decodes each column with plain
 * reads, enum lookups, Gson or the converters held in AssetConverters. The statement is closed in
 * a finally block, so the order is always prepare, bind, look up columns, read rows, close. The
 * three constructor properties are read-only, and the only mutable state is the list built inside
 * one call, so a single instance can be invoked again and returns a fresh list each time.
 */
package app.asset.query

import app.asset.AssetEntity
import app.content.ContentGroupFactory
import app.converter.LocalizedSubtitleListType
import app.converter.ParticipantListType
import app.converter.PaymentPackageListType
import app.converter.SeasonListType
import app.converter.SubscriberTypeConverter2
import androidx.sqlite.SQLiteConnection as DatabaseConnection
import app.device.DevicePoolConverter
import app.dispatch2.isBlankValue
import app.media.factory.SecurityLevelResolver
import app.storage.AssetEntityTypeConverter.parseEntityType
import com.google.android.gms.internal.measurement.w3_2.p
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.asset.PaymentPackagesDto
import com.ixdezo.android.domain.model.asset.PlayOptions
import com.ixdezo.android.domain.model.asset.StreamAspectRatio
import com.ixdezo.android.domain.model.asset.event.EventBroadcastState
import com.ixdezo.android.domain.model.asset.event.EventEpgProgramInfo
import com.ixdezo.android.domain.model.asset.live.ChannelType
import com.ixdezo.android.domain.model.asset.series.LastViewed

/**
 * Reads AssetEntity rows and is used as a function over a connection. The meaning of uuid depends
 * on kind: for kind 0 it is an asset uuid, and for any other kind it is a content group id. The
 * converters turn the JSON and list columns back into objects.
 */
class AssetEntityQuery(
    val uuid: String,
    val converters: AssetConverters,
    val kind: Int
) : (Any?) -> Any? {

    // kind 0 reads an asset and its children by uuid, any other kind reads the assets of a content group
    override fun invoke(connection: Any?): Any? = when (kind) {
        // The connection is cast without a check, so any other type throws ClassCastException
        // before a statement is prepared.
        0 -> queryByUuid(connection as DatabaseConnection)
        else -> queryByContentGroupId(connection as DatabaseConnection)
    }

    /**
     * Returns the asset whose uuid matches, together with every row whose parent_uuid matches, so
     * a parent and its direct children come back in one list. Grandchildren are not included.
     * There is no ORDER BY, so the parent is not guaranteed to come first. A uuid with no rows
     * gives an empty list, not an error.
     */
    private fun queryByUuid(connection: DatabaseConnection): List<AssetEntity> {
        // One placeholder covers the row itself and the other covers its children. Both are bound
        // to the same uuid below.
        val statement = connection.prepareStatement("SELECT * FROM asset_entity WHERE uuid = ? OR parent_uuid = ?")
        // A new list is created on every call, so two invocations never share or append to the
        // same result, and the list becomes visible to the caller only through the final return.
        val result = ArrayList<AssetEntity>()
        // The try begins after prepareStatement, so a failure while preparing has no statement to
        // release. From the binds onward, every step is covered by the finally block that closes
        // the statement.
        try {
            // Placeholders are numbered from 1. Both must be bound, because an unbound second
            // placeholder would not match the children.
            statement.bindString(index = 1, value = uuid)
            // With both placeholders bound to "A", the query matches the row whose uuid is A and
            // every row whose parent_uuid is A. Because the two conditions are joined by OR, a row
            // that meets both still comes back only once.
            statement.bindString(index = 2, value = uuid)
            // Column indexes are looked up once by name before the loop, so the reads inside the
            // loop stay in step with "SELECT *" whatever the column order of the table. Every name
            // here must exist in asset_entity.
            val columnUuid = p(statement, "uuid")
            // Each columnX value is the index that the getString, getLong and isNull calls in the
            // loop receive for that column, so a value here and its reads below must refer to the
            // same name.
            val columnEntityType = p(statement, "entity_type")
            val columnParentUuid = p(statement, "parent_uuid")
            val columnName = p(statement, "name")
            val columnParentName = p(statement, "parent_name")
            val columnType = p(statement, "type")
            val columnProviderName = p(statement, "provider_name")
            val columnProviderLogoUrl = p(statement, "provider_logo_url")
            val columnProviderExternalId = p(statement, "provider_external_id")
            val columnImagePool = p(statement, "image_pool")
            val columnDevicePool = p(statement, "device_pool")
            val columnNumber = p(statement, "number")
            val columnIsPurchased = p(statement, "is_purchased")
            val columnIsFavorite = p(statement, "is_favorite")
            val columnIsLiked = p(statement, "is_liked")
            val columnIsDisliked = p(statement, "is_disliked")
            val columnLikeCount = p(statement, "like_count")
            val columnDislikeCount = p(statement, "dislike_count")
            // The quoted names mix camelCase (notRecommended, localizedAudioTracksLanguages,
            // countryOrigin, closingCreditsStart, lastLocation, shortDescription) with snake_case.
            // Each string must be spelled exactly as the table column is, so renaming one to a
            // consistent style changes which column is found.
            val columnNotRecommended = p(statement, "notRecommended")
            val columnGenresList = p(statement, "genres_list")
            val columnReleaseDate = p(statement, "release_date")
            val columnProgress = p(statement, "progress")
            val columnPaymentLabel = p(statement, "payment_label")
            val columnMinimalPriceProduct = p(statement, "minimal_price_product")
            val columnIsFastForwardEnabled = p(statement, "is_fast_forward_enabled")
            val columnLocalizedAudioTracksLanguages = p(statement, "localizedAudioTracksLanguages")
            val columnLocalizedSubtitlesLanguages = p(statement, "localizedSubtitlesLanguages")
            val columnLocalizedSubtitles = p(statement, "localized_subtitles")
            val columnCountryOrigin = p(statement, "countryOrigin")
            val columnPosterUrl = p(statement, "poster_url")
            val columnTrailerUrl = p(statement, "trailer_url")
            val columnIsProtected = p(statement, "is_protected")
            val columnDownloadable = p(statement, "downloadable")
            val columnSlug = p(statement, "slug")
            val columnSubscriberTypes = p(statement, "subscriber_types")
            val columnAgeRestriction = p(statement, "age_restriction")
            val columnPaymentPackages = p(statement, "payment_packages")
            val columnIntroEnd = p(statement, "intro_end")
            val columnIsDrmRequired = p(statement, "is_drm_required")
            val columnPlot = p(statement, "plot")
            val columnRating = p(statement, "rating")
            val columnAgeRating = p(statement, "age_rating")
            val columnDurationSec = p(statement, "duration_sec")
            val columnLastLocationSec = p(statement, "last_location_sec")
            // vod_metadata is resolved here and later decoded by itemFactory.parseVodMetaData only
            // when the column is not NULL.
            val columnVodMetadata = p(statement, "vod_metadata")
            val columnLastAudioTrackId = p(statement, "last_audio_track_id")
            val columnAudioLocalizations = p(statement, "audio_localizations")
            val columnWatched = p(statement, "watched")
            val columnSeasonNumber = p(statement, "season_number")
            val columnEpisodeLabel = p(statement, "episode_label")
            val columnFilterType = p(statement, "filter_type")
            // closingCreditsStart is camelCase while intro_end just above is snake_case. Both are
            // non-null integer columns that are narrowed to Int in the loop.
            val columnClosingCreditsStart = p(statement, "closingCreditsStart")
            val columnLastViewed = p(statement, "last_viewed")
            val columnSeasons = p(statement, "seasons")
            val columnIsCatchupEnabled = p(statement, "is_catchup_enabled")
            val columnCurrentProgram = p(statement, "current_program")
            val columnProgramStart = p(statement, "program_start")
            val columnProgramFinish = p(statement, "program_finish")
            val columnPastDays = p(statement, "past_days")
            val columnFutureDays = p(statement, "future_days")
            val columnStreamRatio = p(statement, "stream_ratio")
            val columnChannelType = p(statement, "channel_type")
            val columnCover = p(statement, "cover")
            val columnPreroll = p(statement, "preroll")
            val columnMarking = p(statement, "marking")
            val columnDescription = p(statement, "description")
            // The lastLocation column is separate from last_location_sec above. The loop reads
            // them into two different fields, lastLocation and lastLocationSec.
            val columnLastLocation = p(statement, "lastLocation")
            val columnAccessInfo = p(statement, "access_info")
            val columnImageUrl = p(statement, "image_url")
            val columnShortDescription = p(statement, "shortDescription")
            // The local names columnEventStart and columnEventEnd are shorter than the column
            // names event_airing_start_timestamp and event_airing_end_timestamp. Both are read as
            // nullable Long and passed as eventAiringStartTimestamp and eventAiringEndTimestamp.
            val columnEventStart = p(statement, "event_airing_start_timestamp")
            val columnEventEnd = p(statement, "event_airing_end_timestamp")
            val columnEventLocation = p(statement, "event_location")
            val columnCountries = p(statement, "countries")
            val columnListParticipant = p(statement, "list_participant")
            val columnEpgProgramInfo = p(statement, "epg_program_info")
            val columnBroadcastState = p(statement, "broadcast_state")
            val columnPlayOption = p(statement, "play_option")
            val columnEventType = p(statement, "event_type")
            val columnAvailability = p(statement, "availability")
            // This is the last lookup, and together the lookups cover every column the loop reads.
            // A new AssetEntity field backed by a column needs a lookup here, a read in the loop
            // and a named argument in the constructor call, in both query methods.
            val columnAvailabilityColor = p(statement, "availability_color")

            // Each step builds one AssetEntity. A parse failure on any row throws out of the loop,
            // and the rows already built are lost, because result is returned only after the loop
            // finishes.
            while (statement.moveToNext()) {
                // The row's own uuid is read here, not the bound one. For a child row it differs
                // from the uuid property, which then equals that row's parent_uuid instead.
                val entityUuid = statement.getString(columnUuid)
                // The six converters are taken from converters on each row. seriesConverter
                // decodes last_viewed and seasons, accessConverter decodes access_info,
                // itemFactory decodes rating, vod_metadata and audio localizations,
                // purchaseConverter handles the payment fields, participantConverter decodes
                // participants and EPG info, and listConverter decodes the string lists and
                // localized subtitles.
                val seriesConverter = converters.seriesConverter
                val accessConverter = converters.accessConverter
                val itemFactory = converters.itemFactory
                val purchaseConverter = converters.purchaseConverter
                val participantConverter = converters.participantConverter
                val listConverter = converters.listConverter
                // The entity_type text is parsed on every row, so a value that parseEntityType
                // does not accept stops the whole read.
                val entityType = parseEntityType(statement.getString(columnEntityType))
                // parent_uuid is read without an isNull check and passed to the entity as
                // getString returns it.
                val parentUuid = statement.getString(columnParentUuid)
                val name = statement.getString(columnName)
                // parent_name is read the same way as parent_uuid, with no NULL branch and no
                // parsing.
                val parentName = statement.getString(columnParentName)
                // Enum valueOf needs the exact constant name. Any other text throws
                // IllegalArgumentException and aborts the query.
                val type = Asset.AssetType.valueOf(statement.getString(columnType))
                // The provider name and logo URL are read directly as text. Only
                // provider_external_id, just below, has a NULL branch.
                val providerName = statement.getString(columnProviderName)
                val providerLogoUrl = statement.getString(columnProviderLogoUrl)
                // Nullable columns are checked with isNull first, so SQL NULL maps to Kotlin null
                // and never reaches a parser.
                val providerExternalId = if (statement.isNull(columnProviderExternalId)) null else statement.getString(columnProviderExternalId)
                // parseImagePool from ContentGroupFactory receives the image_pool text only when
                // the column is not NULL. Otherwise imagePool is null and the parser is never
                // called.
                val imagePool = if (statement.isNull(columnImagePool)) null else statement.getString(columnImagePool)?.let(ContentGroupFactory::parseImagePool)
                // device_pool follows the same pattern, with DevicePoolConverter.parseDevicePool
                // as the parser.
                val devicePool = if (statement.isNull(columnDevicePool)) null else statement.getString(columnDevicePool)?.let(DevicePoolConverter::parseDevicePool)
                // Integers are read as Long and narrowed with toInt. Only the low 32 bits are
                // kept, so a stored value outside the Int range changes value.
                val number = if (statement.isNull(columnNumber)) null else statement.getLong(columnNumber).toInt()
                // Flags stored as integers map to true for any non-zero value, for example 2
                // becomes true. NULL stays null, giving three states: true, false and unknown.
                val isPurchased = if (statement.isNull(columnIsPurchased)) null else statement.getLong(columnIsPurchased).toInt() != 0
                // is_favorite uses the same three-state mapping as is_purchased: NULL gives null,
                // 0 gives false and any other integer gives true.
                val isFavorite = if (statement.isNull(columnIsFavorite)) null else statement.getLong(columnIsFavorite).toInt() != 0
                val isLiked = if (statement.isNull(columnIsLiked)) null else statement.getLong(columnIsLiked).toInt() != 0
                // is_liked and is_disliked are read independently, so a row storing 1 in both
                // gives true for both. Nothing in this method makes them exclusive.
                val isDisliked = if (statement.isNull(columnIsDisliked)) null else statement.getLong(columnIsDisliked).toInt() != 0
                // Like and dislike counts are nullable. NULL stays null rather than becoming 0,
                // and a stored 42 becomes the Int 42.
                val likeCount = if (statement.isNull(columnLikeCount)) null else statement.getLong(columnLikeCount).toInt()
                val dislikeCount = if (statement.isNull(columnDislikeCount)) null else statement.getLong(columnDislikeCount).toInt()
                // notRecommended is another three-state flag: 0 gives false, 1 gives true and NULL
                // gives null.
                val notRecommended = if (statement.isNull(columnNotRecommended)) null else statement.getLong(columnNotRecommended).toInt() != 0
                // SecurityLevelResolver.parseGenres is given the genres_list text only for
                // non-NULL rows.
                val genresList = if (statement.isNull(columnGenresList)) null else statement.getString(columnGenresList)?.let(SecurityLevelResolver::parseGenres)
                // release_date is nullable and narrowed to Int. NULL gives null, not 0.
                val releaseDate = if (statement.isNull(columnReleaseDate)) null else statement.getLong(columnReleaseDate).toInt()
                // progress is a nullable Int read the same way as release_date.
                val progress = if (statement.isNull(columnProgress)) null else statement.getLong(columnProgress).toInt()
                // payment_label has no isNull check, so a NULL column goes straight to
                // parsePaymentLabel.
                val paymentLabel = purchaseConverter.parsePaymentLabel(statement.getString(columnPaymentLabel))
                // parseMinimalPriceProduct runs on purchaseConverter, the same instance that
                // parses payment_label and holds the Gson used for payment_packages. It is called
                // only when minimal_price_product is not NULL.
                val minimalPriceProduct = if (statement.isNull(columnMinimalPriceProduct)) null else statement.getString(columnMinimalPriceProduct)?.let(purchaseConverter::parseMinimalPriceProduct)
                // Non-null flags like this one are read without an isNull check and are always
                // true or false.
                val isFastForwardEnabled = statement.getLong(columnIsFastForwardEnabled).toInt() != 0
                // Both language lists go through listConverter.parseStringList without an isNull
                // check. Whatever that parser returns for the stored text goes into the entity.
                val localizedAudioTracksLanguages = listConverter.parseStringList(statement.getString(columnLocalizedAudioTracksLanguages))
                val localizedSubtitlesLanguages = listConverter.parseStringList(statement.getString(columnLocalizedSubtitlesLanguages))
                // The JSON is decoded with the Gson type token of the list. The cast to List<*>
                // throws if the decoded value is null, as it is for the JSON literal null.
                val localizedSubtitles = listConverter.gson.fromJson(statement.getString(columnLocalizedSubtitles), LocalizedSubtitleListType().type) as List<*>
                // country_origin uses the same parseStringList call as the language lists and as
                // countries further down.
                val countryOrigin = listConverter.parseStringList(statement.getString(columnCountryOrigin))
                // poster_url and trailer_url are kept as raw text. NULL gives null and nothing
                // else is checked.
                val posterUrl = if (statement.isNull(columnPosterUrl)) null else statement.getString(columnPosterUrl)
                val trailerUrl = if (statement.isNull(columnTrailerUrl)) null else statement.getString(columnTrailerUrl)
                // is_protected and downloadable are non-null flags: 0 gives false and any other
                // value gives true.
                val isProtected = statement.getLong(columnIsProtected).toInt() != 0
                val downloadable = statement.getLong(columnDownloadable).toInt() != 0
                // slug is read as text with no NULL branch.
                val slug = statement.getString(columnSlug)
                // Subscriber types are parsed by SubscriberTypeConverter2 directly rather than by
                // one of the converters, so this step does not depend on the AssetConverters
                // instance.
                val subscriberTypes = SubscriberTypeConverter2.parseSubscriberTypes(statement.getString(columnSubscriberTypes))
                // age_restriction is a text column separate from age_rating below. Each is kept as
                // nullable raw text.
                val ageRestriction = if (statement.isNull(columnAgeRestriction)) null else statement.getString(columnAgeRestriction)
                // This raw text is only the input to the decode below. The entity receives the
                // parsed list, not this string.
                val paymentPackages = if (statement.isNull(columnPaymentPackages)) null else statement.getString(columnPaymentPackages)
                // A NULL or blank payment_packages column gives an empty list without calling
                // Gson. Text that Gson decodes to null, such as "null", reaches the elvis branch
                // and throws IllegalStateException, so the entity always receives a non-null list.
                val parsedPaymentPackages = (if (paymentPackages == null || isBlankValue(paymentPackages)) emptyList() else purchaseConverter.gson.fromJson(paymentPackages, PaymentPackageListType().type) as List<PaymentPackagesDto>?)
                    ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.ixdezo.android.domain.model.asset.PaymentPackagesDto>', but it was NULL.")
                // intro_end is a non-null integer narrowed to Int, so a stored 90 becomes 90.
                val introEnd = statement.getLong(columnIntroEnd).toInt()
                // is_drm_required follows the non-null flag rule: zero gives false and anything
                // else gives true.
                val isDrmRequired = statement.getLong(columnIsDrmRequired).toInt() != 0
                val plot = if (statement.isNull(columnPlot)) null else statement.getString(columnPlot)
                // rating is parsed by itemFactory.parseRatings with no NULL branch, so the parser
                // always receives the column text.
                val rating = itemFactory.parseRatings(statement.getString(columnRating))
                // The age_rating text is held as ageRatingValue and passed to the entity under the
                // parameter name ageRating.
                val ageRatingValue = if (statement.isNull(columnAgeRating)) null else statement.getString(columnAgeRating)
                // duration_sec and last_location_sec are non-null integers, each narrowed to Int
                // and stored separately.
                val durationSec = statement.getLong(columnDurationSec).toInt()
                val lastLocationSec = statement.getLong(columnLastLocationSec).toInt()
                // parseVodMetaData on itemFactory runs only for non-NULL vod_metadata. The
                // constructor parameter is spelled vodMetaData.
                val vodMetadata = if (statement.isNull(columnVodMetadata)) null else statement.getString(columnVodMetadata)?.let(itemFactory::parseVodMetaData)
                // last_audio_track_id stays nullable text and is not looked up or validated.
                val lastAudioTrackId = if (statement.isNull(columnLastAudioTrackId)) null else statement.getString(columnLastAudioTrackId)
                // audio_localizations is always passed to itemFactory.parseAudioLocalizations,
                // with no NULL branch.
                val audioLocalizations = itemFactory.parseAudioLocalizations(statement.getString(columnAudioLocalizations))
                // watched is a non-null flag: 0 gives false and any non-zero value gives true.
                val watched = statement.getLong(columnWatched).toInt() != 0
                // season_number is a non-null integer narrowed to Int.
                val seasonNumber = statement.getLong(columnSeasonNumber).toInt()
                // episode_label and filter_type are read as text without NULL checks.
                val episodeLabel = statement.getString(columnEpisodeLabel)
                val filterType = statement.getString(columnFilterType)
                // closingCreditsStart is narrowed to Int like intro_end.
                val closingCreditsStart = statement.getLong(columnClosingCreditsStart).toInt()
                // last_viewed is decoded only when present. A NULL column gives a null LastViewed,
                // not an empty object.
                val lastViewed = if (statement.isNull(columnLastViewed)) null else statement.getString(columnLastViewed)?.let { value ->
                    seriesConverter.gson.fromJson(value, LastViewed::class.java)
                }
                // seasons is not checked for NULL, and the cast fails on a null decode, so every
                // row is expected to hold a season list, even if the list is empty.
                val seasons = seriesConverter.gson.fromJson(statement.getString(columnSeasons), SeasonListType().type) as List<*>
                // is_catchup_enabled is a non-null flag with the same zero and non-zero rule.
                val isCatchupEnabled = statement.getLong(columnIsCatchupEnabled).toInt() != 0
                // current_program is kept as nullable raw text.
                val currentProgram = if (statement.isNull(columnCurrentProgram)) null else statement.getString(columnCurrentProgram)
                // Program and event timestamps stay Long and are not narrowed, unlike the second
                // and day counts.
                val programStart = if (statement.isNull(columnProgramStart)) null else statement.getLong(columnProgramStart)
                // program_finish mirrors program_start: NULL gives null and any other value stays
                // a Long.
                val programFinish = if (statement.isNull(columnProgramFinish)) null else statement.getLong(columnProgramFinish)
                // past_days and future_days are non-null integers narrowed to Int, for example 7
                // becomes 7.
                val pastDays = statement.getLong(columnPastDays).toInt()
                val futureDays = statement.getLong(columnFutureDays).toInt()
                // Stored enum names must match StreamAspectRatio exactly. An unknown name throws.
                // This applies to the ChannelType, EventBroadcastState and PlayOptions columns
                // below as well.
                val streamRatio = if (statement.isNull(columnStreamRatio)) null else statement.getString(columnStreamRatio)?.let(StreamAspectRatio::valueOf)
                // channel_type goes through ChannelType.valueOf only when it is not NULL.
                val channelType = if (statement.isNull(columnChannelType)) null else statement.getString(columnChannelType)?.let(ChannelType::valueOf)
                // cover, preroll, marking and description are each nullable text with no parsing.
                val cover = if (statement.isNull(columnCover)) null else statement.getString(columnCover)
                val preroll = if (statement.isNull(columnPreroll)) null else statement.getString(columnPreroll)
                val marking = if (statement.isNull(columnMarking)) null else statement.getString(columnMarking)
                val description = if (statement.isNull(columnDescription)) null else statement.getString(columnDescription)
                // lastLocation is a non-null integer narrowed to Int, read from a different column
                // than lastLocationSec.
                val lastLocation = statement.getLong(columnLastLocation).toInt()
                // access_info is decoded with the access converter's Gson into AssetAccessInfo.
                // NULL gives null.
                val accessInfo = if (statement.isNull(columnAccessInfo)) null else statement.getString(columnAccessInfo)?.let { value ->
                    accessConverter.gson.fromJson(value, AssetAccessInfo::class.java)
                }
                // image_url and shortDescription are nullable text columns kept as they are.
                val imageUrl = if (statement.isNull(columnImageUrl)) null else statement.getString(columnImageUrl)
                val shortDescription = if (statement.isNull(columnShortDescription)) null else statement.getString(columnShortDescription)
                // The event airing start and end are nullable Longs and are not narrowed.
                val eventAiringStart = if (statement.isNull(columnEventStart)) null else statement.getLong(columnEventStart)
                val eventAiringEnd = if (statement.isNull(columnEventEnd)) null else statement.getLong(columnEventEnd)
                // event_location is nullable text.
                val eventLocation = if (statement.isNull(columnEventLocation)) null else statement.getString(columnEventLocation)
                // countries is parsed by listConverter.parseStringList with no NULL branch, the
                // same way as country_origin.
                val countries = listConverter.parseStringList(statement.getString(columnCountries))
                // The participant list is decoded without a NULL check, and the cast fails on a
                // null decode.
                val listParticipant = participantConverter.gson.fromJson(statement.getString(columnListParticipant), ParticipantListType().type) as List<*>
                // epg_program_info is decoded with participantConverter's Gson into
                // EventEpgProgramInfo only when the column is not NULL, so NULL gives a null EPG
                // info.
                val epgProgramInfo = if (statement.isNull(columnEpgProgramInfo)) null else statement.getString(columnEpgProgramInfo)?.let { value ->
                    participantConverter.gson.fromJson(value, EventEpgProgramInfo::class.java)
                }
                // broadcast_state and play_option are looked up with EventBroadcastState.valueOf
                // and PlayOptions.valueOf only for non-NULL values.
                val broadcastState = if (statement.isNull(columnBroadcastState)) null else statement.getString(columnBroadcastState)?.let(EventBroadcastState::valueOf)
                val playOption = if (statement.isNull(columnPlayOption)) null else statement.getString(columnPlayOption)?.let(PlayOptions::valueOf)
                // event_type and availability are read as text without NULL checks.
                val eventType = statement.getString(columnEventType)
                val availability = statement.getString(columnAvailability)
                // The color is stored as a Long and narrowed to Int. A packed 32-bit value keeps
                // its bits; for example 0xFFFF0000 read as a Long becomes the negative Int -65536.
                val availabilityColor = statement.getLong(columnAvailabilityColor).toInt()

                // The argument names map the local values onto the constructor. paymentPackages
                // receives the parsed list, not the raw text.
                result += AssetEntity(
                    uuid = entityUuid,
                    entityType = entityType,
                    parentUuid = parentUuid,
                    name = name,
                    parentName = parentName,
                    type = type,
                    providerName = providerName,
                    providerLogoUrl = providerLogoUrl,
                    providerExternalId = providerExternalId,
                    imagePool = imagePool,
                    devicePool = devicePool,
                    number = number,
                    isPurchased = isPurchased,
                    isFavorite = isFavorite,
                    isLiked = isLiked,
                    isDisliked = isDisliked,
                    likeCount = likeCount,
                    dislikeCount = dislikeCount,
                    notRecommended = notRecommended,
                    genresList = genresList,
                    releaseDate = releaseDate,
                    progress = progress,
                    paymentLabel = paymentLabel,
                    minimalPriceProduct = minimalPriceProduct,
                    isFastForwardEnabled = isFastForwardEnabled,
                    localizedAudioTracksLanguages = localizedAudioTracksLanguages,
                    localizedSubtitlesLanguages = localizedSubtitlesLanguages,
                    localizedSubtitles = localizedSubtitles,
                    countryOrigin = countryOrigin,
                    posterUrl = posterUrl,
                    trailerUrl = trailerUrl,
                    isProtected = isProtected,
                    downloadable = downloadable,
                    slug = slug,
                    subscriberTypes = subscriberTypes,
                    ageRestriction = ageRestriction,
                    paymentPackages = parsedPaymentPackages,
                    introEnd = introEnd,
                    isDrmRequired = isDrmRequired,
                    plot = plot,
                    rating = rating,
                    ageRating = ageRatingValue,
                    durationSec = durationSec,
                    lastLocationSec = lastLocationSec,
                    vodMetaData = vodMetadata,
                    lastAudioTrackId = lastAudioTrackId,
                    audioLocalizations = audioLocalizations,
                    watched = watched,
                    seasonNumber = seasonNumber,
                    episodeLabel = episodeLabel,
                    filterType = filterType,
                    closingCreditsStart = closingCreditsStart,
                    lastViewed = lastViewed,
                    seasons = seasons,
                    isCatchupEnabled = isCatchupEnabled,
                    currentProgram = currentProgram,
                    programStart = programStart,
                    programFinish = programFinish,
                    pastDays = pastDays,
                    futureDays = futureDays,
                    streamRatio = streamRatio,
                    channelType = channelType,
                    cover = cover,
                    preroll = preroll,
                    marking = marking,
                    description = description,
                    lastLocation = lastLocation,
                    accessInfo = accessInfo,
                    imageUrl = imageUrl,
                    shortDescription = shortDescription,
                    eventAiringStartTimestamp = eventAiringStart,
                    eventAiringEndTimestamp = eventAiringEnd,
                    eventLocation = eventLocation,
                    countries = countries,
                    listParticipant = listParticipant,
                    epgProgramInfo = epgProgramInfo,
                    broadcastState = broadcastState,
                    playOption = playOption,
                    eventType = eventType,
                    availability = availability,
                    availabilityColor = availabilityColor
                )
            }
        } finally {
            // The statement is closed in finally, so it is released both after a normal read and
            // when a parse throws.
            statement.close()
        }
        // Rows appear in the order the cursor returned them.
        return result
    }

    /**
     * Returns the assets linked to the content group id held in uuid. Assets with no link row are
     * left out by the inner join. A group with no links gives an empty list.
     */
    private fun queryByContentGroupId(connection: DatabaseConnection): List<AssetEntity> {
        // Only asset_entity columns are selected, so the join adds no columns that could clash
        // with the names looked up below. ORDER BY position returns the assets in group order, and
        // the order of the list returned depends on it.
        val statement = connection.prepareStatement(
            """
        SELECT asset_entity.* FROM asset_entity
        INNER JOIN content_group_asset ON asset_entity.uuid = content_group_asset.asset_uuid
        WHERE content_group_asset.content_group_id = ?
        ORDER BY content_group_asset.position ASC
        """
        )
        // The list is filled in cursor order. Because the query sorts by position, assets X, Y and
        // Z at positions 2, 0 and 1 come back as Y, Z, X. An asset linked to the group twice
        // appears twice, once for each link row.
        val result = ArrayList<AssetEntity>()
        // As in queryByUuid, only a failure after prepareStatement reaches the finally block,
        // which then closes the statement.
        try {
            // The single placeholder takes the content group id, which is carried in the uuid
            // property.
            statement.bindString(index = 1, value = uuid)
            // These lookups must list the same columns as the other query. Both read the same
            // asset_entity columns, and a missing name fails here.
            val columnUuid = p(statement, "uuid")
            // The index values are taken from this statement, so they are not shared with the
            // other method's statement.
            val columnEntityType = p(statement, "entity_type")
            val columnParentUuid = p(statement, "parent_uuid")
            val columnName = p(statement, "name")
            val columnParentName = p(statement, "parent_name")
            val columnType = p(statement, "type")
            val columnProviderName = p(statement, "provider_name")
            val columnProviderLogoUrl = p(statement, "provider_logo_url")
            val columnProviderExternalId = p(statement, "provider_external_id")
            val columnImagePool = p(statement, "image_pool")
            val columnDevicePool = p(statement, "device_pool")
            val columnNumber = p(statement, "number")
            val columnIsPurchased = p(statement, "is_purchased")
            val columnIsFavorite = p(statement, "is_favorite")
            val columnIsLiked = p(statement, "is_liked")
            val columnIsDisliked = p(statement, "is_disliked")
            val columnLikeCount = p(statement, "like_count")
            val columnDislikeCount = p(statement, "dislike_count")
            // notRecommended keeps its camelCase spelling here too, matching the column name used
            // in queryByUuid.
            val columnNotRecommended = p(statement, "notRecommended")
            val columnGenresList = p(statement, "genres_list")
            val columnReleaseDate = p(statement, "release_date")
            val columnProgress = p(statement, "progress")
            val columnPaymentLabel = p(statement, "payment_label")
            val columnMinimalPriceProduct = p(statement, "minimal_price_product")
            val columnIsFastForwardEnabled = p(statement, "is_fast_forward_enabled")
            val columnLocalizedAudioTracksLanguages = p(statement, "localizedAudioTracksLanguages")
            val columnLocalizedSubtitlesLanguages = p(statement, "localizedSubtitlesLanguages")
            val columnLocalizedSubtitles = p(statement, "localized_subtitles")
            val columnCountryOrigin = p(statement, "countryOrigin")
            val columnPosterUrl = p(statement, "poster_url")
            val columnTrailerUrl = p(statement, "trailer_url")
            val columnIsProtected = p(statement, "is_protected")
            val columnDownloadable = p(statement, "downloadable")
            val columnSlug = p(statement, "slug")
            val columnSubscriberTypes = p(statement, "subscriber_types")
            val columnAgeRestriction = p(statement, "age_restriction")
            val columnPaymentPackages = p(statement, "payment_packages")
            val columnIntroEnd = p(statement, "intro_end")
            val columnIsDrmRequired = p(statement, "is_drm_required")
            val columnPlot = p(statement, "plot")
            val columnRating = p(statement, "rating")
            val columnAgeRating = p(statement, "age_rating")
            val columnDurationSec = p(statement, "duration_sec")
            val columnLastLocationSec = p(statement, "last_location_sec")
            val columnVodMetadata = p(statement, "vod_metadata")
            val columnLastAudioTrackId = p(statement, "last_audio_track_id")
            val columnAudioLocalizations = p(statement, "audio_localizations")
            val columnWatched = p(statement, "watched")
            val columnSeasonNumber = p(statement, "season_number")
            val columnEpisodeLabel = p(statement, "episode_label")
            val columnFilterType = p(statement, "filter_type")
            val columnClosingCreditsStart = p(statement, "closingCreditsStart")
            val columnLastViewed = p(statement, "last_viewed")
            val columnSeasons = p(statement, "seasons")
            val columnIsCatchupEnabled = p(statement, "is_catchup_enabled")
            val columnCurrentProgram = p(statement, "current_program")
            val columnProgramStart = p(statement, "program_start")
            val columnProgramFinish = p(statement, "program_finish")
            val columnPastDays = p(statement, "past_days")
            val columnFutureDays = p(statement, "future_days")
            val columnStreamRatio = p(statement, "stream_ratio")
            val columnChannelType = p(statement, "channel_type")
            val columnCover = p(statement, "cover")
            val columnPreroll = p(statement, "preroll")
            val columnMarking = p(statement, "marking")
            val columnDescription = p(statement, "description")
            // lastLocation is a separate column from last_location_sec, as in the other method.
            val columnLastLocation = p(statement, "lastLocation")
            val columnAccessInfo = p(statement, "access_info")
            val columnImageUrl = p(statement, "image_url")
            val columnShortDescription = p(statement, "shortDescription")
            val columnEventStart = p(statement, "event_airing_start_timestamp")
            val columnEventEnd = p(statement, "event_airing_end_timestamp")
            val columnEventLocation = p(statement, "event_location")
            val columnCountries = p(statement, "countries")
            val columnListParticipant = p(statement, "list_participant")
            val columnEpgProgramInfo = p(statement, "epg_program_info")
            val columnBroadcastState = p(statement, "broadcast_state")
            val columnPlayOption = p(statement, "play_option")
            val columnEventType = p(statement, "event_type")
            val columnAvailability = p(statement, "availability")
            // This is the last lookup. The list matches the one in queryByUuid entry for entry.
            val columnAvailabilityColor = p(statement, "availability_color")

            // The row mapping repeats the one in queryByUuid. A change to one column's parsing
            // must be made in both methods, or the two paths will build different entities from
            // the same row.
            while (statement.moveToNext()) {
                // This is the asset's own uuid, which the join matches to
                // content_group_asset.asset_uuid. It is not the group id bound to the placeholder.
                // For example, with group "g1" bound, each row's uuid is an asset uuid.
                val entityUuid = statement.getString(columnUuid)
                // The converters have the same roles as in queryByUuid and are read from
                // converters on each row.
                val seriesConverter = converters.seriesConverter
                val accessConverter = converters.accessConverter
                val itemFactory = converters.itemFactory
                val purchaseConverter = converters.purchaseConverter
                val participantConverter = converters.participantConverter
                val listConverter = converters.listConverter
                // entity_type is parsed by parseEntityType as in the other path, so a value it
                // rejects ends this query as well.
                val entityType = parseEntityType(statement.getString(columnEntityType))
                val parentUuid = statement.getString(columnParentUuid)
                val name = statement.getString(columnName)
                val parentName = statement.getString(columnParentName)
                // The type column goes through Asset.AssetType.valueOf with no NULL branch,
                // exactly as in queryByUuid.
                val type = Asset.AssetType.valueOf(statement.getString(columnType))
                val providerName = statement.getString(columnProviderName)
                val providerLogoUrl = statement.getString(columnProviderLogoUrl)
                // provider_external_id, image_pool and device_pool keep the isNull-then-parse
                // pattern of the other method.
                val providerExternalId = if (statement.isNull(columnProviderExternalId)) null else statement.getString(columnProviderExternalId)
                val imagePool = if (statement.isNull(columnImagePool)) null else statement.getString(columnImagePool)?.let(ContentGroupFactory::parseImagePool)
                val devicePool = if (statement.isNull(columnDevicePool)) null else statement.getString(columnDevicePool)?.let(DevicePoolConverter::parseDevicePool)
                val number = if (statement.isNull(columnNumber)) null else statement.getLong(columnNumber).toInt()
                // The flag columns map NULL to null, 0 to false and any other value to true, the
                // same as in queryByUuid.
                val isPurchased = if (statement.isNull(columnIsPurchased)) null else statement.getLong(columnIsPurchased).toInt() != 0
                val isFavorite = if (statement.isNull(columnIsFavorite)) null else statement.getLong(columnIsFavorite).toInt() != 0
                val isLiked = if (statement.isNull(columnIsLiked)) null else statement.getLong(columnIsLiked).toInt() != 0
                val isDisliked = if (statement.isNull(columnIsDisliked)) null else statement.getLong(columnIsDisliked).toInt() != 0
                val likeCount = if (statement.isNull(columnLikeCount)) null else statement.getLong(columnLikeCount).toInt()
                val dislikeCount = if (statement.isNull(columnDislikeCount)) null else statement.getLong(columnDislikeCount).toInt()
                val notRecommended = if (statement.isNull(columnNotRecommended)) null else statement.getLong(columnNotRecommended).toInt() != 0
                val genresList = if (statement.isNull(columnGenresList)) null else statement.getString(columnGenresList)?.let(SecurityLevelResolver::parseGenres)
                val releaseDate = if (statement.isNull(columnReleaseDate)) null else statement.getLong(columnReleaseDate).toInt()
                val progress = if (statement.isNull(columnProgress)) null else statement.getLong(columnProgress).toInt()
                // payment_label reaches parsePaymentLabel as read, matching the other path.
                val paymentLabel = purchaseConverter.parsePaymentLabel(statement.getString(columnPaymentLabel))
                val minimalPriceProduct = if (statement.isNull(columnMinimalPriceProduct)) null else statement.getString(columnMinimalPriceProduct)?.let(purchaseConverter::parseMinimalPriceProduct)
                // is_fast_forward_enabled is read without an isNull check, as in queryByUuid.
                val isFastForwardEnabled = statement.getLong(columnIsFastForwardEnabled).toInt() != 0
                val localizedAudioTracksLanguages = listConverter.parseStringList(statement.getString(columnLocalizedAudioTracksLanguages))
                val localizedSubtitlesLanguages = listConverter.parseStringList(statement.getString(columnLocalizedSubtitlesLanguages))
                // The localized subtitles are decoded with listConverter's Gson and the same type
                // token as in queryByUuid, so the results match for the same stored text.
                val localizedSubtitles = listConverter.gson.fromJson(statement.getString(columnLocalizedSubtitles), LocalizedSubtitleListType().type) as List<*>
                val countryOrigin = listConverter.parseStringList(statement.getString(columnCountryOrigin))
                val posterUrl = if (statement.isNull(columnPosterUrl)) null else statement.getString(columnPosterUrl)
                val trailerUrl = if (statement.isNull(columnTrailerUrl)) null else statement.getString(columnTrailerUrl)
                val isProtected = statement.getLong(columnIsProtected).toInt() != 0
                val downloadable = statement.getLong(columnDownloadable).toInt() != 0
                val slug = statement.getString(columnSlug)
                // SubscriberTypeConverter2 is used here as in the other path, independent of
                // converters.
                val subscriberTypes = SubscriberTypeConverter2.parseSubscriberTypes(statement.getString(columnSubscriberTypes))
                val ageRestriction = if (statement.isNull(columnAgeRestriction)) null else statement.getString(columnAgeRestriction)
                val paymentPackages = if (statement.isNull(columnPaymentPackages)) null else statement.getString(columnPaymentPackages)
                // Same rule as the other path. NULL or blank gives an empty list, and a Gson null
                // decode throws IllegalStateException.
                val parsedPaymentPackages = (if (paymentPackages == null || isBlankValue(paymentPackages)) emptyList() else purchaseConverter.gson.fromJson(paymentPackages, PaymentPackageListType().type) as List<PaymentPackagesDto>?)
                    ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.ixdezo.android.domain.model.asset.PaymentPackagesDto>', but it was NULL.")
                val introEnd = statement.getLong(columnIntroEnd).toInt()
                // is_drm_required and is_protected keep the non-null flag mapping of the first
                // method.
                val isDrmRequired = statement.getLong(columnIsDrmRequired).toInt() != 0
                val plot = if (statement.isNull(columnPlot)) null else statement.getString(columnPlot)
                val rating = itemFactory.parseRatings(statement.getString(columnRating))
                val ageRatingValue = if (statement.isNull(columnAgeRating)) null else statement.getString(columnAgeRating)
                val durationSec = statement.getLong(columnDurationSec).toInt()
                val lastLocationSec = statement.getLong(columnLastLocationSec).toInt()
                val vodMetadata = if (statement.isNull(columnVodMetadata)) null else statement.getString(columnVodMetadata)?.let(itemFactory::parseVodMetaData)
                val lastAudioTrackId = if (statement.isNull(columnLastAudioTrackId)) null else statement.getString(columnLastAudioTrackId)
                // The audio localizations go through itemFactory without a NULL branch, as in the
                // first method.
                val audioLocalizations = itemFactory.parseAudioLocalizations(statement.getString(columnAudioLocalizations))
                val watched = statement.getLong(columnWatched).toInt() != 0
                val seasonNumber = statement.getLong(columnSeasonNumber).toInt()
                val episodeLabel = statement.getString(columnEpisodeLabel)
                val filterType = statement.getString(columnFilterType)
                val closingCreditsStart = statement.getLong(columnClosingCreditsStart).toInt()
                // last_viewed decoding matches queryByUuid: NULL gives null and other text is
                // decoded by seriesConverter's Gson.
                val lastViewed = if (statement.isNull(columnLastViewed)) null else statement.getString(columnLastViewed)?.let { value ->
                    seriesConverter.gson.fromJson(value, LastViewed::class.java)
                }
                // seasons is decoded and cast exactly as in the other path, so a null decode fails
                // here too.
                val seasons = seriesConverter.gson.fromJson(statement.getString(columnSeasons), SeasonListType().type) as List<*>
                val isCatchupEnabled = statement.getLong(columnIsCatchupEnabled).toInt() != 0
                val currentProgram = if (statement.isNull(columnCurrentProgram)) null else statement.getString(columnCurrentProgram)
                // The program timestamps stay Long in this method as well.
                val programStart = if (statement.isNull(columnProgramStart)) null else statement.getLong(columnProgramStart)
                val programFinish = if (statement.isNull(columnProgramFinish)) null else statement.getLong(columnProgramFinish)
                val pastDays = statement.getLong(columnPastDays).toInt()
                val futureDays = statement.getLong(columnFutureDays).toInt()
                // The four valueOf lookups for the stream ratio, channel type, broadcast state and
                // play option use the same enums as in queryByUuid.
                val streamRatio = if (statement.isNull(columnStreamRatio)) null else statement.getString(columnStreamRatio)?.let(StreamAspectRatio::valueOf)
                val channelType = if (statement.isNull(columnChannelType)) null else statement.getString(columnChannelType)?.let(ChannelType::valueOf)
                val cover = if (statement.isNull(columnCover)) null else statement.getString(columnCover)
                val preroll = if (statement.isNull(columnPreroll)) null else statement.getString(columnPreroll)
                val marking = if (statement.isNull(columnMarking)) null else statement.getString(columnMarking)
                val description = if (statement.isNull(columnDescription)) null else statement.getString(columnDescription)
                val lastLocation = statement.getLong(columnLastLocation).toInt()
                // access_info is decoded by accessConverter's Gson only when it is not NULL,
                // matching the first method.
                val accessInfo = if (statement.isNull(columnAccessInfo)) null else statement.getString(columnAccessInfo)?.let { value ->
                    accessConverter.gson.fromJson(value, AssetAccessInfo::class.java)
                }
                val imageUrl = if (statement.isNull(columnImageUrl)) null else statement.getString(columnImageUrl)
                val shortDescription = if (statement.isNull(columnShortDescription)) null else statement.getString(columnShortDescription)
                val eventAiringStart = if (statement.isNull(columnEventStart)) null else statement.getLong(columnEventStart)
                val eventAiringEnd = if (statement.isNull(columnEventEnd)) null else statement.getLong(columnEventEnd)
                val eventLocation = if (statement.isNull(columnEventLocation)) null else statement.getString(columnEventLocation)
                val countries = listConverter.parseStringList(statement.getString(columnCountries))
                // The participant list is decoded and cast without a NULL branch, the same as in
                // queryByUuid.
                val listParticipant = participantConverter.gson.fromJson(statement.getString(columnListParticipant), ParticipantListType().type) as List<*>
                val epgProgramInfo = if (statement.isNull(columnEpgProgramInfo)) null else statement.getString(columnEpgProgramInfo)?.let { value ->
                    participantConverter.gson.fromJson(value, EventEpgProgramInfo::class.java)
                }
                val broadcastState = if (statement.isNull(columnBroadcastState)) null else statement.getString(columnBroadcastState)?.let(EventBroadcastState::valueOf)
                val playOption = if (statement.isNull(columnPlayOption)) null else statement.getString(columnPlayOption)?.let(PlayOptions::valueOf)
                val eventType = statement.getString(columnEventType)
                val availability = statement.getString(columnAvailability)
                // availability_color is narrowed to Int here too, so a stored value keeps its low
                // 32 bits in both paths.
                val availabilityColor = statement.getLong(columnAvailabilityColor).toInt()

                // The named arguments match those in queryByUuid one for one. This includes
                // passing parsedPaymentPackages as paymentPackages and ageRatingValue as
                // ageRating, so both paths give equal entities for the same row.
                result += AssetEntity(
                    uuid = entityUuid,
                    entityType = entityType,
                    parentUuid = parentUuid,
                    name = name,
                    parentName = parentName,
                    type = type,
                    providerName = providerName,
                    providerLogoUrl = providerLogoUrl,
                    providerExternalId = providerExternalId,
                    imagePool = imagePool,
                    devicePool = devicePool,
                    number = number,
                    isPurchased = isPurchased,
                    isFavorite = isFavorite,
                    isLiked = isLiked,
                    isDisliked = isDisliked,
                    likeCount = likeCount,
                    dislikeCount = dislikeCount,
                    notRecommended = notRecommended,
                    genresList = genresList,
                    releaseDate = releaseDate,
                    progress = progress,
                    paymentLabel = paymentLabel,
                    minimalPriceProduct = minimalPriceProduct,
                    isFastForwardEnabled = isFastForwardEnabled,
                    localizedAudioTracksLanguages = localizedAudioTracksLanguages,
                    localizedSubtitlesLanguages = localizedSubtitlesLanguages,
                    localizedSubtitles = localizedSubtitles,
                    countryOrigin = countryOrigin,
                    posterUrl = posterUrl,
                    trailerUrl = trailerUrl,
                    isProtected = isProtected,
                    downloadable = downloadable,
                    slug = slug,
                    subscriberTypes = subscriberTypes,
                    ageRestriction = ageRestriction,
                    paymentPackages = parsedPaymentPackages,
                    introEnd = introEnd,
                    isDrmRequired = isDrmRequired,
                    plot = plot,
                    rating = rating,
                    ageRating = ageRatingValue,
                    durationSec = durationSec,
                    lastLocationSec = lastLocationSec,
                    vodMetaData = vodMetadata,
                    lastAudioTrackId = lastAudioTrackId,
                    audioLocalizations = audioLocalizations,
                    watched = watched,
                    seasonNumber = seasonNumber,
                    episodeLabel = episodeLabel,
                    filterType = filterType,
                    closingCreditsStart = closingCreditsStart,
                    lastViewed = lastViewed,
                    seasons = seasons,
                    isCatchupEnabled = isCatchupEnabled,
                    currentProgram = currentProgram,
                    programStart = programStart,
                    programFinish = programFinish,
                    pastDays = pastDays,
                    futureDays = futureDays,
                    streamRatio = streamRatio,
                    channelType = channelType,
                    cover = cover,
                    preroll = preroll,
                    marking = marking,
                    description = description,
                    lastLocation = lastLocation,
                    accessInfo = accessInfo,
                    imageUrl = imageUrl,
                    shortDescription = shortDescription,
                    eventAiringStartTimestamp = eventAiringStart,
                    eventAiringEndTimestamp = eventAiringEnd,
                    eventLocation = eventLocation,
                    countries = countries,
                    listParticipant = listParticipant,
                    epgProgramInfo = epgProgramInfo,
                    broadcastState = broadcastState,
                    playOption = playOption,
                    eventType = eventType,
                    availability = availability,
                    availabilityColor = availabilityColor
                )
            }
        } finally {
            // The statement is closed whether or not the mapping throws.
            statement.close()
        }
        // The list keeps the ascending position order from the query.
        return result
    }
}
