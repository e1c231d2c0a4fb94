/*
 * Fills a TV asset details panel from an AssetInfoItemPreview: title, rating, age, description,
 * action buttons, watch progress and play info. bind() expects a holder whose binding is a
 * ConstraintPanelBinding, and it re-reads that binding with a nullable cast for each section, so a
 * null binding makes every section skip. Each button gets its visibility, toggle icon, tooltip and
 * listeners from the asset's control panel data. The shared listener classes tell the buttons
 * apart only by the integer codes passed to them. Once the views are filled, focus moves to the
 * play button if the row itself held focus, and every button gets the same key listener. bind()
 * casts without checking, so matches() must have accepted the item first.
 */
package app.tv.listeners

import solretix.PreviewViewHolder
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ConstraintPanelBinding
import app.preview2.PreviewViewFactory as GridViewHolderFactory
import app.image2.UserRoleChecker
import app.listeners.FocusChangeHandler
import app.tv.listeners.InfoTooltip as QualityType
import app.tvplatform.ViewUtils
import auth.AuthInMemoryStorage
import com.bumptech.glide.c_2
import com.lordeLio.dto.assets.AssetType
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.w3_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetPlayButtonAction
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetDetailsAdditionalInfo
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetDetailsControlPanelData
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview
import helpers.ImageLoader
import resources.ResourceProvider
import ui.button.ButtonGroupHolder

/**
 * timeFormatter is used only to format the remaining time for live and sport assets. userState and
 * authManager decide only whether the not-recommended button appears. factory goes to the base
 * class, which creates the holders.
 */
