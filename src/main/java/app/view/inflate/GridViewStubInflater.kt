/*
 * Fills a just-inflated ViewStub with the details of one grid item. The kind value fixed at
 * construction selects the branch, and item must be the GridInfo subtype that branch casts to, or
 * a ClassCastException follows. On success each branch binds the inflated view, stores that
 * binding in gridBindings.inflatedViews under viewKey, copies text from the item into it and makes
 * its container visible. Branches that look up child views by id throw NullPointerException naming
 * the first required id that was not found.
 */
package app.view.inflate

import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import assetinfo.ItemAssetInfoBinding
import app.binding.AssetInfoBinding
import app.binding.CastInfoBinding
import app.binding.CompilationInfoBinding
import app.binding.EpisodeInfoBinding
import app.binding.MenuDescriptionBinding
import app.binding.OnboardingInfoBinding
import app.binding.SeasonInfoBinding
import app.binding.TitledMenuBinding
import app.grid.info.AssetGridInfo
import app.grid.info.AssetGridInfoForAutoPlayNextMovie as AutoPlayNextMovieGridInfo
import app.grid.info.CastAndCrewGridInfo
import app.grid.info.CGAllItemGridInfo as CgAllItemGridInfo
import app.grid.info.CompilationGridInfo
import app.grid.info.ContentGroupOnboardingGridItem
import app.grid.info.EpisodeGridInfo
import app.grid.info.GridInfo
import app.grid.info.MenuItemGridInfo
import app.grid.info.RedirectToInfoItem
import app.grid.info.SeasonGridInfo
import app.tvplatform.ViewUtils
import app.ui.binding4.DualLineItemBinding
import com.google.android.gms.internal.measurement.f4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.util.grid.GridItemInfoLayoutManager

/**
 * kind selects the branch in onInflate: 0 asset, 1 auto-play next movie, 2 content-group all item,
 * 3 cast and crew, 4 compilation, 5 episode, 6 menu item, 7 onboarding, 8 redirect, and anything
 * else season.
 */
