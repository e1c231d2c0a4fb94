/*
 * Turns the integer grid view type fixed at construction into a layout resource, a placeholder
 * holder, a view binding over the inflated layout, and, for type 2 only, its own layout params and
 * placeholder size. All five overrides switch on the same viewType, so the constructor argument
 * alone decides which layout, holder and binding go together. Each switch has an else branch, so
 * every Int value, negatives included, reaches some branch. createHolder checks the inflated root
 * one required child at a time, remembering the id it is about to look up, and on the first null
 * throws a NullPointerException carrying that id's resource name. Simpler types hand the root to a
 * bind, bindEmpty or bindEpisodePlaceholder helper of a binding class instead.
 */
package app.grid.viewholders

import android.content.Context
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import app.ui.widget.ViewVariantA
import app.ui.widget.ViewVariantB
import app.ui.widget.ViewVariantC
import app.ui.widget.ViewVariantD
import app.ui.widget.ViewVariantE
import app.ui.widget.ViewVariantF
import app.ui.widget.ViewVariantG
import app.ui.widget.ViewVariantH
import app.ui.widget.ViewVariantI
import app.ui.widget.ViewVariantJ

import app.ui.card.PreviewCardHolder

import app.ui.binding.SideMenuBinding
import app.ui.binding.ConstraintBinding
import app.ui.binding.AllViewBinding

import app.binding.ImageProgressBinding
import app.binding.IconLayoutBinding
import app.binding.AssetInfoBinding
import app.binding.DetailsBinding
import app.binding.ChannelItemBinding
import app.binding.AdultCompilationBinding
import app.binding.OnlineTvChannelBinding
import app.binding.FrameContainerBinding
import app.binding.IconOverlayBinding
import app.binding.MenuItemBinding
import app.binding.KidsCompilationBinding
import app.binding.GalleryAssetBinding
import app.binding.ConstraintPanelBinding
import app.binding.VodOnboardingBinding
import app.binding.PlayerGridEpisodeBinding
import app.binding.PlayerGridLiveBinding

import app.ui.binding4.CardItemBinding

import app.tvplatform.ViewUtils

import app.ui.row.ProgramViewHolder
import app.ui.row.TileViewHolder
import app.ui.row.ShelfViewHolder

import ui.button.ButtonGroupHolder

import presenter.holder.ClickableCardHolder
import presenter.holder.FocusableCardHolder

import app.view3.ItemView
import app.view3.ItemViewAlt

import ui.holder3.ItemViewHolder

import ui.holder.ViewHolderVariantB
import ui.holder.ViewHolderVariantC
import ui.holder.ViewHolderVariantD
import ui.holder.ViewHolderVariantE
import ui.holder.ViewHolderVariantF
import ui.holder.ViewHolderVariantG

import app.ui.player.EpisodePlaceholderHolder
import app.ui.player.PlayerGridEpisodeHolder
import app.ui.player.PlayerGridLiveHolder

import app.ui.empty.EmptyViewHolder

import ui.delegate.DelegatingFrameLayout

import solretix.PreviewViewHolder

import com.selletix.presentation.tv.core.recycler.view.core.holders.AsyncViewHolderFactory

import com.kyivstar.tv.nonmarket.R

/**
 * Builds placeholder, layout and binding for one grid view type. The same viewType must select
 * matching branches in layoutResId, createPlaceholder and createHolder, because createHolder casts
 * the inflated root and looks up children that only the chosen layout contains.
 */
class GridViewHolderFactory(val viewType: Int) : AsyncViewHolderFactory() {

