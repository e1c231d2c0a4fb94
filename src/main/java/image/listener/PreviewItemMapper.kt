/*
 * Converts a widget preview into the grid info model for that kind of item, choosing the model by
 * the preview's runtime type in a single when expression. Each branch copies a few fields from the
 * preview, turning content, rating and short-info objects into text with toString and program
 * start and finish into formatted time strings. A preview that matches no branch becomes the
 * LoadingPlaceholder object.
 */
package image.listener

import app.grid.info.AssetGridInfo
import app.grid.info.AssetGridInfoForAutoPlayNextMovie as AutoPlayNextMovieGridInfo
import app.grid.info.CastAndCrewGridInfo
import app.grid.info.CGAllItemGridInfo as CgAllItemGridInfo
import app.grid.info.CompilationGridInfo
import app.grid.info.ContentGroupOnboardingGridItem
import app.grid.info.EpisodeGridInfo
import app.grid.info.EventLiveOrRecordInfoItem
import app.grid.info.GridInfo
import app.grid.info.LoadingPlaceholder
import app.grid.info.MenuItemGridInfo
import app.grid.info.PlayerChannelGridInfo
import app.grid.info.PlayerChannelInfo
import app.grid.info.PlayerProgramInfo
import app.grid.info.RedirectToInfoItem
import app.grid.info.SeasonGridInfo
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CastAndCrewGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CompilationGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ContentGroupAllBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.GridAssetInfo
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SeasonGridPreview
import app.time.TimeFormatter
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

object PreviewItemMapper {
    @JvmStatic
    fun toItem(item: WidgetPreview): GridInfo {
        return with(item) {
            // When takes the first branch whose type matches, so order matters: the onboarding
            // branch sits above ContentGroupAllBasePreview and PopularCalveVioPreview above
            // CalveVioPreview, and an object matching both of a pair gets the upper branch's
            // model. MenuPreview and ContentPreview both yield MenuItemGridInfo with only the menu
            // item info carried over. EvenAllPreview shares CgAllItemGridInfo with the
            // content-group branch. A null onboarding group description falls back to an empty
            // string.
            when (this) {
                is HorizontalMenuPreview.MenuPreview -> MenuItemGridInfo(
                    menuItemInfo = this.menuItemInfo
                )

                is HorizontalMenuPreview.ContentPreview -> MenuItemGridInfo(
                    menuItemInfo = this.menuItemInfo
                )

                // the same program info is used for both the current and the next program
                is ChannelBasePreview.ChannelPreview -> PlayerProgramInfo(
                    startTime = TimeFormatter.format(null, program.start),
                    endTime = TimeFormatter.format(null, program.finish),
                    name = id
                ).let {
                    // Both the current and next slots receive the same PlayerProgramInfo instance,
                    // whose name is the channel id and not a program title; both times go through
                    // TimeFormatter.format with a null first argument.
                    PlayerChannelGridInfo(
                        channelInfo = PlayerChannelInfo(
                            currentProgram = it,
                            nextProgram = it
                        )
                    )
                }

                is CompilationGridPreview -> CompilationGridInfo(
                    compilationTitle = this.filter.displayName
                )

                is ContentGroupAllBasePreview.ContentGroupVodAllOnboardingPreview -> ContentGroupOnboardingGridItem(
                    contentGroupOnboardingDescription = this.onboardingData.groupDescription ?: "",
                )

                is ContentGroupAllBasePreview -> CgAllItemGridInfo(
                    title = this.info.title,
                    description = info.description
                )

                is SportEventBasePreview.EvenAllPreview -> CgAllItemGridInfo(
                    title = this.info.title,
                    description = this.info.description
                )

                is PopularCalveVioPreview -> AssetGridInfo(
                    assetInfo = GridAssetInfo(
                        title = title,
                        baseInfo = content.toString(),
                        playInfo = playInfo,
                        description = plot,
                        ratingInfo = ratingInfo.toString(),
                        ageRating = ageRating
                    )
                )

                is CastAndCrewGridPreview -> CastAndCrewGridInfo(
                    actorName = crew.name,
                    actorShortInfo = shortInfo.toString()
                )

                is SeasonGridPreview -> itemInfo.let {
                    // The season number, the viewed episode (written into episodeNumber) and the
                    // play info all come from the preview's itemInfo.
                    SeasonGridInfo(
                        seasonNumber = it.seasonNumber,
                        episodeNumber = it.viewedEpisode,
                        playInfo = it.playInfo
                    )
                }

                is EpisodeGridBasePreview.EpisodePreview -> EpisodeGridInfo(
                    episodeName = episode.name,
                    playInfo = playInfo
                )

                is SportEventBasePreview.EventLiveOrRecordPreview -> EventLiveOrRecordInfoItem(
                    title = title,
                    description = infoDescriptions,
                    channelName = channelName,
                    eventType = eventType,
                    eventTimesTemp = eventTimesTemp
                )

                is SportEventBasePreview.RedirectToPreview -> RedirectToInfoItem(
                    title = title,
                    descriptions = infoDescription
                )

                is CalveVioPreview -> if (expanded) {
                    // Expanded previews get the auto-play-next-movie model, whose base info is
                    // built from contentForAutoPlayNextMovie instead of content; every other field
                    // matches the collapsed branch.
                    AutoPlayNextMovieGridInfo(
                        assetInfo = GridAssetInfo(
                            title = title,
                            baseInfo = contentForAutoPlayNextMovie.toString(),
                            playInfo = playInfo,
                            description = plot,
                            ratingInfo = ratingInfo.toString(),
                            ageRating = ageRating
                        )
                    )
                } else {
                    // Collapsed previews build the same AssetGridInfo as the
                    // PopularCalveVioPreview branch, field for field.
                    AssetGridInfo(
                        assetInfo = GridAssetInfo(
                            title = title,
                            baseInfo = content.toString(),
                            playInfo = playInfo,
                            description = plot,
                            ratingInfo = ratingInfo.toString(),
                            ageRating = ageRating
                        )
                    )
                }

                else -> LoadingPlaceholder
            }
        }
    }
}
