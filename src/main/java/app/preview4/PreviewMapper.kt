/*
 * Converts asset previews, grouped by content group, into UI preview objects, and flattens an
 * optional image pool into tagged image entries. mapToPreviews walks the groups in input order and
 * picks a preview class from each asset's entity type. It fills missing nullable fields with
 * defaults such as empty strings, false or zero. It copies the group's uuid, and sometimes its
 * type or aspect ratio, into every item. toImageEntities is shared by the popular-movie and title
 * branches for images, and by the channel branch for background images.
 */
package app.preview4

import app.imagepool.ImagePool
import app.preview5.AssetPreview as AssetPreview2
import com.lordeLio.dto.ImageEntity
import com.lordeLio.dto.assets.AssetType
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CompilationGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview
import com.selletix.storage.tv.asset.api.model.AssetEntityType
import com.brimetec.domain.navigation.GroupId
import com.ixdezo.android.core.objects.SpannableBuilder
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.asset.live.ChannelType
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.live.epg.ProgramId
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import oneplusone.ui.tv.galrevia.recycler.preview.event.UiParticipant

/**
 * Holds no fields, so each mapToPreviews call depends only on its argument and one instance can
 * serve many callers.
 */
class PreviewMapper {
/**
 * Maps [AssetPreview2] items grouped by [ContentGroup] into UI preview items,
 * keeping the group keys. Assets of a type without a preview are skipped.
 *
 * Each value list mixes all concrete preview item types produced by the mapper.
 */
fun mapToPreviews(
    input: LinkedHashMap<ContentGroup, List<AssetPreview2>>,
): LinkedHashMap<ContentGroup, List<Any>> {
    // A LinkedHashMap keeps groups in the same order they are read from input. Presizing to
    // input.size avoids rehashing as groups are added.
    val result = LinkedHashMap<ContentGroup, List<Any>>(input.size)

    for ((contentGroup, assets) in input) {
        // Asset count is an upper bound on items, since skipped assets add nothing.
        val items = ArrayList<Any>(assets.size)

        for (asset in assets) {
            // Binding type here lets the title branch refine it into an AssetType below.
            val item: Any? = when (val type = asset.entityType) {

                // Popular movies are always typed Movie, with isPopular false and no episode
                // number. Unlike the title branch, providerLogo is passed as channelLogo even when
                // empty, and no contentGroupType is set.
                AssetEntityType.POPULAR_MOVIE -> PopularCalveVioPreview(
                    id = asset.id,
                    providerName = asset.providerName,
                    assetType = AssetType.Movie,
                    images = asset.imagePool.toImageEntities(),
                    title = asset.name,
                    content = SpannableBuilder().apply { append(asset.description ?: "") },
                    plot = asset.plot ?: "",
                    lastLocation = asset.lastLocationSec,
                    duration = asset.durationSec,
                    availability = asset.availability,
                    availabilityColor = asset.availabilityColor,
                    episodeNumber = null,
                    isPopular = false,
                    channelLogo = asset.providerLogo,
                    playInfo = SpannableBuilder().apply { append(asset.preroll ?: "") },
                    ratingInfo = SpannableBuilder().apply { append(asset.shortDescription ?: "") },
                    purchased = asset.isPurchased ?: false,
                    ageRating = asset.ageRating ?: "",
                    contentGroupId = contentGroup.uuid,
                    watched = asset.watched,
                )

                AssetEntityType.CHANNEL -> {
                    // Read once because it decides both currentProgramName and whether a real
                    // Program is built.
                    val programName = asset.currentProgramName

                    // Missing number and channel type default to 0 and ChannelType.IP, and groupId
                    // wraps the group uuid.
                    ChannelBasePreview.ChannelPreview(
                        id = asset.id,
                        providerName = asset.providerName,
                        assetType = AssetType.LiveChannel,
                        groupId = GroupId(contentGroup.uuid),
                        channelName = asset.name,
                        currentProgramName = programName,
                        program = if (programName.isBlank() && asset.currentProgramFinish <= 0L) {
                            // Chosen only when the name is blank and finish is not positive. For
                            // example, name "" with finish 0 lands here, while name "" with finish
                            // 5000 still builds a Program below with a null title.
                            Program.createEmpty()
                        } else {
                            // The id pairs the asset id with the start time, so the same channel
                            // gets a distinct ProgramId for each airing start.
                            Program(
                                id = ProgramId(asset.id, asset.currentProgramStart),
                                start = asset.currentProgramStart,
                                finish = asset.currentProgramFinish,
                                title = programName.ifBlank { null },
                            )
                        },
                        logo = asset.providerLogo,
                        number = asset.number ?: 0,
                        purchased = asset.isPurchased ?: false,
                        isValid = true,
                        availability = asset.availability,
                        availabilityColor = asset.availabilityColor,
                        previewInfo = "",
                        backgroundImages = asset.imagePool.toImageEntities(),
                        channelType = asset.channelType ?: ChannelType.IP,
                    )
                }

                // Participants become UiParticipant values, and an empty list is passed as null
                // rather than empty. Progress defaults to 0. Duration keeps only positive values,
                // so durationSec 0 gives null while 3600 stays 3600.
                AssetEntityType.EVENT -> SportEventBasePreview.EventLiveOrRecordPreview(
                    id = asset.id,
                    type = asset.providerExternalId ?: "",
                    providerName = asset.providerName,
                    contentGroupId = contentGroup.uuid,
                    assetAccessInfo = asset.accessInfo ?: AssetAccessInfo(),
                    contentGroupType = contentGroup.type,
                    eventType = asset.eventType,
                    title = asset.name,
                    eventTimesTemp = asset.eventAiringTimestamp ?: 0L,
                    paymentAvailabilityText = asset.availability,
                    availabilityColor = asset.availabilityColor,
                    channelName = asset.providerLogo,
                    eventPosterImage = asset.imageUrl,
                    backgroundImage = asset.cover,
                    infoTitle = asset.plot ?: "",
                    infoDescriptions = asset.description ?: "",
                    participant = asset.participants
                        .map { UiParticipant(it.id, it.title, it.logoUrl, it.score) }
                        .ifEmpty { null },
                    progressOffset = asset.progress ?: 0,
                    duration = asset.durationSec.takeIf { it > 0 },
                )

                // These four entity types share one CalveVioPreview construction and differ only
                // in assetType and, for shows, duration.
                AssetEntityType.MOVIE,
                AssetEntityType.TV_SHOW,
                AssetEntityType.TV_EPISODE,
                AssetEntityType.TRAILER,
                -> {
                    // Only the four types above reach this point, so the else arm always means
                    // MOVIE.
                    val assetType = when (type) {
                        AssetEntityType.TV_EPISODE -> AssetType.TvEpisode
                        AssetEntityType.TV_SHOW -> AssetType.TvShow
                        AssetEntityType.TRAILER -> AssetType.Trailer
                        else -> AssetType.Movie
                    }
                    // TV shows take the duration of the last viewed episode when it is known
                    val effectiveDurationForShow = if (assetType == AssetType.TvShow) {
                        // Worked example: an episodeDuration of 1800 gives 1800. A value of 0, a
                        // negative value or a missing lastViewed falls back to durationSec. toInt
                        // converts the kept value to the Int used for duration.
                        asset.lastViewed
                            ?.episodeDuration
                            ?.takeIf { it > 0 }
                            ?.toInt()
                            ?: asset.durationSec
                    } else {
                        asset.durationSec
                    }

                    // An empty providerLogo becomes a null channelLogo here. Onboarding is false
                    // and PIN validation and viewing permission start null, while pinProtected
                    // comes from isProtected.
                    CalveVioPreview(
                        id = asset.id,
                        providerName = asset.providerName,
                        assetType = assetType,
                        images = asset.imagePool.toImageEntities(),
                        title = asset.name,
                        content = SpannableBuilder().apply { append(asset.description ?: "") },
                        plot = asset.plot ?: "",
                        lastLocation = asset.lastLocationSec,
                        duration = effectiveDurationForShow,
                        availability = asset.availability,
                        availabilityColor = asset.availabilityColor,
                        channelLogo = asset.providerLogo.ifEmpty { null },
                        playInfo = SpannableBuilder().apply { append(asset.preroll ?: "") },
                        ratingInfo = SpannableBuilder().apply { append(asset.shortDescription ?: "") },
                        purchased = asset.isPurchased ?: false,
                        ageRating = asset.ageRating ?: "",
                        watched = asset.watched,
                        contentGroupId = contentGroup.uuid,
                        contentGroupType = contentGroup.type,
                        isOnboarding = false,
                        pinValidated = null,
                        viewingPermitted = null,
                        contentForAutoPlayNextMovie = SpannableBuilder(),
                        pinProtected = asset.isProtected,
                    )
                }

                // Redirect items never carry a content area. Missing description, cover, image URL
                // and plot all become empty strings.
                AssetEntityType.REDIRECT -> SportEventBasePreview.RedirectToPreview(
                    id = asset.id,
                    type = asset.providerExternalId ?: "",
                    providerName = asset.providerName,
                    title = asset.name,
                    description = asset.description ?: "",
                    contentGroupId = contentGroup.uuid,
                    backgroundUrl = asset.cover ?: "",
                    backdropInfoImage = asset.imageUrl ?: "",
                    infoDescription = asset.plot ?: "",
                    contentArea = null,
                )

                AssetEntityType.COMPILATION -> {
                    // The filterType string picks the QuickFilter kind. ContentArea and
                    // ContentGroup both carry parentAssetId (as areaId or assetId) and the cover.
                    // Any other value, including null, gives Undefined without them.
                    val filter = when (asset.filterType) {
                        "ContentArea" -> QuickFilter.ContentArea(
                            id = asset.id,
                            displayName = asset.name,
                            chipsTitle = asset.slug,
                            imageUrl = asset.posterUrl ?: "",
                            description = asset.plot,
                            areaId = asset.parentAssetId,
                            bgUrl = asset.cover ?: "",
                        )

                        "ContentGroup" -> QuickFilter.ContentGroup(
                            id = asset.id,
                            displayName = asset.name,
                            chipsTitle = asset.slug,
                            imageUrl = asset.posterUrl ?: "",
                            description = asset.plot,
                            assetId = asset.parentAssetId,
                            bgUrl = asset.cover ?: "",
                        )

                        else -> QuickFilter.Undefined(
                            id = asset.id,
                            displayName = asset.name,
                            chipsTitle = asset.slug,
                            imageUrl = asset.posterUrl ?: "",
                            description = asset.plot,
                        )
                    }
                    // ageRestriction is read as a ContentGroup.Type constant name. A null value,
                    // or a string that valueOf rejects (the exception is caught by runCatching),
                    // falls back to COMPILATIONS. Matching is case-sensitive, so "COMPILATIONS"
                    // parses while "compilations" falls back.
                    val compilationAgeRating = asset.ageRestriction
                        ?.let { runCatching { ContentGroup.Type.valueOf(it) }.getOrNull() }
                        ?: ContentGroup.Type.COMPILATIONS

                    // The aspect ratio comes from the group, not the asset, so every compilation
                    // in one group shares it.
                    CompilationGridPreview(
                        filter = filter,
                        compilationAspectRatio = contentGroup.imageAspectRatio,
                        contentGroupType = compilationAgeRating,
                        contentGroupId = contentGroup.uuid,
                        id = asset.id,
                        providerName = asset.providerName,
                    )
                }

                else -> null
            }

            // Kept items stay in the same order as their assets in the input list.
            if (item != null) items.add(item)
        }

        // Every input group gets an entry, even when all its assets were skipped and the list is
        // empty.
        result[contentGroup] = items
    }

    return result
}
}

/**
 * Being an extension on a nullable receiver, it can be called directly on asset.imagePool without
 * a null check at the call site.
 */
fun ImagePool?.toImageEntities(): List<ImageEntity> {
    // A missing pool yields no images instead of failing.
    if (this == null) return emptyList()

    // listOfNotNull drops each size whose URL is null and keeps the rest in this fixed order. The
    // 16_9_M entry uses medium, or promoMedium16to9 when medium is null.
    return listOfNotNull(
        small?.let { ImageEntity(it, "16_9_S") },
        small2To3?.let { ImageEntity(it, "2_3_S") },
        (medium ?: promoMedium16to9)?.let { ImageEntity(it, "16_9_M") },
        medium2To3?.let { ImageEntity(it, "2_3_M") },
        large?.let { ImageEntity(it, "16_9_XL") },
        large31?.let { ImageEntity(it, "3_1_L") },
        large2To3?.let { ImageEntity(it, "2_3_L") },

        promoMedium16to9?.let { ImageEntity(it, "3_1_M") },
        promoLarge16to9?.let { ImageEntity(it, "3_1_XL") },
        promoExtraLarge16to9?.let { ImageEntity(it, "2_3_XL") },
    )
}