    /**
     * Several types share one layout: 8, 9, 12 and 13 all use item_grid_vod, and 4, 14 and 20 use
     * item_grid_empty. Any value above 28, including negatives, falls to the player episode
     * layout, so an unknown type never fails here.
     */
    override fun getLayoutResId(): Int
        = when (viewType) {
            // Type 0 binds without looking up any child: createHolder casts the root to
            // FrameLayout and wraps it in SideMenuBinding with 5, so item_blank_horizontal_item
            // only needs a FrameLayout root.
            0 -> R.layout.item_blank_horizontal_item
            // Types 1 and 19 share this layout and both bind through
            // SideMenuBinding.bindEpisodePlaceholder. Only their placeholders differ:
            // EpisodePlaceholderHolder for 1 and ProgramViewHolder for 19.
            1 -> R.layout.grid_item_episode_placeholder
            2 -> R.layout.item_asset_info_panel
            3 -> R.layout.item_grid_cast_and_crew
            // Types 4, 14 and 20 share the empty layout and all bind through
            // SideMenuBinding.bindEmpty. Their placeholders are FocusableCardHolder,
            // EmptyViewHolder and TileViewHolder in that order.
            4 -> R.layout.item_grid_empty
            5 -> R.layout.item_grid_adult_compilations
            6 -> R.layout.item_grid_kids_compilations
            // Types 7 and 10 share item_grid_channel and ChannelItemBinding.bind, and differ only
            // in placeholder, ViewVariantA versus ViewVariantD.
            7 -> R.layout.item_grid_channel
            // For types 8, 9, 12 and 13 the layout and the binding (GalleryAssetBinding.bind) are
            // the same, so the placeholder, ViewVariantB, C, F or G, is the only thing that tells
            // them apart here.
            8 -> R.layout.item_grid_vod
            9 -> R.layout.item_grid_vod
            10 -> R.layout.item_grid_channel
            // Type 11's binding needs a LinearLayout root and six children, from imageCard to
            // posterLogoView, all found in the root view.
            11 -> R.layout.item_grid_vod_onboarding
            12 -> R.layout.item_grid_vod
            13 -> R.layout.item_grid_vod

            // виды для онлайн тв
            14 -> R.layout.item_grid_empty
            // Type 15's layout must have a CardView root holding availabilityIcon, channelImage,
            // channelNumber, channelTime and descriptionTextView. Type 16's layout only needs a
            // FrameLayout root with a progressBar child.
            15 -> R.layout.item_grid_channel_online_tv
            16 -> R.layout.item_grid_channel_online_tv_loading

            // Type 17 needs a CardView root with compilationLogo and compilationName children.
            17 -> R.layout.item_event_compilation_preview

            // Type 18 needs a LinearLayout root with channelImage and imageCard children.
            18 -> R.layout.item_grid_channel_variant_b

            19 -> R.layout.grid_item_episode_placeholder
            20 -> R.layout.item_grid_empty
            // Type 21 checks the same five ids as the else branch but builds ImageProgressBinding,
            // and it accepts any TextView for episodeFreeIndicator.
            21 -> R.layout.grid_item_episode
            // Types 22 and 24 to 27 share this layout and MenuItemBinding.bind. Type 23, numbered
            // between them, is the divider layout with a ConstraintLayout root.
            22 -> R.layout.item_grid_horizontal_menu_view
            23 -> R.layout.item_grid_horizontal_menu_divider
            24 -> R.layout.item_grid_horizontal_menu_view
            25 -> R.layout.item_grid_horizontal_menu_view
            26 -> R.layout.item_grid_horizontal_menu_view
            27 -> R.layout.item_grid_horizontal_menu_view
            // Type 28 needs a LinearLayout root plus a LinearLayout allView child. A viewType of
            // 29 or -3 skips every numbered branch and gets item_player_grid_episode from the else
            // branch, with PlayerGridEpisodeHolder and PlayerGridEpisodeBinding to match.
            28 -> R.layout.item_player_grid_live
            else -> R.layout.item_player_grid_episode
        }

