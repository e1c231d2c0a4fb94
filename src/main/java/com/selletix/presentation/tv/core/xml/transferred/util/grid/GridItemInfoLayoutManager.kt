/*
 * Shows a details panel for the focused grid item inside a container that holds one view stub per
 * kind of item info. showInfoView hides every child of that container, picks a stub from the
 * runtime type of the GridInfo, inflates it on first use and caches the resulting binding under
 * the stub's name. On later calls it refills the cached binding and, if that view is no longer
 * attached to a window, moves it into the current container. The manager observes the lifecycle of
 * the fragment owning the container, and onDestroy drops the container binding and every cached
 * binding, so the next call binds and inflates again.
 */
package com.selletix.presentation.tv.core.xml.transferred.util.grid

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.internal.measurement.setBaseInfo
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.core.objects.SpannableBuilder

import app.tvplatform.ViewUtils
import kotlin.text.isBlank as isEmptyOrBlank
import app.binding.GridItemInfoStubsBinding
import app.binding.MenuDescriptionBinding
import app.binding.CompilationInfoBinding
import app.binding.AssetInfoBinding
import app.binding.CastInfoBinding
import app.binding.SeasonInfoBinding
import app.binding.EpisodeInfoBinding
import app.binding.TitledMenuBinding
import app.binding.OnboardingInfoBinding
import app.binding.PlayerChannelInfoBinding
import app.ui.binding4.EventLiveOrRecordViewHolder
import app.ui.binding4.DualLineItemBinding
import app.grid.info.AssetGridInfo
import app.grid.info.AssetGridInfoForAutoPlayNextMovie as AutoPlayNextMovieGridInfo
import app.grid.info.CGAllItemGridInfo as CgAllItemGridInfo
import app.grid.info.CastAndCrewGridInfo
import app.grid.info.CompilationGridInfo
import app.grid.info.ContentGroupOnboardingGridItem
import app.grid.info.NoOpInfo
import app.grid.info.EpisodeGridInfo
import app.grid.info.EventLiveOrRecordInfoItem
import app.grid.info.MenuItemGridInfo
import app.grid.info.PlayerChannelGridInfo
import app.grid.info.RedirectToInfoItem
import app.grid.info.SeasonGridInfo
import app.grid.info.LoadingPlaceholder
import app.grid.info.GridInfo
import dates.DateFormatter

import oneplusone.ui.tv.galrevia.recycler.preview.event.EventType

import java.util.Locale

/**
 * Keeps state across calls: the container binding and the cache of inflated info bindings. One
 * instance serves one container at a time, and the lifecycle callback resets both.
 */
class GridItemInfoLayoutManager : DefaultLifecycleObserver {

    /**
     * The stubs container from the most recent showInfoView call. It is null before the first call
     * and after onDestroy, and it is rebound whenever a different container view is passed in.
     */
    private var binding: GridItemInfoStubsBinding? = null

    // Bindings of already inflated info layouts, keyed by the name of their stub
    internal val inflatedViews: MutableMap<String, Any> = mutableMapOf()


