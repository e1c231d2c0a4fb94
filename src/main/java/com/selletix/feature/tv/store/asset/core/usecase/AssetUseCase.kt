/*
 * Turns the preview items shown in each content group into AssetEntity rows and hands them to the
 * storage repository, one content group at a time. saveContentGroupAssets first builds the whole
 * group-to-entities map in memory, picking a field mapping by the concrete preview class, and only
 * then starts writing. Previews of a kind it does not recognise are dropped rather than stored.
 * The repository is the only state the class holds, and each group is written through
 * replaceContentGroupAssets, keyed by the group's uuid.
 */
package com.selletix.feature.tv.store.asset.core.usecase

import app.asset.AssetEntity
import app.imagemapping.AssetImageMapper
import com.lordeLio.dto.ImageEntity
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewExpanded
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CompilationGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview
import com.selletix.storage.tv.asset.api.model.AssetEntityType
import com.selletix.storage.tv.asset.core.repository.AssetStorageRepositoryImpl as ContentGroupAssetStorage
import com.ixdezo.android.domain.model.asset.event.Participant
import com.ixdezo.android.domain.model.asset.series.LastViewed
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.filter.QuickFilter
import oneplusone.ui.tv.galrevia.recycler.preview.event.EventType
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

/**
 * Only the repository is held, and both constructors end up here, so every instance writes through
 * the ContentGroupAssetStorage it was given.
 */