    /**
     * Every placeholder is built with null as its first argument and the same parent. Types 19, 20
     * and 21 also pass 1 as a third argument. The else branch pairs with the else branches of
     * layoutResId and createHolder.
     */
    override fun createPlaceholder(parent: DelegatingFrameLayout): PreviewViewHolder {
        // The placeholder is picked from viewType alone and never sees the inflated view. A new
        // type value above 28 with no branch here, in getLayoutResId or in createHolder falls into
        // the player episode else branches of all three.
        return when (viewType) {
            // BlankRowItemFactory casts its factory's view to PreviewCardHolder, which matches
            // this type 0 placeholder.
            0 -> PreviewCardHolder(null, parent)
            1 -> EpisodePlaceholderHolder(null, parent)
            2 -> ButtonGroupHolder(null, parent)
            3 -> ClickableCardHolder(null, parent)
            4 -> FocusableCardHolder(null, parent)
            5 -> ItemView(null, parent)
            6 -> ItemViewAlt(null, parent)
            7 -> ViewVariantA(null, parent)
            8 -> ViewVariantB(null, parent)
            9 -> ViewVariantC(null, parent)
            10 -> ViewVariantD(null, parent)
            11 -> ViewVariantE(null, parent)
            12 -> ViewVariantF(null, parent)
            13 -> ViewVariantG(null, parent)
            14 -> EmptyViewHolder(null, parent)
            15 -> ViewVariantH(null, parent)
            16 -> ViewVariantI(null, parent)
            17 -> ItemViewHolder(null, parent)
            18 -> ViewVariantJ(null, parent)
            19 -> ProgramViewHolder(null, parent, 1)
            20 -> TileViewHolder(null, parent, 1)
            21 -> ShelfViewHolder(null, parent, 1)
            22 -> ViewHolderVariantB(null, parent)
            23 -> ViewHolderVariantC(null, parent)
            24 -> ViewHolderVariantD(null, parent)
            25 -> ViewHolderVariantE(null, parent)
            26 -> ViewHolderVariantF(null, parent)
            27 -> ViewHolderVariantG(null, parent)
            // Type 28 and the else branch form the player grid pair: PlayerGridLiveHolder here,
            // and PlayerGridEpisodeHolder for every value not listed.
            28 -> PlayerGridLiveHolder(null, parent)
            else -> PlayerGridEpisodeHolder(null, parent)
        }
    }