    /**
     * Fills and reveals the info layout that matches the runtime type of info, and returns without
     * showing anything for LoadingPlaceholder and NoOpInfo. Each branch follows the same path:
     * look up the cached binding by stub name; if it is absent, set an inflate listener that
     * binds, caches and fills the new view, then inflate the stub; otherwise reattach the cached
     * view if needed and refill it in place.
     */
    fun showInfoView(info: GridInfo, viewContainer: ViewGroup) {
        // viewContainer must sit inside a fragment's view hierarchy, or findFragment throws. The
        // manager registers on that fragment's lifecycle so that onDestroy can clear references to
        // its views.
        val fragment = FragmentManager.findFragment<Fragment>(viewContainer)
        fragment.lifecycle.addObserver(this)

        // Binding again only when the container object changes keeps the same
        // GridItemInfoStubsBinding across calls for one container. A new container gets a fresh
        // binding, while inflatedViews still holds views from the previous one.
        if (viewContainer != binding?.root) {
            binding = GridItemInfoStubsBinding.bind(viewContainer)
        }
        // The let runs only when a binding exists, which after the assignment above is always the
        // case for the current container.
        binding?.let {
            // Every direct child of the container, whether a stub or an already inflated layout,
            // is passed to ViewUtils.setVisible with false first. The branch chosen below then
            // makes only its own layout visible, so panels from earlier items do not stay on
            // screen.
            for (i in 0 until it.root.childCount) {
                ViewUtils.setVisible(it.root.getChildAt(i) ?: throw IndexOutOfBoundsException(), false)
            }

            when (info) {
                // LoadingPlaceholder is matched by equality rather than by type, so it works as a
                // single object here. Returning right after the loop leaves every child in the
                // state the loop set.
                LoadingPlaceholder -> return
                is NoOpInfo -> return

                is AssetGridInfo -> {
                    // The key string matches the stub's name in the container binding. It is the
                    // cache key for this layout in inflatedViews.
                    val id = "gridItemAssetInfo"

                    // The safe cast gives null both when nothing is cached under the key and when
                    // the key holds a binding of another type. Either case leads to the inflate
                    // path.
                    val binding = inflatedViews[id] as? AssetInfoBinding
                    if (binding == null) {
                        // The listener must be set before inflate(), because ViewStub calls it
                        // with the newly inflated view during inflate(). A ViewStub can be
                        // inflated only once, so later calls for this layout must take the cached
                        // branch.
                        it.gridItemAssetInfo.setOnInflateListener { _, inflated ->
                            val to = AssetInfoBinding.bind(inflated)
                            inflatedViews[id] = to
                            val assetInfo = info.assetInfo
                            val infoViews = to.info
                            val baseInfoView = infoViews.assetBaseInfo
                            val ratingInfoView = infoViews.assetRatingInfo
                            // baseInfo goes into a view that is then made non-focusable, so focus
                            // stays on the grid item rather than on this text.
                            baseInfoView.setBaseInfo(assetInfo.baseInfo)
                            baseInfoView.isFocusable = false

                            ratingInfoView.setBaseInfo(assetInfo.ratingInfo)
                            // The rating text and the IMDb image depend on the same test. An empty
                            // ratingInfo hides both, and a non-empty one shows both.
                            ViewUtils.setVisible(ratingInfoView, assetInfo.ratingInfo.isNotEmpty())
                            ViewUtils.setVisible(infoViews.imdbImage, assetInfo.ratingInfo.isNotEmpty())

                            to.name.text = assetInfo.title
                            to.description.text = assetInfo.description
                            // Only the second play-info view is toggled by the age rating. The
                            // first view still receives the age-rating text, even when it is
                            // empty, and the third always receives playInfo.
                            ViewUtils.setVisible(to.playInfo.secondView as LinearLayout, assetInfo.ageRating.isNotEmpty())
                            (to.playInfo.firstView as TextView).text = assetInfo.ageRating
                            (to.playInfo.thirdView as TextView).text = assetInfo.playInfo
                            // The layout is made visible last, after all its fields have been
                            // filled.
                            to.layout.visibility = View.VISIBLE
                        }
                        it.gridItemAssetInfo.inflate()
                    } else {
                        // binding2 is the nested asset-info block, which holds the base-info view,
                        // the rating view and the IMDb image.
                        val binding2 = binding.info
                        val baseInfoView = binding2.assetBaseInfo
                        val ratingInfoView = binding2.assetRatingInfo
                        // A cached view that is not attached to a window was inflated into a
                        // container that has since been replaced or detached. It is removed from
                        // its old parent and added to the current container so that it can be
                        // shown again.
                        if (!binding.root.isAttachedToWindow) {
                            (binding.root.parent as ViewGroup).removeView(binding.root)
                            this@GridItemInfoLayoutManager.binding?.root?.addView(binding.root)
                        }
                        // The cached branch sets the same fields as the inflate listener above, so
                        // the panel looks the same whether it was just inflated or reused.
                        binding.name.text = info.assetInfo.title
                        baseInfoView.setBaseInfo(info.assetInfo.baseInfo)
                        baseInfoView.isFocusable = false

                        ratingInfoView.setBaseInfo(info.assetInfo.ratingInfo)
                        ViewUtils.setVisible(ratingInfoView, info.assetInfo.ratingInfo.isNotEmpty())
                        ViewUtils.setVisible(binding2.imdbImage, info.assetInfo.ratingInfo.isNotEmpty())

                        binding.description.text = info.assetInfo.description
                        ViewUtils.setVisible(
                            binding.playInfo.secondView as LinearLayout,
                            info.assetInfo.ageRating.isNotEmpty()
                        )
                        (binding.playInfo.firstView as TextView).text = info.assetInfo.ageRating
                        (binding.playInfo.thirdView as TextView).text = info.assetInfo.playInfo
                        binding.layout.visibility = View.VISIBLE
                    }
                }

                is CgAllItemGridInfo -> {
                    // This key is shared with the MenuItemGridInfo branch. Both item kinds
                    // therefore reuse one MenuDescriptionBinding, and whichever branch runs last
                    // overwrites the title and subtitle.
                    val id = "gridItemMenuInfo"
                    val binding = inflatedViews[id] as? MenuDescriptionBinding
                    if (binding == null) {
                        it.gridItemMenuInfo.setOnInflateListener { _, inflated ->
                            val to = MenuDescriptionBinding.bind(inflated)
                            inflatedViews[id] = to
                            to.title.text = info.title
                            to.subtitle.text = info.description
                            to.container.visibility = View.VISIBLE
                        }
                        it.gridItemMenuInfo.inflate()
                    } else {
                        if (!binding.root.isAttachedToWindow) {
                            (binding.root.parent as ViewGroup).removeView(binding.root)
                            this@GridItemInfoLayoutManager.binding?.root?.addView(binding.root)
                        }
                        binding.title.text = info.title
                        binding.subtitle.text = info.description
                        binding.container.visibility = View.VISIBLE
                    }
                }

                is CastAndCrewGridInfo -> {
                    // Cast and crew items show the actor name and a short info line through
                    // setBaseInfo.
                    val id = "gridItemCastCrewInfo"
                    val binding = inflatedViews[id] as? CastInfoBinding
                    if (binding == null) {
                        it.gridItemCastCrewInfo.setOnInflateListener { _, inflated ->
                            val to = CastInfoBinding.bind(inflated)
                            inflatedViews[id] = to
                            to.actorName.text = info.actorName
                            to.actorShortInfo.setBaseInfo(info.actorShortInfo)
                            to.container.visibility = View.VISIBLE
                        }
                        it.gridItemCastCrewInfo.inflate()
                    } else {
                        if (!binding.root.isAttachedToWindow) {
                            (binding.root.parent as ViewGroup).removeView(binding.root)
                            this@GridItemInfoLayoutManager.binding?.root?.addView(binding.root)
                        }
                        binding.actorName.text = info.actorName
                        binding.actorShortInfo.setBaseInfo(info.actorShortInfo)
                        binding.container.visibility = View.VISIBLE
                    }
                }

                is CompilationGridInfo -> {
                    // Compilation items fill only a title.
                    val id = "gridItemCompilationInfo"
                    val binding = inflatedViews[id] as? CompilationInfoBinding
                    if (binding == null) {
                        it.gridItemCompilationInfo.setOnInflateListener { _, inflated ->
                            val to = CompilationInfoBinding.bind(inflated)
                            inflatedViews[id] = to
                            to.title.text = info.compilationTitle
                            to.container.visibility = View.VISIBLE
                        }
                        it.gridItemCompilationInfo.inflate()
                    } else {
                        if (!binding.root.isAttachedToWindow) {
                            (binding.root.parent as ViewGroup).removeView(binding.root)
                            this@GridItemInfoLayoutManager.binding?.root?.addView(binding.root)
                        }
                        binding.title.text = info.compilationTitle
                        binding.container.visibility = View.VISIBLE
                    }


                }

                is SeasonGridInfo -> {
                    // Season items show the season and episode numbers joined by one space.
                    val id = "gridItemSeasonInfo"
                    val binding = inflatedViews[id] as? SeasonInfoBinding
                    if (binding == null) {
                        it.gridItemSeasonInfo.setOnInflateListener { _, inflated ->
                            val to = SeasonInfoBinding.bind(inflated)
                            inflatedViews[id] = to
                            to.seasonText.text = "${info.seasonNumber} ${info.episodeNumber}"
                            to.playInfo.text = info.playInfo
                            to.container.visibility = View.VISIBLE
                        }
                        it.gridItemSeasonInfo.inflate()
                    } else {
                        if (!binding.root.isAttachedToWindow) {
                            (binding.root.parent as ViewGroup).removeView(binding.root)
                            this@GridItemInfoLayoutManager.binding?.root?.addView(binding.root)
                        }
                        binding.seasonText.text =
                            "${info.seasonNumber} ${info.episodeNumber}"
                        binding.playInfo.text = info.playInfo
                        binding.container.visibility = View.VISIBLE
                    }

                }

                is EpisodeGridInfo -> {
                    // Episode items show the episode name and the play info.
                    val id = "gridItemEpisodeInfo"
                    val binding = inflatedViews[id] as? EpisodeInfoBinding
                    if (binding == null) {
                        it.gridItemEpisodeInfo.setOnInflateListener { _, inflated ->
                            val to = EpisodeInfoBinding.bind(inflated)
                            inflatedViews[id] = to
                            to.episodeName.text = info.episodeName
                            to.playInfo.text = info.playInfo
                            to.container.visibility = View.VISIBLE
                        }
                        it.gridItemEpisodeInfo.inflate()
                    } else {
                        if (!binding.root.isAttachedToWindow) {
                            (binding.root.parent as ViewGroup).removeView(binding.root)
                            this@GridItemInfoLayoutManager.binding?.root?.addView(binding.root)
                        }
                        binding.episodeName.text = info.episodeName
                        binding.playInfo.text = info.playInfo
                        binding.container.visibility = View.VISIBLE
                    }
                }

                is MenuItemGridInfo -> {
                    // item is read only in the cached branch. The inflate listener reads the same
                    // menuItemInfo through info, so both paths show the same description.
                    val item = info.menuItemInfo
                    val id = "gridItemMenuInfo"
                    val binding = inflatedViews[id] as? MenuDescriptionBinding
                    if (binding == null) {
                        it.gridItemMenuInfo.setOnInflateListener { _, inflated ->
                            val to = MenuDescriptionBinding.bind(inflated)
                            inflatedViews[id] = to
                            to.title.text = info.menuItemInfo.itemDescription.title
                            to.subtitle.text = info.menuItemInfo.itemDescription.subtitle
                            to.container.visibility = View.VISIBLE
                        }
                        it.gridItemMenuInfo.inflate()
                    } else {
                        if (!binding.root.isAttachedToWindow) {
                            (binding.root.parent as ViewGroup).removeView(binding.root)
                            this@GridItemInfoLayoutManager.binding?.root?.addView(binding.root)
                        }
                        binding.title.text = item.itemDescription.title
                        binding.subtitle.text = item.itemDescription.subtitle
                        binding.container.visibility = View.VISIBLE
                    }
                }

                is AutoPlayNextMovieGridInfo -> {
                    // This key is separate from the plain asset layout. Auto-play-next items are
                    // cached as a TitledMenuBinding, independent of AssetInfoBinding.
                    val id = "gridItemAssetInfoForAutoPlayNextMovie"

                    val binding = inflatedViews[id] as? TitledMenuBinding
                    if (binding == null) {
                        it.gridItemAssetInfoForAutoPlayNextMovie.setOnInflateListener { _, inflated ->
                            val assetBinding = TitledMenuBinding.bind(inflated)
                            inflatedViews[id] = assetBinding
                            val assetInfo = info.assetInfo
                            val assetBase = assetBinding.info
                            val baseInfoView = assetBase.assetBaseInfo
                            val ratingInfoView = assetBase.assetRatingInfo

                            // Unlike the plain asset layout, this one sets no description and no
                            // age-rating or play-info fields, and leaves the base-info view's
                            // focusability unchanged.
                            assetBinding.title.text = assetInfo.title

                            baseInfoView.setBaseInfo(assetInfo.baseInfo)
                            ratingInfoView.setBaseInfo(assetInfo.ratingInfo)
                            // As in the asset branch, the rating view and the IMDb image are shown
                            // only when ratingInfo is not empty.
                            ViewUtils.setVisible(
                                ratingInfoView,
                                assetInfo.ratingInfo.isNotEmpty()
                            )
                            ViewUtils.setVisible(
                                assetBase.imdbImage,
                                assetInfo.ratingInfo.isNotEmpty()
                            )
                            assetBinding.content.visibility = View.VISIBLE
                        }
                        it.gridItemAssetInfoForAutoPlayNextMovie.inflate()
                    } else {
                        // In this branch assetInfo names the nested view block of the binding, not
                        // the item's data. The item data is read through info.assetInfo.
                        val assetInfo = binding.info
                        if (!binding.root.isAttachedToWindow) {
                            (binding.root.parent as ViewGroup).removeView(binding.root)
                            this@GridItemInfoLayoutManager.binding?.root?.addView(binding.root)
                        }
                        binding.title.text = info.assetInfo.title
                        val baseInfoView = assetInfo.assetBaseInfo
                        val ratingInfoView = assetInfo.assetRatingInfo
                        baseInfoView.setBaseInfo(info.assetInfo.baseInfo)
                        ratingInfoView.setBaseInfo(info.assetInfo.ratingInfo)
                        ViewUtils.setVisible(ratingInfoView, info.assetInfo.ratingInfo.isNotEmpty())
                        ViewUtils.setVisible(assetInfo.imdbImage, info.assetInfo.ratingInfo.isNotEmpty())
                        binding.content.visibility = View.VISIBLE

                    }
                }

                is ContentGroupOnboardingGridItem -> {
                    // Onboarding items show a single description text.
                    val id = "gridItemOnboardingInfo"
                    val binding = inflatedViews[id] as? OnboardingInfoBinding
                    if (binding == null) {
                        it.gridItemOnboardingInfo.setOnInflateListener { _, inflated ->
                            val to = OnboardingInfoBinding.bind(inflated)
                            inflatedViews[id] = to
                            to.description.text = info.contentGroupOnboardingDescription
                            to.container.visibility = View.VISIBLE
                        }
                        it.gridItemOnboardingInfo.inflate()
                    } else {
                        if (!binding.root.isAttachedToWindow) {
                            (binding.root.parent as ViewGroup).removeView(binding.root)
                            this@GridItemInfoLayoutManager.binding?.root?.addView(binding.root)
                        }
                        binding.description.text = info.contentGroupOnboardingDescription
                        binding.container.visibility = View.VISIBLE
                    }
                }

                is EventLiveOrRecordInfoItem -> {
                    // The live or recorded event layout is bound through
                    // EventLiveOrRecordViewHolder.bind and cached like the other layouts.
                    val id = "gridItemEventLiveOrRecordInfoLayout"
                    val binding = inflatedViews[id] as? EventLiveOrRecordViewHolder
                    if (binding == null) {
                        it.gridItemEventLiveOrRecordInfoLayout.setOnInflateListener { _, inflated ->
                            val to = EventLiveOrRecordViewHolder.bind(inflated)
                            inflatedViews[id] = to
                            to.title.text = info.title
                            val descriptionRaw = info.description
                            // isEmptyOrBlank is the imported alias of isBlank. A description such
                            // as "" or "   " sets the view to GONE, which also removes its space
                            // from the layout, and any other value is shown.
                            if (descriptionRaw.isEmptyOrBlank()) {
                                to.description.visibility = View.GONE
                            } else {
                                to.description.text = descriptionRaw
                                to.description.visibility = View.VISIBLE
                            }
                            // eventTimesTemp is passed as the broadcast time in the Long form that
                            // DateFormatter takes. The strings are resolved with the context of
                            // the eventTimes view.
                            val builder = buildBroadcastSubtitle(
                                info.channelName,
                                info.eventTimesTemp,
                                info.eventType,
                                to.eventTimes.context
                            )
                            // toString turns the SpannableBuilder into plain text before it is
                            // passed to setBaseInfo.
                            to.eventTimes.setBaseInfo(builder.toString())
                            to.container.visibility = View.VISIBLE
                        }
                        it.gridItemEventLiveOrRecordInfoLayout.inflate()
                    } else {
                        // Taking the eventTimes view before the reattach step is safe, because
                        // moving the root keeps the same child views.
                        val eventTimesInfoBinding = binding.eventTimes
                        if (!binding.root.isAttachedToWindow) {
                            (binding.root.parent as ViewGroup).removeView(binding.root)
                            this@GridItemInfoLayoutManager.binding?.root?.addView(binding.root)
                        }
                        binding.title.text = info.title
                        val descriptionRaw = info.description
                        // The same blank test as in the inflate path, so a blank description is
                        // hidden on reuse as well.
                        if (descriptionRaw.isEmptyOrBlank()) {
                            binding.description.visibility = View.GONE
                        } else {
                            binding.description.text = descriptionRaw
                            binding.description.visibility = View.VISIBLE
                        }
                        val builder = buildBroadcastSubtitle(
                            info.channelName,
                            info.eventTimesTemp,
                            info.eventType,
                            eventTimesInfoBinding.context
                        )
                        eventTimesInfoBinding.setBaseInfo(builder.toString())
                        binding.container.visibility = View.VISIBLE
                    }
                }

                is RedirectToInfoItem -> {
                    // Redirect items use the dual-line layout.
                    val id = "gridItemRedirectToInfoLayout"
                    val binding = inflatedViews[id] as? DualLineItemBinding
                    if (binding == null) {
                        it.gridItemRedirectToInfoLayout.setOnInflateListener { _, inflated ->
                            val to = DualLineItemBinding.bind(inflated)
                            inflatedViews[id] = to
                            to.subtitle.text = info.title
                            val descriptionRaw = info.descriptions
                            to.title.text = descriptionRaw
                            to.container.visibility = View.VISIBLE
                        }
                        it.gridItemRedirectToInfoLayout.inflate()
                    } else {
                        if (!binding.root.isAttachedToWindow) {
                            (binding.root.parent as ViewGroup).removeView(binding.root)
                            this@GridItemInfoLayoutManager.binding?.root?.addView(binding.root)
                        }
                        binding.subtitle.text = info.title
                        // The cached branch keeps the same mapping, with descriptions in the title
                        // and the item title in the subtitle.
                        binding.title.text = info.descriptions
                        binding.container.visibility = View.VISIBLE
                    }
                }

                is PlayerChannelGridInfo -> {
                    // Player channel items show the current and next programme, each with a time
                    // range.
                    val id = "gridItemPlayerChannelInfo"
                    val binding = inflatedViews[id] as? PlayerChannelInfoBinding
                    if (binding == null) {
                        // The stubs binding is captured so the listener can read its root context
                        // when it runs during inflate().
                        val stubs = it
                        it.gridItemPlayerChannelInfo.setOnInflateListener { _, inflated ->
                            val to = PlayerChannelInfoBinding.bind(inflated)
                            inflatedViews[id] = to
                            to.container.visibility = View.VISIBLE
                            val ctx = stubs.root.context
                            val channelInfo = info.channelInfo
                            val currentProgram = channelInfo.currentProgram
                            val nextProgram = channelInfo.nextProgram
                            // The time text comes from a format string resource that takes two
                            // arguments, start time and end time in that order, for the current
                            // programme.
                            to.currentProgramTime.text = ctx.resources.getString(R.string.player_program_time_range, currentProgram.startTime, currentProgram.endTime)
                            to.currentProgramName.text = currentProgram.name
                            // The next-programme views are passed to ViewUtils.show every time
                            // before their text is set, on the inflate path and on the cached path
                            // alike.
                            ViewUtils.show(to.nextProgramName)
                            ViewUtils.show(to.nextProgramTime)
                            to.nextProgramName.text = nextProgram.name
                            to.nextProgramTime.text = ctx.resources.getString(R.string.player_program_time_range, nextProgram.startTime, nextProgram.endTime)
                        }
                        it.gridItemPlayerChannelInfo.inflate()
                    } else {
                        if (!binding.root.isAttachedToWindow) {
                            (binding.root.parent as ViewGroup).removeView(binding.root)
                            this@GridItemInfoLayoutManager.binding?.root?.addView(binding.root)
                        }
                        binding.container.visibility = View.VISIBLE
                        // it is the current stubs binding, so the context comes from the current
                        // container, not from the container the cached view was first inflated
                        // into.
                        val ctx = it.root.context
                        val channelInfo = info.channelInfo
                        val currentProgram = channelInfo.currentProgram
                        val nextProgram = channelInfo.nextProgram
                        // Both time ranges are built before any view is updated, with the same
                        // resource and argument order as the inflate path.
                        val currentProgramTime = ctx.resources.getString(R.string.player_program_time_range, currentProgram.startTime, currentProgram.endTime)
                        val nextProgramTime = ctx.resources.getString(R.string.player_program_time_range, nextProgram.startTime, nextProgram.endTime)
                        binding.currentProgramTime.text = currentProgramTime
                        binding.currentProgramName.text = currentProgram.name
                        ViewUtils.show(binding.nextProgramName)
                        ViewUtils.show(binding.nextProgramTime)

                        binding.nextProgramName.text = nextProgram.name
                        binding.nextProgramTime.text = nextProgramTime
                    }
                }
            }
        }
    }

