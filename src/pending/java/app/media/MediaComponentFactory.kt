package app.media

import base.BaseActivity
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import adaptive.AdaptiveSelection
*/
import android.content.Context
import android.content.res.Resources
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import android.widget.RelativeLayout
 import android.widget.TextView
 import androidx.appcompat.widget.AppCompatButton
 import androidx.appcompat.widget.LinearLayoutCompat
 import androidx.constraintlayout.widget.ConstraintLayout
*/
import androidx.media3.ui.SubtitleView
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import ui.payment.ClickableViewHolder
 import bindings.ItemAreaBannerViewBinding
 import app.binding.AssetInfoRowBinding as ItemAssetInfoRowBinding
 import app.binding.ContentGroupBinding as ItemContentGroupChannelOnlineTvBinding
*/
import binding.TileRowBinding as ItemPlayerEpisodeListRowBinding
import com.bumptech.glide.util.ByteBufferUtil as GifWriter
import com.bumptech.glide.load.EncodeStrategy
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import com.google.common.collect.ImmutableList
*/
import com.kyivstar.tv.nonmarket.R
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
 import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.AssetInfoHorizontalFocusedRecyclerView
*/
import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.MotionlessByYHorizontalRecyclerView
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.util.ProgressButtonView
*/
import com.selletix.presentation.tv.playback.ui.vod.subtitle.SubtitleViewPosition
import com.ixdezo.android.domain.model.types.DevicePool
import com.ixdezo.android.domain.model.types.DeviceType
// Piece: import only the fenced retry predicate uses; waits in src/pending/java.
/*
 import converters.DrawableBitmapConverter
*/
import image.transform.Decoder
import image.transform.Options as EncodeOptions
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import epg.EpgUpsellViewHolder
*/
// Piece: import only the fenced retry predicate uses; waits in src/pending/java.
/*
 import error.handling.ThrowablePredicate
*/
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import app.ui.binding4.EventRowViewHolderBinding as RowItemEventLiveOrRecordContentGroupBinding
 import ui.menu.ActionBarHolder as EventRowHolder
 import border.BorderBinding
*/
import com.bumptech.glide.load.resource.gif.GifDrawable as GifImage
import com.bumptech.glide.load.engine.Resource as ResourceHolder
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import app.dispatch.StringBuilderUtils as InflateUtils
*/
import java.io.File
import java.io.IOException
import app.preview2.PreviewViewFactory
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import app.tv.binding.SecondaryCardHolder as AssetInfoRowHolder
 import app.tv.binding.FooterCardHolder as ChannelRowHolder
*/
import app.tv.binding.TileCardHolder as EpisodeRowHolder
// Piece: imports of the view types and members that nothing constructs or calls; waits in src/pending/java.
/*
 import trackgroup.TrackGroupData
 import trackselection.TrackSelectionSource
 import upsell.TitledViewBinding
*/
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy as CodecCallback
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as CodecLookup
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult as CodecResult
import views.ViewFinder