    /**
     * Each branch must match the root type and children of the layout picked by layoutResId. A
     * wrong root type throws ClassCastException on the cast. A missing child throws
     * NullPointerException that names the last id checked.
     */
    override fun createHolder(view: View): ViewBinding {
        // Each "as X?" lookup cast accepts only null or an X, so a child that exists with another
        // class throws ClassCastException, not the missing-id NullPointerException. Branches that
        // check children return from their innermost if. Falling out at any nesting level reaches
        // that branch's throw with missingId set to the id that failed. For type 3, crewImage
        // found but imageCard missing leaves missingId at imageCard, and the message names
        // imageCard.
        return when (viewType) {
            0 -> SideMenuBinding(view as FrameLayout, 5)
            // bindEpisodePlaceholder does its own checks on the root. Types 1 and 19 both call it
            // on the same layout, so a change to grid_item_episode_placeholder affects both types.
            1 -> SideMenuBinding.bindEpisodePlaceholder(view)
            // Two-level lookup. The panel children are searched inside assetControlPanel, not in
            // the root. Only gridItemAssetInfo is searched in the root, so moving a button out of
            // the panel breaks this binding.
            2 -> {
                // missingId tracks ids in the root view, and missingPanelId tracks ids inside the
                // panel. Each error is reported through its own view's resources.
                var missingId = R.id.assetControlPanel
                // If the panel is missing, control skips the whole nested block and reaches the
                // last throw with missingId still set to assetControlPanel.
                val controlPanel = ViewUtils.findChildViewById(R.id.assetControlPanel, view)
                if (controlPanel != null) {
                    // Control panel children are looked up inside the panel itself
                    var missingPanelId = R.id.assetWatchProgress
                    val watchProgress = ViewUtils.findChildViewById(R.id.assetWatchProgress, controlPanel) as ProgressBar?
                    if (watchProgress != null) {
                        // Each id is assigned before its lookup, so on failure missingPanelId
                        // names the first child that was not found.
                        missingPanelId = R.id.btnAdvertisingDownloads
                        val advertisingDownloadsButton =
                            ViewUtils.findChildViewById(R.id.btnAdvertisingDownloads, controlPanel) as AppCompatButton?
                        if (advertisingDownloadsButton != null) {
                            // Suppose the panel holds assetWatchProgress and
                            // btnAdvertisingDownloads but no btnAssetInfo. Then missingPanelId is
                            // btnAssetInfo when the lookup returns null, every inner if is
                            // skipped, and the throw after the nesting names btnAssetInfo through
                            // controlPanel's resources.
                            missingPanelId = R.id.btnAssetInfo
                            val assetInfoButton =
                                ViewUtils.findChildViewById(R.id.btnAssetInfo, controlPanel) as AppCompatButton?
                            if (assetInfoButton != null) {
                                missingPanelId = R.id.btnDislike
                                val dislikeButton =
                                    ViewUtils.findChildViewById(R.id.btnDislike, controlPanel) as AppCompatButton?
                                if (dislikeButton != null) {
                                    missingPanelId = R.id.btnFavorite
                                    val favoriteButton =
                                        ViewUtils.findChildViewById(R.id.btnFavorite, controlPanel) as AppCompatButton?
                                    if (favoriteButton != null) {
                                        missingPanelId = R.id.btnLike
                                        val likeButton =
                                            ViewUtils.findChildViewById(R.id.btnLike, controlPanel) as AppCompatButton?
                                        if (likeButton != null) {
                                            missingPanelId = R.id.btnNotRecommended
                                            val notRecommendedButton =
                                                ViewUtils.findChildViewById(R.id.btnNotRecommended, controlPanel) as AppCompatButton?
                                            if (notRecommendedButton != null) {
                                                missingPanelId = R.id.btnPlay
                                                val playButton =
                                                    ViewUtils.findChildViewById(R.id.btnPlay, controlPanel) as AppCompatButton?
                                                if (playButton != null) {
                                                    missingPanelId = R.id.btnPlayStartOver
                                                    val playStartOverButton =
                                                        ViewUtils.findChildViewById(R.id.btnPlayStartOver, controlPanel) as AppCompatButton?
                                                    if (playStartOverButton != null) {
                                                        missingPanelId = R.id.llPlayContainer
                                                        // llPlayContainer and llPlayContainer2 are only
                                                        // checked for presence and are not passed to
                                                        // AssetInfoBinding.
                                                        if ((ViewUtils.findChildViewById(R.id.llPlayContainer, controlPanel) as LinearLayoutCompat?) != null) {
                                                            missingPanelId = R.id.llPlayContainer2
                                                            if ((ViewUtils.findChildViewById(R.id.llPlayContainer2, controlPanel) as LinearLayoutCompat?) != null) {
                                                                missingPanelId = R.id.llWatchProgress
                                                                val watchProgressLayout =
                                                                    ViewUtils.findChildViewById(R.id.llWatchProgress, controlPanel) as LinearLayoutCompat?
                                                                if (watchProgressLayout != null) {
                                                                    missingPanelId = R.id.progressIndicatorText
                                                                    val progressText =
                                                                        ViewUtils.findChildViewById(R.id.progressIndicatorText, controlPanel) as TextView?
                                                                    if (progressText != null) {
                                                                        // The panel root is cast to ConstraintLayout, so the
                                                                        // panel in item_asset_info_panel must be a
                                                                        // ConstraintLayout.
                                                                        val panelBinding = AssetInfoBinding(
                                                                            controlPanel as ConstraintLayout,
                                                                            watchProgress, advertisingDownloadsButton, assetInfoButton,
                                                                            dislikeButton, favoriteButton, likeButton,
                                                                            notRecommendedButton, playButton, playStartOverButton,
                                                                            watchProgressLayout, progressText
                                                                        )
                                                                        // missingId moves to gridItemAssetInfo only after
                                                                        // the panel binding is built. A panel failure is
                                                                        // therefore always reported through missingPanelId
                                                                        // and never through missingId.
                                                                        missingId = R.id.gridItemAssetInfo
                                                                        val assetInfoView =
                                                                            ViewUtils.findChildViewById(R.id.gridItemAssetInfo, view)
                                                                        if (assetInfoView != null) {
                                                                            // DetailsBinding.bind receives the gridItemAssetInfo
                                                                            // view, not the root, and runs its own checks on
                                                                            // that subtree.
                                                                            val details = DetailsBinding.bind(assetInfoView)
                                                                            // The root cast to ConstraintLayout comes after
                                                                            // every lookup, so a wrong root class shows up only
                                                                            // once every required view has been found.
                                                                            val layout = view as ConstraintLayout
                                                                            // The root layout is passed twice, as the root and
                                                                            // again as the last argument.
                                                                            return ConstraintPanelBinding(layout, details, panelBinding, layout)
                                                                        }
                                                                        // Reached when every panel child exists but
                                                                        // gridItemAssetInfo is missing from the root.
                                                                        val resourceName = view.resources.getResourceName(missingId)
                                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when a panel child is missing. The message names the id held in
                    // missingPanelId.
                    val resourceName = controlPanel.resources.getResourceName(missingPanelId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // Reached only when assetControlPanel itself is missing.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            3 -> {
                // The root is cast before any lookup, so a wrong root type fails with
                // ClassCastException before any missing-id message.
                val layout = view as LinearLayout
                // The lookup order is crewImage, then imageCard. Because the root has already been
                // cast, a missing-id message can only come from a LinearLayout root.
                var missingId = R.id.crewImage
                val crewImage = ViewUtils.findChildViewById(R.id.crewImage, view) as AppCompatImageView?
                if (crewImage != null) {
                    missingId = R.id.imageCard
                    // imageCard must exist but is not passed to the binding.
                    if ((ViewUtils.findChildViewById(R.id.imageCard, view) as CardView?) != null) {
                        // The binding holds only the root and crewImage.
                        return IconLayoutBinding(layout, crewImage)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // This is the same helper that types 14 and 20 use, and all three bind
            // item_grid_empty.
            4 -> SideMenuBinding.bindEmpty(view)
            5 -> {
                // The lookup order is compilationLogo, compilationName, imageCard. If the logo is
                // found but the name is missing, missingId is compilationName and imageCard is
                // never looked up.
                var missingId = R.id.compilationLogo
                val logo = ViewUtils.findChildViewById(R.id.compilationLogo, view) as AppCompatImageView?
                if (logo != null) {
                    missingId = R.id.compilationName
                    val name = ViewUtils.findChildViewById(R.id.compilationName, view) as AppCompatTextView?
                    if (name != null) {
                        missingId = R.id.imageCard
                        if ((ViewUtils.findChildViewById(R.id.imageCard, view) as CardView?) != null) {
                            // The root is cast to FrameLayout only after all three children are
                            // found.
                            return AdultCompilationBinding(view as FrameLayout, logo, name)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            6 -> {
                // Type 6 reads item_grid_kids_compilations, which must carry the same three ids as
                // the adult layout that type 5 reads.
                var missingId = R.id.compilationLogo
                val logo = ViewUtils.findChildViewById(R.id.compilationLogo, view) as AppCompatImageView?
                if (logo != null) {
                    missingId = R.id.compilationName
                    val name = ViewUtils.findChildViewById(R.id.compilationName, view) as AppCompatTextView?
                    if (name != null) {
                        missingId = R.id.imageCard
                        if ((ViewUtils.findChildViewById(R.id.imageCard, view) as CardView?) != null) {
                            // Same checks as type 5, but builds KidsCompilationBinding.
                            return KidsCompilationBinding(view as FrameLayout, logo, name)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // ChannelItemBinding.bind also serves type 10, over the same layout.
            7 -> ChannelItemBinding.bind(view)
            8 -> GalleryAssetBinding.bind(view)
            9 -> GalleryAssetBinding.bind(view)
            10 -> ChannelItemBinding.bind(view)
            11 -> {
                // imageCard is checked first, so it is the one reported if the card is missing.
                var missingId = R.id.imageCard
                // The lookup order is imageCard, onboardingPosterImage, onboardingSubtitle,
                // onboardingTitle, posterLogoBackground, posterLogoView. VodOnboardingBinding
                // keeps the poster image, subtitle, title and logo background, and imageCard is
                // only checked for presence.
                if ((ViewUtils.findChildViewById(R.id.imageCard, view) as CardView?) != null) {
                    missingId = R.id.onboardingPosterImage
                    val posterImage = ViewUtils.findChildViewById(R.id.onboardingPosterImage, view) as AppCompatImageView?
                    if (posterImage != null) {
                        missingId = R.id.onboardingSubtitle
                        val subtitle = ViewUtils.findChildViewById(R.id.onboardingSubtitle, view) as TextView?
                        if (subtitle != null) {
                            missingId = R.id.onboardingTitle
                            val title = ViewUtils.findChildViewById(R.id.onboardingTitle, view) as TextView?
                            if (title != null) {
                                missingId = R.id.posterLogoBackground
                                // posterLogoBackground has no cast, so any View class is accepted
                                // for it.
                                val logoBackground = ViewUtils.findChildViewById(R.id.posterLogoBackground, view)
                                if (logoBackground != null) {
                                    missingId = R.id.posterLogoView
                                    // posterLogoView must exist but is not stored in the binding.
                                    if ((ViewUtils.findChildViewById(R.id.posterLogoView, view) as AppCompatImageView?) != null) {
                                        val layout = view as LinearLayout
                                        // The root is cast to LinearLayout only on success.
                                        return VodOnboardingBinding(layout, posterImage, subtitle, title, logoBackground)
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            12 -> GalleryAssetBinding.bind(view)
            13 -> GalleryAssetBinding.bind(view)
            14 -> SideMenuBinding.bindEmpty(view)
            15 -> {
                // All five children go into OnlineTvChannelBinding together with the CardView
                // root. None of them is checked only for presence.
                var missingId = R.id.availabilityIcon
                val availabilityIcon = ViewUtils.findChildViewById(R.id.availabilityIcon, view) as AppCompatImageView?
                if (availabilityIcon != null) {
                    // The root is cast to CardView after availabilityIcon is found. A wrong root
                    // type throws ClassCastException here, before the remaining children are
                    // checked.
                    val card = view as CardView
                    missingId = R.id.channelImage
                    val channelImage = ViewUtils.findChildViewById(R.id.channelImage, view) as AppCompatImageView?
                    if (channelImage != null) {
                        missingId = R.id.channelNumber
                        val channelNumber = ViewUtils.findChildViewById(R.id.channelNumber, view) as AppCompatTextView?
                        if (channelNumber != null) {
                            missingId = R.id.channelTime
                            val channelTime = ViewUtils.findChildViewById(R.id.channelTime, view) as AppCompatTextView?
                            if (channelTime != null) {
                                missingId = R.id.descriptionTextView
                                val description =
                                    ViewUtils.findChildViewById(R.id.descriptionTextView, view) as AppCompatTextView?
                                if (description != null) {
                                    return OnlineTvChannelBinding(
                                        card, availabilityIcon, channelImage, channelNumber, channelTime, description
                                    )
                                }
                            }
                        }
                    }
                }
                // Reached with missingId naming the first child in the order above that was not
                // found.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            16 -> {
                // The root cast comes first, so a root that is not a FrameLayout fails before
                // progressBar is looked up.
                val layout = view as FrameLayout
                // The progress bar is only required to exist. FrameContainerBinding gets just the
                // root.
                if ((ViewUtils.findChildViewById(R.id.progressBar, view) as ProgressBar?) == null) {
                    val resourceName = view.resources.getResourceName(R.id.progressBar)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // This branch ends with the binding as the value of the when rather than with an
                // early return. The throw above is its only missing-id failure.
                FrameContainerBinding(layout)
            }
            17 -> {
                // The lookup order is compilationLogo, then compilationName. The CardView root
                // cast is the last step, so it fails only when both children exist.
                var missingId = R.id.compilationLogo
                val logo = ViewUtils.findChildViewById(R.id.compilationLogo, view) as AppCompatImageView?
                if (logo != null) {
                    missingId = R.id.compilationName
                    val name = ViewUtils.findChildViewById(R.id.compilationName, view) as AppCompatTextView?
                    if (name != null) {
                        // Unlike types 5 and 6, no imageCard is required, and the root must be a
                        // CardView.
                        return CardItemBinding(view as CardView, logo, name)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            18 -> {
                var missingId = R.id.channelImage
                val channelImage = ViewUtils.findChildViewById(R.id.channelImage, view) as AppCompatImageView?
                if (channelImage != null) {
                    // A wrong root class fails here, after channelImage is found but before
                    // imageCard is checked.
                    val layout = view as LinearLayout
                    // Here missingId is set to imageCard only after that lookup fails. The effect
                    // is the same as setting it before.
                    if ((ViewUtils.findChildViewById(R.id.imageCard, view) as CardView?) != null) {
                        return IconOverlayBinding(layout, channelImage)
                    }
                    missingId = R.id.imageCard
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // bindEpisodePlaceholder and bindEmpty here are the same helpers that types 1 and 4
            // use on the same layouts.
            19 -> SideMenuBinding.bindEpisodePlaceholder(view)
            20 -> SideMenuBinding.bindEmpty(view)
            21 -> {
                // The order is episodeFreeIndicator, episodeImage, root cast to FrameLayout,
                // episodeWatchIndicator, episodeWatchProgress, imageCard. If all are found except
                // imageCard, the message names imageCard.
                var missingId = R.id.episodeFreeIndicator
                val freeIndicator = ViewUtils.findChildViewById(R.id.episodeFreeIndicator, view) as TextView?
                if (freeIndicator != null) {
                    missingId = R.id.episodeImage
                    val episodeImage = ViewUtils.findChildViewById(R.id.episodeImage, view) as AppCompatImageView?
                    if (episodeImage != null) {
                        // The root is cast to FrameLayout after freeIndicator and episodeImage are
                        // found.
                        val layout = view as FrameLayout
                        missingId = R.id.episodeWatchIndicator
                        val watchIndicator =
                            ViewUtils.findChildViewById(R.id.episodeWatchIndicator, view) as AppCompatTextView?
                        if (watchIndicator != null) {
                            missingId = R.id.episodeWatchProgress
                            val watchProgress = ViewUtils.findChildViewById(R.id.episodeWatchProgress, view) as ProgressBar?
                            if (watchProgress != null) {
                                missingId = R.id.imageCard
                                if ((ViewUtils.findChildViewById(R.id.imageCard, view) as CardView?) != null) {
                                    // ImageProgressBinding gets the root and four children, and
                                    // imageCard is only checked for presence.
                                    return ImageProgressBinding(layout, freeIndicator, episodeImage, watchIndicator, watchProgress)
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Types 22 and 24 to 27 all bind item_grid_horizontal_menu_view with
            // MenuItemBinding.bind. Their placeholders, ViewHolderVariantB and ViewHolderVariantD
            // to G, are what differ.
            22 -> MenuItemBinding.bind(view)
            // The root of the divider layout must be a ConstraintLayout. The number 2 is passed as
            // given.
            23 -> ConstraintBinding(view as ConstraintLayout, 2)
            24 -> MenuItemBinding.bind(view)
            25 -> MenuItemBinding.bind(view)
            26 -> MenuItemBinding.bind(view)
            27 -> MenuItemBinding.bind(view)
            28 -> {
                // After allView, the lookups run channelImage, channelName, channelNumber,
                // imageCard. If allView exists but channelName is missing, the message names
                // channelName.
                var missingId = R.id.allView
                // allView is wrapped in AllViewBinding before the remaining children are checked.
                // A wrong type for allView fails with ClassCastException.
                val allView = ViewUtils.findChildViewById(R.id.allView, view)
                if (allView != null) {
                    val allViewBinding = AllViewBinding(allView as LinearLayout, 2)
                    // The root cast happens after AllViewBinding is built, so a root that is not a
                    // LinearLayout fails only when allView exists.
                    val layout = view as LinearLayout
                    missingId = R.id.channelImage
                    val channelImage = ViewUtils.findChildViewById(R.id.channelImage, view) as AppCompatImageView?
                    if (channelImage != null) {
                        missingId = R.id.channelName
                        val channelName = ViewUtils.findChildViewById(R.id.channelName, view) as AppCompatTextView?
                        if (channelName != null) {
                            missingId = R.id.channelNumber
                            val channelNumber = ViewUtils.findChildViewById(R.id.channelNumber, view) as AppCompatTextView?
                            if (channelNumber != null) {
                                missingId = R.id.imageCard
                                if ((ViewUtils.findChildViewById(R.id.imageCard, view) as CardView?) != null) {
                                    // The allView binding is nested inside the live binding, and
                                    // imageCard is only checked for presence.
                                    return PlayerGridLiveBinding(layout, channelImage, channelName, channelNumber, allViewBinding)
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // viewType 29, 100 or -1 all land here, over item_player_grid_episode, and follow
                // the same lookup and root-cast order as type 21.
                var missingId = R.id.episodeFreeIndicator
                // This mirrors type 21, but freeIndicator is cast to AppCompatTextView instead of
                // TextView. This branch covers every viewType above 28.
                val freeIndicator = ViewUtils.findChildViewById(R.id.episodeFreeIndicator, view) as AppCompatTextView?
                if (freeIndicator != null) {
                    missingId = R.id.episodeImage
                    val episodeImage = ViewUtils.findChildViewById(R.id.episodeImage, view) as AppCompatImageView?
                    if (episodeImage != null) {
                        val layout = view as FrameLayout
                        missingId = R.id.episodeWatchIndicator
                        val watchIndicator =
                            ViewUtils.findChildViewById(R.id.episodeWatchIndicator, view) as AppCompatTextView?
                        if (watchIndicator != null) {
                            missingId = R.id.episodeWatchProgress
                            val watchProgress = ViewUtils.findChildViewById(R.id.episodeWatchProgress, view) as ProgressBar?
                            if (watchProgress != null) {
                                missingId = R.id.imageCard
                                if ((ViewUtils.findChildViewById(R.id.imageCard, view) as CardView?) != null) {
                                    // imageCard is required but, as in type 21, it is not passed
                                    // to the binding.
                                    return PlayerGridEpisodeBinding(layout, freeIndicator, episodeImage, watchIndicator, watchProgress)
                                }
                            }
                        }
                    }
                }
                // Reached with missingId holding the first id in the order above that was not
                // found.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * Only the asset info panel (type 2) fills the width and wraps its height. All other types use
     * the base class params.
     */
    override fun createLayoutParams(context: Context): FrameLayout.LayoutParams {
        return when (viewType) {
            2 -> FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            else -> super.createLayoutParams(context)
        }
    }

    /**
     * Type 2 gets a placeholder whose width follows the group and whose height is fixed, in line
     * with its full-width params from createLayoutParams. Every other type uses the base size. A
     * group measured at 1280 wide gives Size(1280, 200).
     */
    override fun getPlaceholderSize(group: ViewGroup): Size {
        return when (viewType) {
            // The type 2 placeholder takes the group's measured width, which is 0 if the group has
            // not been measured yet, and a fixed height of 200.
            2 -> Size(group.measuredWidth, 200)
            else -> super.getPlaceholderSize(group)
        }
    }
}
