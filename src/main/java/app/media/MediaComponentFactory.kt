/*
 * Builds row view holders for a TV list by inflating one of three layouts, chosen by the viewType
 * given at construction. It also carries small media and image helpers that share no state with
 * that path. createView checks each required child view in a fixed order and wraps the children in
 * a binding and a holder, or throws naming the first child it could not find. The remaining
 * helpers wrap MediaCodecList, hand a ParcelFileDescriptor to MediaExtractor or
 * MediaMetadataRetriever, write a GIF drawable's bytes to a file, place a subtitle view, and turn
 * a comma-joined list of names into a DevicePool.
 */
package app.media

import base.BaseActivity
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
import androidx.media3.ui.SubtitleView
import binding.TileRowBinding as ItemPlayerEpisodeListRowBinding
import com.bumptech.glide.util.ByteBufferUtil as GifWriter
import com.bumptech.glide.load.EncodeStrategy
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.MotionlessByYHorizontalRecyclerView
import com.selletix.presentation.tv.playback.ui.vod.subtitle.SubtitleViewPosition
import com.ixdezo.android.domain.model.types.DevicePool
import com.ixdezo.android.domain.model.types.DeviceType
import image.transform.Decoder
import image.transform.Options as EncodeOptions
import com.bumptech.glide.load.resource.gif.GifDrawable as GifImage
import com.bumptech.glide.load.engine.Resource as ResourceHolder
import java.io.File
import java.io.IOException
import app.preview2.PreviewViewFactory
import app.tv.binding.TileCardHolder as EpisodeRowHolder
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy as CodecCallback
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as CodecLookup
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult as CodecResult
import views.ViewFinder
import app.binding.ContentGroupBinding as ItemContentGroupChannelOnlineTvBinding
import app.tv.binding.FooterCardHolder as ChannelRowHolder
import android.widget.RelativeLayout
import android.widget.TextView
import border.BorderBinding
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView

import app.binding.AssetInfoRowBinding as ItemAssetInfoRowBinding
import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.AssetInfoHorizontalFocusedRecyclerView
import app.tv.binding.SecondaryCardHolder as AssetInfoRowHolder
/**
 * viewType is fixed for the life of the object, so one instance only ever builds one kind of row.
 * 24 and 26 select dedicated layouts, and every other value falls through to the episode list row.
 */
