/*
 * Packs several unrelated callbacks into one Function1, where an integer branch picks the
 * behaviour, three captured values are cast to what that branch expects and the call argument
 * supplies the rest. Branches 0 and 2 turn a show's episode list into episode details, branch 1
 * extends a text selection on a pointer change, branch 3 clamps a running animation to its bounds,
 * and branch 4 writes a channel's current program through a database connection. Any other branch
 * shows the details of a chosen episode in the view model. The branches share no state beyond the
 * captured values, and a value of the wrong type fails with a ClassCastException at the cast.
 */
package app.subscription4

import androidx.compose.animation.core.BoundedAnimatable
import androidx.compose.animation.core.updateState
import androidx.compose.foundation.text.selection.FieldSelectionController
import animation.AnimationScope
import animation.AnimationState
import app.asset2.sortedDistinct
import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.assets.TvEpisode
import com.lordeLio.dto.assets.TvShow
import com.lordeLio.dto.assets.mapper.toDomain
import com.google.android.gms.internal.measurement.TextSelectionObserver
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.LastViewed
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix
import com.selletix.presentation.tv.playback.api.model.vod.VodAdditional
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.model.asset.info.AssetAdditionalInfo
import com.ixdezo.android.domain.model.play.enums.StreamType
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsViewModel
import app.subscription4.ContentAreaClickHandler
import androidx.sqlite.SQLiteConnection as DatabaseConnection
import kotlin.jvm.internal.Ref
import pointer.PointerChange
import io.reactivex.Single as ResultSingle
import androidx.compose.runtime.snapshots.SnapshotMutableState
import textselection.SelectionMode
import com.lordeLio.dto.assets.LastViewed as LastViewedDto

/**
 * The meaning of first, second and third depends on branch, so a caller must pass them in the
 * order and with the types its branch casts to.
 */
class AssetDetailsCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val branch: Int,
) : Function1<Any?, Any?> {
    /**
     * The return type differs by branch: a Single for 0, a details object for 2, and Unit for the
     * rest.
     */
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val creator = first as ContentGroupVodAllOnboardingPreviewCreator
            val show = second as TvShow
            val info = third as AssetAdditionalInfo
            val episodes = p1 as List<TvEpisode>

            // Only the head of the list is used, so a longer list gives the same result as its
            // first element alone.
            val episode = episodes.firstOrNull()
            if (episode == null) {
                // An empty list becomes an error Single instead of an exception, so the failure
                // reaches the subscriber's error path.
                ResultSingle.error(General.ServerError(0))
            } else {
                ResultSingle.just(creator.mapper.mapTvEpisodeDetails(show, episode, info))
            }
        }
        1 -> {
            val observer = first as TextSelectionObserver
            val adjustment = second as SelectionMode
            val consumed = third as Ref.BooleanRef
            val change = p1 as PointerChange
            val position = change.position
            // The cast fails for any other manager type, before any selection work is done.
            val manager = observer.manager as FieldSelectionController

            var modified = false
            // The selection moves only when the manager is enabled, the text isn't empty and a
            // layout result exists, because the position can't be placed without a layout.
            if (manager.enabled) {
                if (manager.value.annotatedString.text.length != 0) {
                    val state = manager.state
                    if (state != null && state.layoutResult != null) {
                        observer.updateSelection(manager.value, position, false, adjustment)
                        modified = true
                    }
                }
            }
            // The change is consumed and the shared flag set only when the selection actually
            // moved, so other handlers still see unhandled changes.
            if (modified) {
                change.consume()
                consumed.element = true
            }
            Unit
        }
        2 -> {
            val clickHandler = first as ContentAreaClickHandler
            val show = second as TvShow
            val info = third as AssetAdditionalInfo
            val episodes = p1 as List<TvEpisode>

            val mapper = clickHandler.mapper
            // With several episodes the second one is taken when the show's last position is zero
            // or the first episode has been watched up to its closing credits
            val selectedEpisode: TvEpisode? = when {
                episodes.isEmpty() -> null
                episodes.size == 1 -> episodes[0]
                else -> {
                    val firstEpisode = episodes[0]
                    // For example, with a show position of 300, a first episode whose credits
                    // start at 1500 and whose position is 1400, the first episode is picked; at
                    // 1600 the second is picked. A credits start of 0 or less always keeps the
                    // first episode while the show position isn't zero.
                    if (show.lastViewed.lastLocation != 0 &&
                        (firstEpisode.closingCreditsStart <= 0 ||
                            firstEpisode.lastLocation < firstEpisode.closingCreditsStart)
                    ) {
                        episodes[0]
                    } else {
                        episodes[1]
                    }
                }
            }

            // With no episodes, details are built from the show itself, with defaults of 0 or
            // empty strings for any missing last-viewed fields.
            if (selectedEpisode == null) {
                with(show) {
                    // Audio tracks fall back to the languages in the additional info, trailers
                    // keep only streams of type Trailer, and fast forwarding defaults to enabled
                    // when unset.
                    SelsaLix(
                        id = id,
                        providerName = providerName.orEmpty(),
                        name = name,
                        plot = plot,
                        shortPlot = shortPlot.orEmpty(),
                        providerExternalId = providerExternalId.orEmpty(),
                        releaseYear = releaseYear,
                        images = mapper.imagePoolMapper.mapToImageEntity(this),
                        parentalRating = parentalRating,
                        ratings = ratings,
                        assetType = type,
                        purchased = purchased,
                        duration = lastViewed.episodeDuration ?: 0,
                        avgDuration = avgDuration,
                        genres = genres,
                        isDrmRequired = getIsDrmRequired(),
                        lastViewed = LastViewed(
                            lastViewed.assetId.orEmpty(),
                            providerExternalId.orEmpty(),
                            AssetType.TvEpisode,
                            lastViewed.episodeName.orEmpty(),
                            lastViewed.episodeDuration ?: 0,
                            lastViewed.episodeNumber ?: 0,
                            lastViewed.lastLocation ?: 0,
                            lastViewed.seasonNumber ?: 0,
                        ),
                        paymentLabel = mapper.paymentLabelMapper.mapSingle(paymentLabel),
                        minimalPriceProduct = minimalPriceProduct?.let(mapper.minimalPriceMapper::mapSingle),
                        seriesId = id,
                        audioTracks = localizedAudioTracks ?: info.audioLocalizations?.map { it.language },
                        subtitles = localizedSubtitles?.map { it.localizedLanguage },
                        audioLocalizations = info.audioLocalizations ?: emptyList(),
                        isProtected = isProtected,
                        purchaseState = mapper.purchaseState(purchased),
                        isLive = false,
                        programId = null,
                        lastLocation = lastViewed.lastLocation ?: 0,
                        closingCreditsStart = closingCreditsStart,
                        inWatchlist = isInWatchlist,
                        liked = isLiked,
                        likesCount = likesCount,
                        disliked = isDisliked,
                        dislikeCount = dislikeCount,
                        fastForwardingEnabled = fastForwardingCatchUpEnabled ?: true,
                        notRecommended = notRecommended() ?: false,
                        countryOrigin = countryOrigin?.filterNotNull() ?: emptyList(),
                        downloadable = isDownloadable,
                        introEnd = introEnd ?: 0,
                        trailers = streams.filterNotNull().filter { stream ->
                            stream.type == StreamType.Trailer
                        },
                        paymentPackages = (assetPaymentPackages ?: emptyList()).map { it.toDomain() },
                        seasons = seasons,
                        crew = crew.sortedDistinct(),
                        seasonNumber = lastViewed.seasonNumber ?: 0,
                        episodeNumber = lastViewed.episodeNumber ?: 0,
                        watched = isWatched,
                    )
                }
            } else {
                // The show's last-viewed record is rewritten only when it names both an episode
                // and a season; otherwise the show is passed on unchanged.
                if (show.lastViewed.episodeNumber != 0 && show.lastViewed.seasonNumber != 0) {
                    if (show.lastViewed.episodeNumber != selectedEpisode.episodeNumber) {
                        // A different episode from the last-viewed one starts from 0; this runs
                        // before the record below is built, so the record also carries 0.
                        selectedEpisode.lastLocation = 0
                    }
                    // This replaces the record on the caller's show object, so the change outlives
                    // this call.
                    show.lastViewed = LastViewedDto(
                        selectedEpisode.id,
                        selectedEpisode.duration,
                        episodeNumber = selectedEpisode.episodeNumber,
                        lastLocation = selectedEpisode.lastLocation,
                        seasonNumber = selectedEpisode.seasonNumber,
                    )
                }
                mapper.mapTvEpisodeDetails(show, selectedEpisode, info)
            }
        }
        3 -> {
            val animatable = first as BoundedAnimatable
            val endState = second as AnimationState
            val clampingNeeded = third as Ref.BooleanRef
            val scope = p1 as AnimationScope

            // The scope is brought up to date with the animatable first, so the value read next
            // reflects the latest frame.
            scope.updateState(animatable.internalState)
            val valueState = scope.valueState as SnapshotMutableState
            val settledOffset = valueState.value
            val newOffset = animatable.clampToBounds(settledOffset)
            // For instance, if clampToBounds turns 120 into 100, both the animatable and the end
            // state take 100 and the animation stops there; a value already in bounds leaves
            // everything running.
            if (newOffset != settledOffset) {
                (animatable.internalState.valueState as SnapshotMutableState).value = newOffset
                (endState.valueState as SnapshotMutableState).value = newOffset
                scope.cancelAnimation()
                // The flag tells the caller that the animation ended at a bound and was not
                // settled normally.
                clampingNeeded.element = true
            }
            Unit
        }
        4 -> {
            val currentProgram = first as String?
            val programFinish = second as Long?
            val uuid = third as String
            val connection = p1 as DatabaseConnection
            val statement = connection.prepare(
                "UPDATE live_channel SET current_program =?, program_finish =? WHERE uuid =?",
            )
            // Parameter indexes start at 1 and follow the placeholders in the SQL text: program,
            // finish time, then uuid.
            try {
                if (currentProgram == null) {
                    // A missing program is stored as SQL NULL, not as an empty string.
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, currentProgram)
                }
                statement.bindLong(2, programFinish)
                statement.bindText(3, uuid)
                // Only rows whose uuid matches are changed; when none match, step still completes
                // and nothing is updated.
                statement.step()
            } finally {
                // Closing in finally releases the statement even when binding or step throws.
                statement.close()
            }
            Unit
        }
        else -> {
            val model = first as AssetDetailsViewModel
            val additional = second as VodAdditional
            val details = third as SelsaLix
            val episodeList = p1 as List<TvEpisode>

            // Only the episodes of the currently selected season are indexed.
            val episodes = model.episodesOfSeason(model.selectedSeasonId, episodeList)
            val index = additional.episodeIndex
            // An index one past the end points to the last episode
            val position = if (index == episodes.size) index - 1 else index
            // Any index still out of range, such as -1 or 7 with 5 episodes, gives null here
            // instead of throwing, and then nothing further happens.
            val episode = runCatching { episodes[position] }.getOrNull()
            if (episode != null) {
                val viewed = details.lastViewedFor(episode)
                // The copy takes duration, season and episode numbers from the chosen episode and
                // turns off autoplay, so the details don't start playback.
                val updated = details.copy(
                    duration = episode.duration,
                    lastViewed = viewed,
                    source = additional.source,
                    autoPlay = false,
                    seasonNumber = episode.seasonNumber,
                    episodeNumber = episode.episodeNumber,
                )
                // The list is refreshed before the details are shown; the flag tells whether the
                // details' own season is the selected one.
                model.updateEpisodeList(details.showId, episodes, details.seasonId == model.selectedSeasonId)
                model.showEpisodeDetails(updated, additional)
            }
            Unit
        }
    }
}