    /**
     * Runs when the owning fragment's lifecycle reaches destroy. Clearing both the container
     * binding and the cache means the next showInfoView binds the container again and inflates
     * fresh views, instead of reusing views that belong to the destroyed fragment.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        binding = null
        inflatedViews.clear()
    }


    /**
     * Holds a helper that needs no manager state, so it can be called without an instance.
     */
    companion object {

        /**
         * Builds the one-line subtitle for event items: formatted time, a bullet, a live or
         * catch-up phrase, then the channel name.
         */
        internal fun buildBroadcastSubtitle(
            channelName: String,
            broadcastTime: Long,
            eventType: EventType,
            ctx: Context
        ): SpannableBuilder {
            // The formatting depends on both the event type and the device's default locale, so
            // the same timestamp can render differently for different event types and locales.
            val dateRaw = DateFormatter.format(broadcastTime, eventType, Locale.getDefault())
            val builder = SpannableBuilder()
            // The pieces are joined by single spaces. For example, a formatted date D, a Record
            // event and channel C give "D", the bullet string, the catch-up string and "C" in that
            // order. Every event type other than Record uses the live string.
            builder.append(
                "$dateRaw ${ctx.getString(R.string.symbol_bullet_html)} ${
                    ctx.getString(
                        if (eventType == EventType.Record) {
                            R.string.catch_up_broadcast_on
                        } else {
                            R.string.live_broadcast_on
                        }
                    )
                } $channelName"
            )
            // A new builder is returned on each call, and callers turn it into text with toString.
            return builder
        }
    }
}