class MediaComponentFactory(val viewType: Int) :
    PreviewViewFactory, Decoder, CodecCallback {

    /**
     * source is accepted and dropped; only viewType is kept.
     */
    constructor(source: Any?, viewType: Int) : this(viewType)

    /**
     * i must lie in 0 until getCodecCount(); MediaCodecList throws for an index outside that
     * range.
     */
    fun codecInfoAt(i: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(i)

    /**
     * Both versions are read from lookup before they are compared. For example, local 3 and remote
     * 5 give 1, local 5 and remote 5 give -1, and local 0 with remote 0 gives 0.
     */
    override fun selectModule(context: Context, mimeType: String, lookup: CodecLookup): CodecResult {
        val result = CodecResult()
        result.localVersion = lookup.zza(context, mimeType)
        result.remoteVersion = lookup.zzb(context, mimeType, true)
        // 0 when neither version is present, -1 when the first one is at least as new, else 1
        result.selection = if (result.localVersion == 0 && result.remoteVersion == 0) 0 else if (result.localVersion < result.remoteVersion) 1 else -1
        return result
    }

    /**
     * True only for this exact feature string and MIME type pair, so a difference in case or
     * spacing gives false. The capabilities argument is not consulted.
     */
    fun isSecureAvcCodec(s: String, s2: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean = s == "secure-playback" && s2 == "video/avc"
    /**
     * Returns false for every codec name and ignores both arguments.
     */
    fun isSoftwareOnly(s: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean = false
    fun getCodecCount(): Int = MediaCodecList.getCodecCount()

    /**
     * The options are ignored, and SOURCE is returned for every call.
     */
    override fun getEncodeStrategy(encodeOptions: EncodeOptions): EncodeStrategy = EncodeStrategy.SOURCE

    fun onConfigure(baseActivity: BaseActivity) {
    }

    fun isEnabled(): Boolean = false

    // Each layout throws with the id of the first required child view that is missing
    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): Any {
        // attachToRoot is ignored. Each branch inflates with attachToRoot false, so the row is not
        // added to parent and attaching it is left to the caller.
        when (viewType) {
            24 -> {
                val view = inflater.inflate(R.layout.item_asset_info_row, parent, false)
                // The root is cast before any lookup, so a layout whose root is not a FrameLayout
                // fails with ClassCastException rather than the missing-view error.
                val root = view as FrameLayout
                // id holds the name to report if a lookup fails. Here a missing focusFrame reports
                // focusFrame, and a missing rowRecycler reports rowRecycler.
                var id = R.id.focusFrame
                val focusFrame: View? = ViewFinder.findChild(R.id.focusFrame, view)
                if (focusFrame != null) {
                    // The border binding is built from the focus frame before rowRecycler is
                    // checked.
                    val border = BorderBinding.bind(focusFrame)
                    val rowRecycler = ViewFinder.findChild(R.id.rowRecycler, view) as AssetInfoHorizontalFocusedRecyclerView?
                    if (rowRecycler != null) {
                        val binding = ItemAssetInfoRowBinding(root, border, rowRecycler)
                        return AssetInfoRowHolder(binding, root)
                    }
                    id = R.id.rowRecycler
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
                    // A missing frame view here still reports focusFrame, because id has not been
                    // changed before this check.
                    if (frameView != null) {
                        id = R.id.focusFrameInner
                        val innerView: View? = ViewFinder.findChild(R.id.focusFrameInner, focusFrame)
                        if (innerView != null) {
                            // The outer focus frame must be a RelativeLayout or this cast throws
                            // ClassCastException before the header is looked up.
                            val border = BorderBinding(focusFrame as RelativeLayout, frameView, innerView, 1)
                            id = R.id.headerName
                            val headerName = ViewFinder.findChild(R.id.headerName, view) as TextView?
                            if (headerName != null) {
                                id = R.id.recyclerContainer
                                // The recycler container is only checked for presence and is not
                                // passed to the binding.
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
                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + focusFrame.resources.getResourceName(id))
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            else -> {
                // Every viewType other than 24 and 26, including negative values, builds the
                // episode list row.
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
                            // Unlike the other two rows, the focus frame is passed as a plain
                            // View, with no border binding around it.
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
        // obj must be a ParcelFileDescriptor; null or any other type fails the cast before the
        // extractor is touched. This method does not close the descriptor.
        mediaExtractor.setDataSource(((obj as ParcelFileDescriptor)).fileDescriptor)
    }


    fun applySubtitlePosition(view: SubtitleView, position: SubtitleViewPosition) {
        // Width always fills the parent and height wraps the text; only bottomMargin depends on
        // position.
        val layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        // getDimension returns pixels as a float and toInt drops the fraction, so 24.6 becomes 24.
        val verticalMargin = view.context.resources.getDimension(R.dimen.subtitle_view_bottom_margin).toInt()

        // The margin comes from the whole display height, not from the view's parent. On a display
        // 1080 pixels high it is 756 pixels.
        val playerViewBottomMargin = (Resources.getSystem().displayMetrics.heightPixels * 0.7).toInt()

        when(position) {
            SubtitleViewPosition.ABOVE_PLAYER -> {
                layoutParams.bottomMargin = playerViewBottomMargin
            }

            SubtitleViewPosition.UNDER_PLAYER -> {
                layoutParams.bottomMargin = verticalMargin
            }
        }

        // Assigning new params replaces any margins set earlier, so calling again with the other
        // position fully switches the placement.
        view.layoutParams = layoutParams
    }

    override fun encode(obj: Any, file: File, encodeOptions: EncodeOptions): Boolean {
        // obj must be a Glide Resource wrapping a GifDrawable. Anything else throws
        // ClassCastException out of this method rather than returning false.
        val gifImage = ((obj as ResourceHolder<*>).get() as GifImage)
        try {
            GifWriter.toFile(gifImage.buffer, file)
            return true
        } catch (e: IOException) {
            // Only an IOException becomes false, and the warning is written only when the
            // GifEncoder tag is loggable at that level.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            return false
        }
    }

    fun setRetrieverDataSource(mediaMetadataRetriever: MediaMetadataRetriever, obj: Any?) {
        // Same contract as setExtractorDataSource: a non-descriptor obj fails the cast, and the
        // descriptor is not closed here.
        mediaMetadataRetriever.setDataSource((obj as ParcelFileDescriptor).fileDescriptor)
    }

    companion object {
        @JvmField
        var instance: MediaComponentFactory? = null

        @JvmStatic
        fun parseDevicePool(joinedDeviceTypes: String): DevicePool {
            // An empty string gives an empty pool instead of passing an empty name to valueOf,
            // which would reject it.
            if (joinedDeviceTypes.isEmpty()) {
                return DevicePool(emptyList())
            }
            // Names are matched exactly, without trimming. Two valid names joined as X,Y give a
            // pool with both, in that order. A space after the comma or a trailing comma produces
            // an entry that valueOf rejects with IllegalArgumentException.
            val types = joinedDeviceTypes.split(",")
                .map { DeviceType.valueOf(it) }
            return DevicePool(types)
        }
    }
}