class MediaComponentFactory(val viewType: Int) :
    PreviewViewFactory, Decoder, CodecCallback {

    /**
     * The source argument is ignored, so only viewType affects behaviour.
     */
    constructor(source: Any?, viewType: Int) : this(viewType)

    fun codecInfoAt(i: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(i)

    override fun selectModule(context: Context, mimeType: String, lookup: CodecLookup): CodecResult {
        val result = CodecResult()
        // The two lookups take their arguments in different orders, so the mime type and context
        // positions must not be swapped.
        result.localVersion = lookup.zza(context, mimeType)
        result.remoteVersion = lookup.zzb(context, mimeType, true)
        // 0 when neither version is present, -1 when the first one is at least as new, else 1
        result.selection = if (result.localVersion == 0 && result.remoteVersion == 0) 0 else if (result.localVersion < result.remoteVersion) 1 else -1
        return result
    }

// Piece: shouldRetry (the retry predicate), which no line of the tree calls; waits in src/pending/java.
/*
    override fun shouldRetry(throwable: Throwable): Boolean = DrawableBitmapConverter.isRetryable(throwable)
*/
    /**
     * Only the exact pair "secure-playback" with "video/avc" matches. The capabilities object is
     * never consulted.
     */
    fun isSecureAvcCodec(s: String, s2: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean = s == "secure-playback" && s2 == "video/avc"
    /**
     * Never reports a codec as software-only, whatever its name or capabilities.
     */
    fun isSoftwareOnly(s: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean = false
    fun getCodecCount(): Int = MediaCodecList.getCodecCount()

    /**
     * Always SOURCE, whatever the options, so the original encoded data is what gets cached.
     */
    override fun getEncodeStrategy(encodeOptions: EncodeOptions): EncodeStrategy = EncodeStrategy.SOURCE

    fun onConfigure(baseActivity: BaseActivity) {
    }

    fun isEnabled(): Boolean = false

    // Each layout throws with the id of the first required child view that is missing
    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): Any {
        // Any viewType other than 10, 15, 24, 25 or 26, including 0 or a negative value, falls
        // through to the episode list row layout.
        when (viewType) {
            // Piece: view types 10, 15, 24, 25, 26, constructed by no line of the tree (the tree builds view types 3, 5 and 19); waits in src/pending/java.
/*
            10 -> {
                val view = InflateUtils.inflate(parent, R.layout.item_area_banner_view, parent, false)
                var id = R.id.areaBannerDescription
                val description = ViewFinder.findChild(R.id.areaBannerDescription, view) as TextView?
                if (description != null) {
                    id = R.id.areaBannerTitle
                    val title = ViewFinder.findChild(R.id.areaBannerTitle, view) as TextView?
                    if (title != null) {
                        id = R.id.bannerButtonAccept
                        val acceptButton = ViewFinder.findChild(R.id.bannerButtonAccept, view) as ProgressButtonView?
                        if (acceptButton != null) {
                            id = R.id.bannerButtonClose
                            val closeButton = ViewFinder.findChild(R.id.bannerButtonClose, view) as AppCompatButton?
                            if (closeButton != null) {
                                // The root is cast only after the first four children are found. A
                                // root of a different type throws ClassCastException instead of
                                // the missing-view error.
                                val root = view as ConstraintLayout
                                id = R.id.itemPromoBannerContainer
                                val container = ViewFinder.findChild(R.id.itemPromoBannerContainer, view) as ConstraintLayout?
                                if (container != null) {
                                    id = R.id.itemPromoBannerContainerBackground
                                    val containerBackground = ViewFinder.findChild(R.id.itemPromoBannerContainerBackground, view) as FrameLayout?
                                    if (containerBackground != null) {
                                        val binding = ItemAreaBannerViewBinding(root, description, title, acceptButton, closeButton, container, containerBackground)
                                        return ClickableViewHolder(binding, root)
                                    }
                                }
                            }
                        }
                    }
                }
                // Before each lookup, id is set to the view about to be searched. After any failed
                // lookup it names that view, so the exception reports the first missing child in
                // the order checked.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            15 -> {
                val view = inflater.inflate(R.layout.item_epg_cu_upsell, parent, false)
                var id = R.id.cuUpsellBadge
                // The badge is only checked for presence. It is not passed to the binding.
                if ((ViewFinder.findChild(R.id.cuUpsellBadge, view) as TextView?) != null) {
                    val root = view as ConstraintLayout
                    id = R.id.cuUpsellEyebrow
                    val eyebrow = ViewFinder.findChild(R.id.cuUpsellEyebrow, view) as TextView?
                    if (eyebrow != null) {
                        id = R.id.cuUpsellTitle
                        val title = ViewFinder.findChild(R.id.cuUpsellTitle, view) as TextView?
                        if (title != null) {
                            val binding = TitledViewBinding(root, eyebrow, title, 1)
                            return EpgUpsellViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            24 -> {
                val view = inflater.inflate(R.layout.item_asset_info_row, parent, false)
                val root = view as FrameLayout
                var id = R.id.focusFrame
                val focusFrame: View? = ViewFinder.findChild(R.id.focusFrame, view)
                if (focusFrame != null) {
                    val border = BorderBinding.bind(focusFrame)
                    val rowRecycler = ViewFinder.findChild(R.id.rowRecycler, view) as AssetInfoHorizontalFocusedRecyclerView?
                    if (rowRecycler != null) {
                        val binding = ItemAssetInfoRowBinding(root, border, rowRecycler)
                        return AssetInfoRowHolder(binding, root)
                    }
                    // The id is switched only after the recycler lookup fails, so the error names
                    // rowRecycler only when focusFrame was present. Otherwise the error still
                    // names focusFrame.
                    id = R.id.rowRecycler
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            25 -> {
                val view = inflater.inflate(R.layout.row_item_event_live_or_record_content_group, parent, false)
                val root = view as LinearLayoutCompat
                var id = R.id.focusFrame
                val focusFrame: View? = ViewFinder.findChild(R.id.focusFrame, view)
                if (focusFrame != null) {
                    val border = BorderBinding.bind(focusFrame)
                    id = R.id.headerName
                    val headerName = ViewFinder.findChild(R.id.headerName, view) as TextView?
                    if (headerName != null) {
                        id = R.id.recyclerContainer
                        // The container is required to exist, but only its presence matters. It is
                        // not stored in the binding.
                        if ((ViewFinder.findChild(R.id.recyclerContainer, view) as FrameLayout?) != null) {
                            id = R.id.rowOpacityView
                            val rowOpacityView: View? = ViewFinder.findChild(R.id.rowOpacityView, view)
                            if (rowOpacityView != null) {
                                id = R.id.rowRecycler
                                val rowRecycler = ViewFinder.findChild(R.id.rowRecycler, view) as FastScrollHorizontalRecyclerView?
                                if (rowRecycler != null) {
                                    val binding = RowItemEventLiveOrRecordContentGroupBinding(root, border, headerName, rowOpacityView, rowRecycler)
                                    return EventRowHolder(binding, root)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            26 -> {
                val view = inflater.inflate(R.layout.item_content_group_channel_online_tv, parent, false)
                val root = view as FrameLayout
                var id = R.id.focusFrame
                val focusFrame: View? = ViewFinder.findChild(R.id.focusFrame, view)
                if (focusFrame != null) {
                    // The focus frame's own children are looked up inside the frame view
                    val frameView: View? = ViewFinder.findChild(R.id.focusFrame, focusFrame)
                    if (frameView != null) {
                        id = R.id.focusFrameInner
                        val innerView: View? = ViewFinder.findChild(R.id.focusFrameInner, focusFrame)
                        if (innerView != null) {
                            val border = BorderBinding(focusFrame as RelativeLayout, frameView, innerView, 1)
                            id = R.id.headerName
                            val headerName = ViewFinder.findChild(R.id.headerName, view) as TextView?
                            if (headerName != null) {
                                id = R.id.recyclerContainer
                                if ((ViewFinder.findChild(R.id.recyclerContainer, view) as FrameLayout?) != null) {
                                    id = R.id.rowOpacityView
                                    val rowOpacityView: View? = ViewFinder.findChild(R.id.rowOpacityView, view)
                                    if (rowOpacityView != null) {
                                        id = R.id.rowRecycler
                                        val rowRecycler = ViewFinder.findChild(R.id.rowRecycler, view) as FastScrollHorizontalRecyclerView?
                                        if (rowRecycler != null) {
                                            id = R.id.rowShadowView
                                            val rowShadowView: View? = ViewFinder.findChild(R.id.rowShadowView, view)
                                            if (rowShadowView != null) {
                                                val binding = ItemContentGroupChannelOnlineTvBinding(root, border, headerName, rowOpacityView, rowRecycler, rowShadowView)
                                                return ChannelRowHolder(binding, root)
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when a row-level child is missing after the border was
                            // built. The id holds the last view that was looked up.
                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                        }
                    }
                    // This branch uses the focus frame's resources because the missing child was
                    // looked up inside focusFrame, not in the row root.
                    throw NullPointerException("Missing required view with ID: " + focusFrame.resources.getResourceName(id))
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
*/

            else -> {
                val view = inflater.inflate(R.layout.item_player_episode_list_row, parent, false)
                val root = view as FrameLayout
                var id = R.id.focusFrame
                val focusFrame: View? = ViewFinder.findChild(R.id.focusFrame, view)
                if (focusFrame != null) {
                    id = R.id.rowOpacityView
                    val rowOpacityView: View? = ViewFinder.findChild(R.id.rowOpacityView, view)
                    if (rowOpacityView != null) {
                        id = R.id.rowRecycler
                        val rowRecycler = ViewFinder.findChild(R.id.rowRecycler, view) as MotionlessByYHorizontalRecyclerView?
                        if (rowRecycler != null) {
                            val binding = ItemPlayerEpisodeListRowBinding(root, focusFrame, rowOpacityView, rowRecycler)
                            return EpisodeRowHolder(binding, root)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }

    @Throws(IOException::class)
    fun setExtractorDataSource(mediaExtractor: MediaExtractor, obj: Any?) {
        // Throws ClassCastException unless obj is a ParcelFileDescriptor. The descriptor stays
        // owned by the caller, which must keep it open while the extractor reads.
        mediaExtractor.setDataSource(((obj as ParcelFileDescriptor)).fileDescriptor)
    }

    // Piece: createTrackSelection (a copy of Media3's AdaptiveTrackSelection setup), a member that nothing calls; waits in src/pending/java.
/*
    fun createTrackSelection(trackGroup: TrackGroupData, ints: IntArray, selectionSource: TrackSelectionSource, builder: ImmutableList<*>?): AdaptiveSelection {
        // The three integer timing values are fixed here and are the same for every track group
        // and selection source.
        return AdaptiveSelection(trackGroup, ints, selectionSource, 10000, 25000, 25000, builder)
    }
*/

    fun applySubtitlePosition(view: SubtitleView, position: SubtitleViewPosition) {
        // A new params object replaces any existing one on the view, so earlier margins or gravity
        // are dropped.
        val layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        val verticalMargin = view.context.resources.getDimension(R.dimen.subtitle_view_bottom_margin).toInt()

        // Takes 70% of the full device screen height, not of the parent view. For example, a
        // 1080-pixel-high display gives a bottom margin of 756 pixels, which lifts the subtitles
        // well above the player area.
        val playerViewBottomMargin = (Resources.getSystem().displayMetrics.heightPixels * 0.7).toInt()

        when(position) {
            SubtitleViewPosition.ABOVE_PLAYER -> {
                layoutParams.bottomMargin = playerViewBottomMargin
            }

            SubtitleViewPosition.UNDER_PLAYER -> {
                // Below the player, only the dimension resource is used, so the margin follows the
                // density rather than the screen height.
                layoutParams.bottomMargin = verticalMargin
            }
        }

        view.layoutParams = layoutParams
    }

    override fun encode(obj: Any, file: File, encodeOptions: EncodeOptions): Boolean {
        val gifImage = ((obj as ResourceHolder<*>).get() as GifImage)
        try {
            // asReadOnlyBuffer shares the frame bytes but has its own position and limit. The
            // writer therefore cannot change the image data or move the original buffer's
            // position.
            GifWriter.toFile(gifImage.buffer, file)
            return true
        } catch (e: IOException) {
            // Level 5 is Log.WARN, so the failure is logged only when warnings are enabled for the
            // GifEncoder tag. Either way, false is returned so the caller sees the failure.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            return false
        }
    }

    fun setRetrieverDataSource(mediaMetadataRetriever: MediaMetadataRetriever, obj: Any?) {
        // Same contract as the extractor source: obj must be a ParcelFileDescriptor, and the
        // caller keeps ownership of it.
        mediaMetadataRetriever.setDataSource((obj as ParcelFileDescriptor).fileDescriptor)
    }

    companion object {
        @JvmField
        var instance: MediaComponentFactory? = null

        @JvmStatic
        fun parseDevicePool(joinedDeviceTypes: String): DevicePool {
            // An empty string must be handled here. Splitting it yields a single empty name, and
            // valueOf would throw on that.
            if (joinedDeviceTypes.isEmpty()) {
                return DevicePool(emptyList())
            }
            // Names must match DeviceType constants exactly and are not trimmed. "A, B" fails on "
            // B" with IllegalArgumentException, and so does a trailing comma.
            val types = joinedDeviceTypes.split(",")
                .map { DeviceType.valueOf(it) }
            return DevicePool(types)
        }
    }
}