class AssetUseCase internal constructor(
    private val repository: ContentGroupAssetStorage,
) {

    /**
     * An empty content map writes nothing. A group whose previews all fall to the else branch
     * still reaches the repository with an empty list, because only previews are filtered out,
     * never groups.
     */
    suspend fun saveContentGroupAssets(contentMap: Map<ContentGroup, List<WidgetPreviewExpanded>>) {
        // Each branch builds a new AssetImageMapper for each preview. Several rich fields
        // (content, ratingInfo, playInfo) are stored as their toString text, so the stored value
        // is whatever those types print. For channel and popular previews, image lists are
        // narrowed with filterIsInstance, so any element that is not an ImageEntity is left out of
        // imagePool. A null channelLogo on CalveVioPreview becomes an empty string.
        val assetsMap = contentMap.map { (contentGroup, previews) ->
            val assets = previews.mapNotNull { preview ->
                when (preview) {
                    is CalveVioPreview -> AssetEntity(
                        uuid = preview.id,
                        entityType = preview.assetType.toAssetEntityType(),
                        name = preview.title,
                        providerName = preview.providerName,
                        providerLogo = preview.channelLogo.orEmpty(),
                        isPurchased = preview.purchased,
                        imagePool = AssetImageMapper().mapImages(preview.images),
                        plot = preview.plot,
                        description = preview.content.toString(),
                        shortDescription = preview.ratingInfo.toString(),
                        durationSec = preview.duration,
                        lastLocationSec = preview.lastLocation,
                        isProtected = preview.pinProtected,
                        ageRating = preview.ageRating,
                        preroll = preview.playInfo.toString(),
                        watched = preview.watched,
                        availability = preview.availability,
                        availabilityColor = preview.availabilityColor,
                    )

                    is ChannelBasePreview.ChannelPreview -> AssetEntity(
                        uuid = preview.id,
                        entityType = AssetEntityType.CHANNEL,
                        name = preview.channelName,
                        providerName = preview.providerName,
                        providerLogo = preview.logo,
                        isPurchased = preview.purchased,
                        imagePool = AssetImageMapper().mapImages(preview.backgroundImages.filterIsInstance<ImageEntity>()),
                        number = preview.number,
                        currentProgram = preview.program.title,
                        currentProgramStart = preview.program.start,
                        currentProgramFinish = preview.program.finish,
                        channelType = preview.channelType,
                        availability = preview.availability,
                        availabilityColor = preview.availabilityColor
                    )

                    is PopularCalveVioPreview -> AssetEntity(
                        uuid = preview.id,
                        entityType = AssetEntityType.POPULAR_MOVIE,
                        name = preview.title,
                        providerName = preview.providerName,
                        providerLogo = preview.channelLogo,
                        isPurchased = preview.purchased,
                        imagePool = AssetImageMapper().mapImages(preview.images.filterIsInstance<ImageEntity>()),
                        plot = preview.plot,
                        description = preview.content.toString(),
                        shortDescription = preview.ratingInfo.toString(),
                        durationSec = preview.duration,
                        lastLocationSec = preview.lastLocation,
                        ageRating = preview.ageRating,
                        preroll = preview.playInfo.toString(),
                        watched = preview.watched,
                        availability = preview.availability,
                        availabilityColor = preview.availabilityColor,
                    )

                    is SportEventBasePreview.EventLiveOrRecordPreview -> {
                        // Sport events store the event type in providerExternalId, the info title in plot and
                        // the channel name in providerLogo. Readers must use the same column
                        // mapping.
                        AssetEntity(
                            uuid = preview.id,
                            entityType = AssetEntityType.EVENT,
                            name = preview.title,
                            providerName = preview.providerName,
                            providerLogo = preview.channelName,
                            providerExternalId = preview.type,
                            progress = preview.progressOffset,
                            plot = preview.infoTitle,
                            durationSec = preview.duration ?: 0,
                            imageUrl = preview.eventPosterImage,
                            cover = preview.backgroundImage,
                            description = preview.infoDescriptions,
                            accessInfo = preview.assetAccessInfo,
                            eventAiringTimestamp = preview.eventTimesTemp,
                            participants = preview.participant?.map {
                                // A null participant list is stored as an empty list through
                                // orEmpty, and each participant is copied field by field. In the
                                // same entity a null duration is saved as 0 seconds, and the
                                // sealed eventType is flattened to one of four fixed strings, so
                                // EventType.ComingSoon is stored as "ComingSoon".
                                Participant(
                                    id = it.id,
                                    title = it.title,
                                    logoUrl = it.logoUrl,
                                    score = it.score
                                )
                            }.orEmpty(),
                            eventType = when (preview.eventType) {
                                is EventType.Live -> "Live"
                                is EventType.ComingSoon -> "ComingSoon"
                                is EventType.Record -> "Record"
                                is EventType.Unknown -> "Unknown"
                            },
                            availability = preview.paymentAvailabilityText,
                            availabilityColor = preview.availabilityColor,
                        )
                    }

                    is SportEventBasePreview.RedirectToPreview -> {
                        // Redirect previews fill only identity, text and image columns. The
                        // content group they lead to goes into parentAssetId, and logo,
                        // availability and playback fields are not set here.
                        AssetEntity(
                            uuid = preview.id,
                            entityType = AssetEntityType.REDIRECT,
                            name = preview.title,
                            providerName = preview.providerName,
                            providerExternalId = preview.type,
                            plot = preview.infoDescription,
                            description = preview.description,
                            cover = preview.backgroundUrl,
                            imageUrl = preview.backdropInfoImage,
                            parentAssetId = preview.contentGroupId,
                        )
                    }

                    is CompilationGridPreview -> {
                        // The filter is read once and drives three separate when blocks below: one
                        // for cover, one for parentAssetId and one for filterType.
                        val filter = preview.filter

                        // Only ContentGroup and ContentArea filters carry a background. A Link or
                        // Predefined.Buy filter, for example, yields an empty cover string.
                        val backgroundImageUrl = when (filter) {
                            is QuickFilter.ContentGroup -> {
                                filter.bgUrl
                            }

                            is QuickFilter.ContentArea -> {
                                filter.bgUrl
                            }

                            else -> ""
                        }

                        // For a ContentArea filter, the area id is stored in the parentAssetId
                        // column. Other filter kinds store an empty string.
                        val contentGroupId = when (filter) {
                            is QuickFilter.ContentGroup -> {
                                // A ContentGroup filter puts its assetId into parentAssetId, so
                                // that column holds either a group asset id or an area id,
                                // depending on filterType.
                                filter.assetId
                            }

                            is QuickFilter.ContentArea -> {
                                filter.areaId
                            }

                            else -> ""
                        }

                        // filterType keeps only the ContentGroup and ContentArea names and maps
                        // every other kind to "Undefined". The when lists each kind, so a new
                        // QuickFilter subtype stops compilation until it is placed here.
                        AssetEntity(
                            uuid = preview.id,
                            entityType = AssetEntityType.COMPILATION,
                            name = filter.displayName,
                            providerName = preview.providerName,
                            posterUrl = filter.imageUrl,
                            plot = filter.description,
                            slug = filter.chipsTitle,
                            filterType = when (filter) {
                                is QuickFilter.ContentGroup -> "ContentGroup"
                                is QuickFilter.ContentArea -> "ContentArea"
                                is QuickFilter.Link,
                                is QuickFilter.Predefined.Buy,
                                is QuickFilter.Predefined.Downloadable,
                                is QuickFilter.Predefined.Purchased,
                                is QuickFilter.Predefined.Subscription,
                                is QuickFilter.Undefined -> "Undefined"
                            },
                            ageRestriction = preview.contentGroupType.name,
                            parentAssetId = contentGroupId,
                            cover = backgroundImageUrl
                        )
                    }

                    else -> null
                }
            }

            // Keys come from the input map, so toMap keeps exactly one entity list per content
            // group.
            contentGroup to assets
        }.toMap()

        // Writes start only after every group's entities are built. Groups are replaced one after
        // another in the map's iteration order. If a repository call throws, the exception leaves
        // forEach and later groups are not written, while the calls for earlier groups have
        // already run.
        assetsMap.forEach { entry ->
            repository.replaceContentGroupAssets(entry.key.uuid, entry.value)

        }
    }


    // The image mapper is not kept; images are mapped through AssetImageMapper directly.
    internal constructor(imageMapper: AssetImageMapper, repository: ContentGroupAssetStorage) : this(repository)
}