internal class AssetInfoBinder(
    val timeFormatter: ResourceProvider,
    val userState: UserRoleChecker,
    val authManager: AuthInMemoryStorage,
    factory: GridViewHolderFactory,
) : BaseAssetInfoBinder(factory) {

    /**
     * Accepts every AssetInfoItemPreview, including subtypes such as SportEventInfoItemPreview;
     * bind() hides several buttons for that subtype.
     */
    override fun matches(asset: WidgetPreview): Boolean = asset is AssetInfoItemPreview

    override fun bind(
        pos: Int,
        item: WidgetPreview,
        holder: PreviewViewHolder,
    ) {
        // Both casts throw ClassCastException if bind receives an item that matches() would
        // reject, or a holder that createView did not produce.
        val asset = item as AssetInfoItemPreview
        val buttonHolder = holder as ButtonGroupHolder
        val itemView = buttonHolder.itemView
        val info = asset.gridAssetInfo()

        (buttonHolder.binding as ConstraintPanelBinding?)?.run {
            with(assetInfo) {
                val details = info
                val additionalInfo = assetInfo.info
                val tvName = name

                tvName.text = details.title

                val assetAge = details.ageRating
                val assetRating = details.ratingInfo
                with(additionalInfo) {
                    imdbImage.run {
                        // The IMDb image and the rating text use the same test, so an empty
                        // ratingInfo hides both and a non-empty one shows both.
                        ViewUtils.setVisible(this, assetRating.isNotEmpty())
                        viewAssetRatingText.run {
                            ViewUtils.setVisible(this, assetRating.isNotEmpty())
                            text = assetRating
                        }
                    }

                    f4_2.r(
                        assetBaseInfo,
                        details.baseInfo,
                    )
                    // Makes the base info view unable to take focus, so moving through the panel
                    // cannot stop on it.
                    assetBaseInfo.isFocusable = false
                }
                description.text = details.description

                with(playInfo) {
                    // The playInfo parts are cast to concrete view types, and a mismatch throws.
                    // The age container is hidden when ageRating is empty, but its text is still
                    // assigned.
                    ViewUtils.setVisible(second as LinearLayout, assetAge.isNotEmpty())
                    (first as TextView).text = assetAge
                    (third as TextView).text = details.playInfo
                }
            }
        }

        (buttonHolder.binding as ConstraintPanelBinding?)?.run {
            (buttonHolder.binding as ConstraintPanelBinding?)?.run {
                val playBtn = details.btnPlay
                // Action NONE hides the play button. Any other action shows it, labelled with the
                // title from the same control panel data.
                if (asset.controlPanelData().playButton().action == AssetPlayButtonAction.NONE) {
                    ViewUtils.setVisible(playBtn, false)
                } else {
                    ViewUtils.setVisible(playBtn, true)
                    playBtn.text = asset.controlPanelData().playButton().title

                    with(playBtn) {
                        // AssetPreviewFunction option codes in this binder are: not-recommended 0,
                        // download 1, play 2, sport event 3, more 4.
                        c_2.D(
                            this,
                            AssetPreviewFunction(
                                buttonHolder = buttonHolder,
                                assetInfoItemPreview = asset,
                                option = 2,
                            ),
                        )
                    }
                }
            }

            (buttonHolder.binding as ConstraintPanelBinding?)?.run {
                with(details.btnSportEvent) {
                    // The safe cast gives null for any non-sport control panel data, and comparing
                    // with true treats null as false. The button therefore shows only when the
                    // sport flag is actually set.
                    val vodCtrlPanelData = asset.controlPanelData() as? AssetDetailsControlPanelData.SportEventControlPanelData
                    if (vodCtrlPanelData?.isSportEventButtonVisible == true) {
                        ViewUtils.setVisible(this, true)
                        c_2.D(
                            this,
                            AssetPreviewFunction(
                                buttonHolder = buttonHolder,
                                assetInfoItemPreview = asset,
                                option = 3,
                            ),
                        )
                    } else {
                        ViewUtils.setVisible(this, false)
                    }
                }
            }

            (buttonHolder.binding as ConstraintPanelBinding?)?.run {
                with(details.btnFavorite) {
                    // Sport event previews hide the favorite, like, dislike and not-recommended
                    // buttons. For other previews, favorite, like and dislike are shown, and
                    // not-recommended also depends on user checks.
                    if (asset is AssetInfoItemPreview.SportEventInfoItemPreview) {
                        ViewUtils.setVisible(this, false)
                    } else {
                        ViewUtils.setVisible(this, true)
                    }

                    ViewUtils.setToggleIcon(
                        this,
                        itemView.context,
                        asset.controlPanelData().isInWatchlist(),
                        R.drawable.ic_watchlist_selected,
                        R.drawable.ic_watchlist,
                    )

                    // The tooltip text follows the watchlist state at bind time: the remove tip if
                    // the asset is in the watchlist, otherwise the add tip. The tooltip appears
                    // only if the button is focused right now.
                    showFocusTooltip(
                        targetView = this,
                        layoutManagerOrNull = detailsContainer,
                        text = if (asset.controlPanelData().isInWatchlist()) {
                            itemView.context.getString(R.string.asset_details_remove_favorite_tips)
                        } else {
                            itemView.context.getString(R.string.asset_details_add_to_favorite_tips)
                        },
                        buttonId = R.id.btnFavorite,
                    )

                    // AssetActionClickListener action codes here are: like 0, favorite 1, dislike
                    // 2.
                    setOnClickListener(
                        AssetActionClickListener(
                            buttonHolder = buttonHolder,
                            assetPreviewItem = asset,
                            actionType = 1,
                        ),
                    )

                    // MultiFocusListener receives code 4 here and code 0 for the not-recommended
                    // button.
                    setOnFocusChangeListener(
                        MultiFocusListener(
                            asset,
                            buttonHolder,
                            this@run,
                            4,
                        ),
                    )
                }
            }

            (buttonHolder.binding as ConstraintPanelBinding?)?.run {
                with(details.btnMore) {
                    c_2.D(
                        this,
                        AssetPreviewFunction(
                            buttonHolder = buttonHolder,
                            assetInfoItemPreview = asset,
                            option = 4,
                        ),
                    )

                    setOnFocusChangeListener(
                        FocusChangeHandler(this@run, 2),
                    )
                }
            }

            // This block sits directly in the enclosing binding run, not in a nested one. Only
            // VodControlPanelData with isDownloadAvailable true shows the button. The value 0 is
            // View.VISIBLE and 8 is View.GONE. Both toggle drawables are the same, so the icon
            // does not depend on the flag.
            with(details.btnDownload) {
                val sceneAssetInfoItemPreview = asset.controlPanelData() as? AssetDetailsControlPanelData.VodControlPanelData
                if (sceneAssetInfoItemPreview?.isDownloadAvailable == true) {
                    setVisibility(0)
                    ViewUtils.setToggleIcon(
                        this,
                        detailsContainer.context,
                        true,
                        R.drawable.ic_advertising_downloads,
                        R.drawable.ic_advertising_downloads,
                    )
                    c_2.D(
                        this,
                        AssetPreviewFunction(
                            buttonHolder = buttonHolder,
                            assetInfoItemPreview = asset,
                            option = 1,
                        ),
                    )
                    setOnFocusChangeListener(
                        FocusChangeHandler(detailsContainer, 1),
                    )
                } else {
                    setVisibility(8)
                }
            }

            (buttonHolder.binding as ConstraintPanelBinding?)?.run {
                with(details.btnLike) {
                    if (asset is AssetInfoItemPreview.SportEventInfoItemPreview) {
                        ViewUtils.setVisible(this, false)
                    } else {
                        ViewUtils.setVisible(this, true)
                        ViewUtils.setToggleIcon(
                            this,
                            itemView.context,
                            asset.controlPanelData().isLiked,
                            R.drawable.ic_like_selected,
                            R.drawable.ic_like,
                        )

                        // The count is shown as plain digits; for example, 12 likes becomes the
                        // text "12".
                        this.text = asset.controlPanelData().likesCount().toString()

                        setOnClickListener(
                            AssetActionClickListener(
                                buttonHolder = buttonHolder,
                                assetPreviewItem = asset,
                                actionType = 0,
                            ),
                        )
                    }
                }
            }

            (buttonHolder.binding as ConstraintPanelBinding?)?.run {
                with(details.btnDislike) {
                    if (asset is AssetInfoItemPreview.SportEventInfoItemPreview) {
                        ViewUtils.setVisible(this, false)
                    } else {
                        ViewUtils.setVisible(this, true)
                        ViewUtils.setToggleIcon(
                            this,
                            itemView.context,
                            asset.controlPanelData().isDisliked,
                            R.drawable.ic_dislike_selected,
                            R.drawable.ic_dislike,
                        )

                        this.text = asset.controlPanelData().dislikesCount().toString()

                        setOnClickListener(
                            AssetActionClickListener(
                                buttonHolder = buttonHolder,
                                assetPreviewItem = asset,
                                actionType = 2,
                            ),
                        )
                    }
                }
            }

            (buttonHolder.binding as ConstraintPanelBinding?)?.run {
                with(details.btnNotRecommended) {
                    if (asset is AssetInfoItemPreview.SportEventInfoItemPreview) {
                        ViewUtils.setVisible(this, false)
                    } else {
                        // Shown only when the user is both authenticated and not a kids user.
                        // Otherwise the button is GONE, so it leaves no gap in the button row.
                        if (!userState.isKidsUser && authManager.isAuth()) {
                            setVisibility(0)

                            ViewUtils.setToggleIcon(
                                this,
                                itemView.context,
                                asset.controlPanelData().isNotRecommended(),
                                R.drawable.ic_eye,
                                R.drawable.ic_eye_crossed,
                            )
                            c_2.D(
                                this,
                                AssetPreviewFunction(
                                    buttonHolder = buttonHolder,
                                    assetInfoItemPreview = asset,
                                    option = 0,
                                ),
                            )

                            showFocusTooltip(
                                targetView = this,
                                layoutManagerOrNull = detailsContainer,
                                text = if (asset.controlPanelData().isNotRecommended()) {
                                    itemView.context.getString(R.string.recommend)
                                } else {
                                    itemView.context.getString(R.string.do_not_recommend)
                                },
                                buttonId = R.id.btnNotRecommended,
                            )

                            setOnFocusChangeListener(
                                MultiFocusListener(
                                    asset,
                                    buttonHolder,
                                    this@run,
                                    0,
                                ),
                            )
                        } else {
                            setVisibility(8)
                        }
                    }
                }
            }

            // Watch progress: VOD assets use their episode position, everything else the last location
            val additionalInfo = asset.additionalInfo()
            val progressBar = details.progressBar
            // For Movie and TvEpisode, progress exists only with SelsaLixAdditionalInfo and a
            // positive episodeDuration. Because && binds tighter than ||, an asset with season 0,
            // episode 0 and lastLocation 0 also shows none. For example, season 0, episode 0,
            // lastLocation 0, duration 3600 is hidden, while season 1 with the same values goes to
            // showVodProgress.
            val hasProgress = when (additionalInfo.assetType()) {
                AssetType.Movie, AssetType.TvEpisode -> {
                    if (additionalInfo !is AssetDetailsAdditionalInfo.SelsaLixAdditionalInfo) {
                        false
                    } else {
                        val lastLocation = additionalInfo.episodeLastLocation
                        val duration = additionalInfo.episodeDuration
                        if (duration <= 0 ||
                            additionalInfo.season <= 0 && additionalInfo.episode <= 0 && lastLocation == 0
                        ) {
                            false
                        } else {
                            ImageLoader.showVodProgress(lastLocation, duration, progressBar, additionalInfo.episodeWatched)
                            true
                        }
                    }
                }
                else -> {
                    // Other asset types use the generic lastLocation, duration and watched fields,
                    // with a 0 to 100 range. For example, duration 5400 with lastLocation 1800
                    // goes to showProgress. A watched asset with lastLocation 0 passes the range
                    // end, 100, to w3_2.J. A non-positive duration, or any other case, resets the
                    // bar to 0 and reports no progress.
                    val lastLocation = additionalInfo.lastLocation
                    val duration = additionalInfo.duration
                    val watched = additionalInfo.watched
                    val progressRange = 0..100
                    if (duration <= 0) {
                        progressBar.setProgress(0)
                        false
                    } else if (lastLocation > 0) {
                        ImageLoader.showProgress(lastLocation, duration, progressBar, progressRange)
                        true
                    } else if (watched && lastLocation == 0) {
                        w3_2.J(progressBar, progressRange.last, progressRange)
                        true
                    } else {
                        progressBar.setProgress(0)
                        false
                    }
                }
            }
            // The value 4 is View.INVISIBLE, so a hidden progress row keeps its layout space; 0
            // shows it.
            details.progressContainer.setVisibility(if (hasProgress) 0 else 4)

            // Season and episode for VOD assets, remaining time for the others
            val playInfoAdditional = asset.additionalInfo()
            val playInfoView = details.tvPlayInfo
            val context = itemView.context
            when (playInfoAdditional.assetType()) {
                AssetType.Movie, AssetType.TvEpisode -> {
                    if (playInfoAdditional is AssetDetailsAdditionalInfo.SelsaLixAdditionalInfo) {
                        val episode = playInfoAdditional.episode
                        // The season and episode strings are joined with a space; for example,
                        // season 2 episode 5 gives the season text, a space, then the episode
                        // text. If any condition fails, tvPlayInfo keeps whatever text it already
                        // had.
                        if (playInfoAdditional.episodeDuration != 0) {
                            val season = playInfoAdditional.season
                            if (season > 0 || episode > 0) {
                                val seasonText = context.getString(R.string.details_season, season)
                                val episodeText = context.getString(R.string.details_episode, episode)
                                playInfoView.text = seasonText + " " + episodeText
                            }
                        }
                    }
                }
                AssetType.LiveChannel, AssetType.SportEvent -> {
                    if (playInfoAdditional.lastLocation > 0) {
                        // The remaining time is duration minus lastLocation; for example, 3600 and
                        // 1200 pass 2400, together with timeFormatter. A blank result leaves
                        // tvPlayInfo unchanged. Otherwise the result is appended to the time-left
                        // label.
                        val timeLeft = android.support.v4.media.session.b_2.w(
                            playInfoAdditional.duration - playInfoAdditional.lastLocation,
                            timeFormatter,
                        )
                        if (timeLeft.isNotBlank()) {
                            playInfoView.text = context.getString(R.string.asset_details_time_left_text) + timeLeft
                        }
                    }
                }
                else -> Unit
            }
        }

        // If the row itself holds focus when it is bound, focus moves inside the panel to the play
        // button.
        if (itemView.isFocused) {
            (buttonHolder.binding as ConstraintPanelBinding?)?.let { binding ->
                binding.details.btnPlay.requestFocus()
            }
        }

        // This MultiFocusListener constructor takes the holder twice and the asset, unlike the
        // button listeners above.
        itemView.setOnFocusChangeListener(
            MultiFocusListener(
                buttonHolder,
                asset,
                buttonHolder,
            ),
        )

        // Every button returned by getButtons gets its own MultiKeyListener with type 0.
        buttonHolder.getButtons().forEach { button ->
            button.setOnKeyListener(
                MultiKeyListener(
                    buttonHolder,
                    type = 0,
                ),
            )
        }
    }

    companion object {
        @JvmStatic
        fun showFocusTooltip(
            targetView: View,
            layoutManagerOrNull: ConstraintLayout,
            text: String,
            buttonId: Int,
        ) {
            if (targetView.isFocused) {
                val alignParentBottom = layoutManagerOrNull.findViewById<ConstraintLayout>(R.id.viewInfoTooltip)
                if (alignParentBottom != null && alignParentBottom.findViewById<TextView>(R.id.tvTooltipText) != null) {
                    QualityType.hideTooltip(layoutManagerOrNull)
                    QualityType.showTooltip(text, layoutManagerOrNull, buttonId)
                }
            }
        }
    }
}