class GridViewStubInflater(
    private val gridBindings: GridItemInfoLayoutManager,
    private val viewKey: String,
    private val item: GridInfo,
        private val kind: Int,
) : ViewStub.OnInflateListener {
    /**
     * Runs once the stub has been replaced by its layout; view must be non-null, since every
     * branch dereferences it with !!.
     */
    override fun onInflate(stub: ViewStub?, view: View?) {
    when (kind) {
        0 -> {
            val assetInfoItem = item as AssetGridInfo
            val assetBinding = AssetInfoBinding.bind(view!!)
            val playInfoBinding = assetBinding.playInfo
            // Assigning under viewKey replaces any binding already stored for that key, and it
            // happens before the text is filled in.
            gridBindings.inflatedViews[viewKey] = assetBinding

            assetBinding.name.text = assetInfoItem.assetInfo.title

            val infoBinding = assetBinding.info
            infoBinding.assetBaseInfo.apply {
                f4_2.r(this, assetInfoItem.assetInfo.baseInfo)
                // isFocusable = false keeps the base-info view from taking focus.
                isFocusable = false
            }

            infoBinding.assetRatingInfo.apply {
                f4_2.r(this, assetInfoItem.assetInfo.ratingInfo)
                // The rating text and the IMDb image are shown only when ratingInfo is non-empty;
                // with an empty string both are hidden.
                ViewUtils.setVisible(this, assetInfoItem.assetInfo.ratingInfo.isNotEmpty())
            }
            ViewUtils.setVisible(infoBinding.imdbImage, assetInfoItem.assetInfo.ratingInfo.isNotEmpty())

            assetBinding.description.text = assetInfoItem.assetInfo.description

            with(playInfoBinding) {
                // secondView's visibility follows ageRating (hidden when it is empty), while
                // firstView gets the age rating text and thirdView the play info.
                ViewUtils.setVisible(secondView as LinearLayout, assetInfoItem.assetInfo.ageRating.isNotEmpty())
                (firstView as TextView).text = assetInfoItem.assetInfo.ageRating
                (thirdView as TextView).text = assetInfoItem.assetInfo.playInfo
            }

            assetBinding.root.visibility = View.VISIBLE
        }
        1 -> {
            val assetInfoItem = item as AutoPlayNextMovieGridInfo
            // missingViewId tracks which id to report: it starts at assetName and switches to
            // itemAssetInfoLayout only once assetName has been found, so the exception names the
            // first absent view.
            var missingViewId = R.id.assetName
            val assetName = ViewUtils.findChildViewById(R.id.assetName, view!!) as AppCompatTextView?
            if (assetName != null) {
                // The inflated root itself must be a LinearLayoutCompat; it is passed twice to
                // TitledMenuBinding, as root and as container.
                val layout = view as LinearLayoutCompat
                val infoView = ViewUtils.findChildViewById(R.id.itemAssetInfoLayout, view)
                if (infoView != null) {
                    val assetItemInfo = ItemAssetInfoBinding.bind(infoView)
                    val ratingInfo = assetItemInfo.assetRatingInfo
                    val binding = TitledMenuBinding(layout, assetName, layout, assetItemInfo)
                    gridBindings.inflatedViews[viewKey] = binding

                    assetName.text = assetInfoItem.assetInfo.title
                    f4_2.r(assetItemInfo.assetBaseInfo, assetInfoItem.assetInfo.baseInfo)
                    f4_2.r(ratingInfo, assetInfoItem.assetInfo.ratingInfo)
                    ViewUtils.setVisible(ratingInfo, assetInfoItem.assetInfo.ratingInfo.isNotEmpty())
                    ViewUtils.setVisible(assetItemInfo.imdbImage, assetInfoItem.assetInfo.ratingInfo.isNotEmpty())

                    layout.visibility = View.VISIBLE
                    // Returning here skips the exception below, which runs only when a required
                    // view was not found.
                    return
                }
                missingViewId = R.id.itemAssetInfoLayout
            }
            // Example: if assetName is present but itemAssetInfoLayout is not, missingViewId is
            // itemAssetInfoLayout and the message ends with that id's full resource name.
            val layoutId = view.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: ".plus(layoutId))
        }
        2 -> {
            // Cases 2 and 6 share the MenuDescriptionBinding layout; here title and subtitle come
            // from a CgAllItemGridInfo's title and description.
            val itemInfoBinding = MenuDescriptionBinding.bind(view!!)
            gridBindings.inflatedViews[viewKey] = itemInfoBinding

            itemInfoBinding.title.text = (item as CgAllItemGridInfo).title
            // item is already smart-cast by the cast on the line above, so description needs no
            // second cast.
            itemInfoBinding.subtitle.text = item.description

            itemInfoBinding.container.visibility = View.VISIBLE
        }
        3 -> {
            val castItem = item as CastAndCrewGridInfo
            // Children are checked in the order actorName, then actorShortInfo; missingViewId is
            // advanced before each lookup so the error names the first one missing.
            var missingViewId = R.id.actorName
            val actorName = ViewUtils.findChildViewById(R.id.actorName, view!!) as TextView?
            if (actorName != null) {
                missingViewId = R.id.actorShortInfo
                val actorShortInfo = ViewUtils.findChildViewById(R.id.actorShortInfo, view) as TextView?
                if (actorShortInfo != null) {
                    val actorShortInfoLayout = view as LinearLayout
                    val actorShortInfoBinding =
                        CastInfoBinding(actorShortInfoLayout, actorShortInfoLayout, actorName, actorShortInfo)
                    gridBindings.inflatedViews[viewKey] = actorShortInfoBinding

                    actorName.text = castItem.actorName
                    f4_2.r(actorShortInfo, castItem.actorShortInfo)

                    actorShortInfoLayout.visibility = View.VISIBLE
                    return
                }
            }
            val layoutId = view.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: ".plus(layoutId))
        }
        4 -> {
            // Only one child is required here, so a missing compilationTitle throws at once.
            val compilationTitle = ViewUtils.findChildViewById(R.id.compilationTitle, view!!) as TextView?

            if (compilationTitle == null) {
                val layoutId = view.resources.getResourceName(R.id.compilationTitle)
                throw NullPointerException("Missing required view with ID: ".plus(layoutId))
            }

            val layout = view as LinearLayout
            val binding = CompilationInfoBinding(layout, layout, compilationTitle)
            gridBindings.inflatedViews[viewKey] = binding
            compilationTitle.text = (item as CompilationGridInfo).compilationTitle
            layout.visibility = View.VISIBLE
        }
        5 -> {
            val assetEpisod = item as EpisodeGridInfo
            // Same pattern as the cast branch: episodeName is checked first, then episodePlayInfo,
            // and the first one absent is reported.
            var missingViewId = R.id.episodeName
            val episodeName = ViewUtils.findChildViewById(R.id.episodeName, view!!) as TextView?
            if (episodeName != null) {
                missingViewId = R.id.episodePlayInfo
                val episodePlayInfo = ViewUtils.findChildViewById(R.id.episodePlayInfo, view) as TextView?
                if (episodePlayInfo != null) {
                    val seasonLayout = view as LinearLayout
                    val binding = EpisodeInfoBinding(seasonLayout, seasonLayout, episodeName, episodePlayInfo)
                    gridBindings.inflatedViews[viewKey] = binding

                    episodeName.text = assetEpisod.episodeName
                    episodePlayInfo.text = assetEpisod.playInfo
                    seasonLayout.visibility = View.VISIBLE
                    return
                }
            }
            val layoutId = view.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: ".plus(layoutId))
        }
        6 -> {
            val itemInfoBinding = MenuDescriptionBinding.bind(view!!)
            gridBindings.inflatedViews[viewKey] = itemInfoBinding

            // Title and subtitle come from menuItemInfo.itemDescription of a MenuItemGridInfo.
            itemInfoBinding.title.text = (item as MenuItemGridInfo).menuItemInfo.itemDescription.title
            itemInfoBinding.subtitle.text = (item as MenuItemGridInfo).menuItemInfo.itemDescription.subtitle

            itemInfoBinding.container.visibility = View.VISIBLE
        }
        7 -> {
            // The root is cast to LinearLayout before the child lookup, so a root of another type
            // fails with ClassCastException rather than the missing-view message.
            val layout = view!! as LinearLayout
            val onboardingTitle = ViewUtils.findChildViewById(R.id.gridItemOnboardingTitle, view) as TextView?

            if (onboardingTitle == null) {
                val layoutId = view.resources.getResourceName(R.id.gridItemOnboardingTitle)
                throw NullPointerException("Missing required view with ID: ".plus(layoutId))
            }

            val binding = OnboardingInfoBinding(layout, layout, onboardingTitle)
            gridBindings.inflatedViews[viewKey] = binding

            onboardingTitle.text =
                (item as ContentGroupOnboardingGridItem).contentGroupOnboardingDescription

            layout.visibility = View.VISIBLE
        }
        8 -> {
            (item as RedirectToInfoItem)
            val seasonLayout = view!! as LinearLayout
            // redirectToDescription is looked up first, then redirectToTitle, and
            // DualLineItemBinding receives them in that same order.
            var missingViewId = R.id.redirectToDescription
            val redirectToDescription = ViewUtils.findChildViewById(R.id.redirectToDescription, view) as TextView?
            if (redirectToDescription != null) {
                missingViewId = R.id.redirectToTitle
                val redirectToTitle = ViewUtils.findChildViewById(R.id.redirectToTitle, view) as TextView?
                if (redirectToTitle != null) {
                    val dualLineItemBinding =
                        DualLineItemBinding(seasonLayout, seasonLayout, redirectToDescription, redirectToTitle)
                    gridBindings.inflatedViews[viewKey] = dualLineItemBinding

                    redirectToTitle.text = item.title
                    redirectToDescription.text = item.descriptions
                    seasonLayout.visibility = View.VISIBLE
                    return
                }
            }
            val layoutId = view.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: ".plus(layoutId))
        }
        else -> {
            // Any kind outside 0 to 8 lands here and treats item as a SeasonGridInfo.
            val assetEpisod = item as SeasonGridInfo
            val seasonLayout = view!! as LinearLayout
            var missingViewId = R.id.seasonAndEpisodeName
            val seasonAndEpisode = ViewUtils.findChildViewById(R.id.seasonAndEpisodeName, view) as TextView?
            if (seasonAndEpisode != null) {
                missingViewId = R.id.seasonPlayInfo
                val seasonPlayInfo = ViewUtils.findChildViewById(R.id.seasonPlayInfo, view) as TextView?
                if (seasonPlayInfo != null) {
                    val binding = SeasonInfoBinding(seasonLayout, seasonLayout, seasonAndEpisode, seasonPlayInfo)
                    gridBindings.inflatedViews[viewKey] = binding

                    // Season and episode numbers are joined by one space, e.g. 2 and 5 give "2 5".
                    seasonAndEpisode.text = "${assetEpisod.seasonNumber} ${assetEpisod.episodeNumber}"
                    seasonPlayInfo.text = assetEpisod.playInfo
                    seasonLayout.visibility = View.VISIBLE
                    return
                }
            }
            val layoutId = view.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: ".plus(layoutId))
        }
    }
    }
}
