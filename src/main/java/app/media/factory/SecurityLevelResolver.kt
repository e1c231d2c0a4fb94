/*
 * Gathers several unrelated factory and helper roles into one class. It picks a module source from
 * local and remote versions, builds MediaCodec adapters and codecs, maps a DRM level string to a
 * security name, maps screen keys to start pages, inflates row view holders chosen by type, and
 * builds HLS playlist parsers. The only instance state is type, which only createView reads; every
 * other method works from its arguments alone and can be called in any order. Companion helpers
 * pack subtitle cues into bytes, split genre strings and build TimedSamples values from colors.
 * The file-level suppression lets the code reach members not normally visible, such as the Long
 * form of Offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media.factory

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecList
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Trace
import android.view.LayoutInflater
import android.view.Surface
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Configuration as b_2
import app.dispatch.StringBuilderUtils as DataUtils
import app.binding.ContentRowHolder2
import app.binding.ContractRowHolder2
import app.binding.FastScrollFrameLayoutBinding
import app.binding.FastScrollLinearLayoutBinding
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController as CodecCallback
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo as CodecDescriptor
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Factory as CodecStarter
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter as Session
import app.preview2.PreviewViewFactory
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import app.tv.binding.ButtonCardHolder
import app.tv.binding.GridCardHolder
import app.tv.binding.SliderCardHolder
import app.tv.binding.TertiaryCardHolder
import app.tvplatform.ViewUtils
import app.ui.binding.ConstraintBinding
import app.ui.binding.SideMenuBinding
import app.viewholder.EpgEmptyHolder
import androidx.compose.ui.graphics.Color as ColorValue
import androidx.compose.ui.graphics.RadialGradient as TimedSamples
import com.google.common.collect.ImmutableList
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import com.ixdezo.android.domain.model.asset.Genres
import border.BorderBinding
import model.TypedItem
import filter.Acceptor
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult as CodecCheckResult
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy as CodecCheckable
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as CodecSupportProbe
import screen.ScreenResolver
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.upstream.ParsingLoadable
import playback.PlaybackModule
import startpage.StartPageLandingPage as MainStartPage
import startpage.StartPageLiveChannels as OnlineTvStartPage
import java.io.IOException
import kotlin.RuntimeException
import ui.holder2.ViewComponent

/**
 * type is fixed at construction; values 24, 25, 26, 7 and 15 pick specific layouts in createView,
 * and any other value falls through to the channel row layout.
 */
class SecurityLevelResolver(
    @JvmField val type: Int,
) : HlsPlaylistParserFactory, PreviewViewFactory, CodecStarter, ScreenResolver, Acceptor, CodecCheckable {

    // The module is not used; instances built from it always use type 1.
    constructor(module: PlaybackModule) : this(1)

    /**
     * The selection follows the library convention of -1 for local, 1 for remote and 0 for none.
     * With local 3 and remote 5 it is 1, with both 5 it is -1, and with both 0 it is 0.
     */
    override fun selectModule(
        context: Context,
        mimeType: String,
        probe: CodecSupportProbe
    ): CodecCheckResult {
        val result = CodecCheckResult()
        result.localVersion = probe.zza(context, mimeType)
        
        // zzb is called exactly once, and only its last argument changes: false for any nonzero
        // localVersion, true when zza found 0.
        result.remoteVersion = if (result.localVersion != 0) {
            probe.zzb(context, mimeType, false)
        } else {
            probe.zzb(context, mimeType, true)
        }

        result.selection = when {
            result.localVersion != 0 || result.remoteVersion != 0 -> {
                // Ties go to the local side, so equal nonzero versions never select remote.
                if (result.localVersion >= result.remoteVersion) -1 else 1
            }
            else -> 0
        }
        
        return result
    }

    /**
     * A new SynchronousMediaCodecAdapter.Factory is built on every call, so no factory state
     * carries from one adapter to the next.
     */
    override fun createAdapter(config: b_2): Session {
        return SynchronousMediaCodecAdapter.Factory().createAdapter(config)
    }

    /**
     * level is matched exactly and case-sensitively: only "L1" and "L2" get special results, while
     * "l1", "L3" or an empty string all fall to SW_SECURE_CRYPTO.
     */
    fun resolveSecurityLevel(level: String): String {
        when (level) {
            "L1" -> {
                // Encoders are skipped, and the mime match ignores case. The first decoder that
                // reports secure-playback for AVC ends the whole scan at once.
                val codecInfos = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
                for (info in codecInfos) {
                    if (!info.isEncoder) {
                        for (mimeType in info.supportedTypes) {
                            if (mimeType.equals("video/avc", ignoreCase = true) &&
                                info.getCapabilitiesForType(mimeType).isFeatureSupported("secure-playback")
                            ) {
                                return "HW_SECURE_ALL"
                            }
                        }
                    }
                }
                // Reached when no AVC decoder reports secure playback, which includes a device
                // with no AVC decoder at all.
                return "HW_SECURE_DECODE"
            }
            "L2" -> return "HW_SECURE_CRYPTO"
        }
        return "SW_SECURE_CRYPTO"
    }

    /**
     * key must be a String, or the cast throws ClassCastException. Unknown strings throw
     * UnsupportedOperationException, and the start page objects themselves are returned.
     */
    override fun resolveScreen(key: Any): Any {
        return when (key as String) {
            "main" -> MainStartPage
            "online_tv" -> OnlineTvStartPage
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * Every inflation passes false for attaching, so parent only supplies layout params. Each
     * branch casts the root to the layout class it expects; a root of another class throws
     * ClassCastException.
     */
    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attached: Boolean): Any {
        return when (type) {
            24 -> {
                val rootView = inflater.inflate(R.layout.item_blank_horizontal_row, parent, false)
                val rowRecycler = ViewUtils.findChildViewById(R.id.rowRecycler, rootView)
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rowRecycler))
                val binding = FastScrollLinearLayoutBinding(rootView as LinearLayoutCompat, rowRecycler as FastScrollHorizontalRecyclerView)
                TertiaryCardHolder(binding, rootView)
            }
            25 -> {
                val rootView = inflater.inflate(R.layout.item_content_group_popular_vod_vertical, parent, false)
                // helperId always holds the id currently being looked up, so the final exception
                // names the first missing view. For example, if focusFrame and headerName exist
                // but recyclerContainer does not, the message gives recyclerContainer's resource
                // name.
                var helperId = R.id.focusFrame
                val focusFrameView = ViewUtils.findChildViewById(R.id.focusFrame, rootView)
                if (focusFrameView != null) {
                    val focusFrameBinding = BorderBinding.bind(focusFrameView)
                    helperId = R.id.headerName
                    val headerNameView = ViewUtils.findChildViewById(R.id.headerName, rootView) as TextView?
                    if (headerNameView != null) {
                        helperId = R.id.recyclerContainer
                        // recyclerContainer is checked only for presence; it is not passed into
                        // the binding.
                        if (ViewUtils.findChildViewById(R.id.recyclerContainer, rootView) != null) {
                            helperId = R.id.rowOpacityView
                            val rowOpacityView = ViewUtils.findChildViewById(R.id.rowOpacityView, rootView)
                            if (rowOpacityView != null) {
                                helperId = R.id.rowRecycler
                                val rowRecycler = ViewUtils.findChildViewById(R.id.rowRecycler, rootView) as FastScrollHorizontalRecyclerView?
                                if (rowRecycler != null) {
                                    val binding = ContentRowHolder2(
                                        rootView as LinearLayoutCompat,
                                        focusFrameBinding,
                                        headerNameView,
                                        rowOpacityView,
                                        rowRecycler,
                                    )
                                    return GridCardHolder(binding, rootView)
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the chained lookups returned null.
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(helperId))
            }
            26 -> {
                val rootView = inflater.inflate(R.layout.item_horizontal_promo_zone_row, parent, false)
                val rowRecycler = ViewUtils.findChildViewById(R.id.rowRecycler, rootView)
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rowRecycler))
                val binding = FastScrollFrameLayoutBinding(rootView as FrameLayout, rowRecycler as FastScrollHorizontalRecyclerView)
                ButtonCardHolder(binding, rootView)
            }
            7 -> {
                // This branch inflates through DataUtils.inflate instead of the given inflater. A
                // null result becomes a NullPointerException with the message "rootView".
                val rootView = DataUtils.inflate(parent, R.layout.item_empty_match, parent, false)
                    ?: throw NullPointerException("rootView")
                ViewComponent(ConstraintBinding(rootView as ConstraintLayout, 3), rootView, 0)
            }
            15 -> {
                val rootView = inflater.inflate(R.layout.item_epg_empty_program, parent, false)
                    ?: throw NullPointerException("rootView")
                EpgEmptyHolder(SideMenuBinding(rootView as FrameLayout, 2), rootView)
            }
            else -> {
                val rootView = inflater.inflate(R.layout.item_player_content_group_channel_vertical, parent, false)
                // Same chained lookup as type 25, but focusFrame goes into the binding as a plain
                // view rather than a BorderBinding, and headerName must be an AppCompatTextView.
                var fastScrollIndex = R.id.focusFrame
                val focusFrame = ViewUtils.findChildViewById(R.id.focusFrame, rootView)
                if (focusFrame != null) {
                    fastScrollIndex = R.id.headerName
                    val headerName = ViewUtils.findChildViewById(R.id.headerName, rootView) as AppCompatTextView?
                    if (headerName != null) {
                        fastScrollIndex = R.id.recyclerContainer
                        if (ViewUtils.findChildViewById(R.id.recyclerContainer, rootView) != null) {
                            fastScrollIndex = R.id.rowOpacityView
                            val rowOpacityView = ViewUtils.findChildViewById(R.id.rowOpacityView, rootView)
                            if (rowOpacityView != null) {
                                fastScrollIndex = R.id.rowRecycler
                                val rowRecycler = ViewUtils.findChildViewById(R.id.rowRecycler, rootView) as FastScrollHorizontalRecyclerView?
                                if (rowRecycler != null) {
                                    val binding = ContractRowHolder2(
                                        rootView as LinearLayoutCompat,
                                        focusFrame,
                                        headerName,
                                        rowOpacityView,
                                        rowRecycler,
                                    )
                                    return SliderCardHolder(binding, rootView)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(fastScrollIndex))
            }
        }
    }

    /**
     * Any item that is not a TypedItem throws ClassCastException at the cast; every TypedItem is
     * accepted.
     */
    override fun accept(item: Any): Boolean {
        (item as TypedItem).javaClass
        return true
    }

    companion object {
        @JvmStatic
        fun createCodec(config: b_2): MediaCodec {
            val codecName = config.codecInfo.name
            // Wrapping creation in a named trace section makes its cost visible per codec in a
            // system trace. The begin and end calls must pair on the same thread.
            Trace.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }

        @JvmStatic
        fun marshallBundles(bundles: ImmutableList<*>, timestamp: Long): ByteArray {
            val bundleList = ArrayList<Bundle>(bundles.size)
            for (item in bundles) {
                bundleList.add((item as Cue).toSerializableBundle())
            }
            val topBundle = Bundle()
            topBundle.putParcelableArrayList("c", bundleList)
            topBundle.putLong("d", timestamp)
            // marshall copies the parcel contents into the returned array, so recycling the parcel
            // afterwards leaves data intact; the parcel must not be touched after recycle.
            val parcel = Parcel.obtain()
            parcel.writeBundle(topBundle)
            val data = parcel.marshall()
            parcel.recycle()
            return data
        }

        @JvmStatic
        fun parseGenres(genresString: String): Genres {
            if (genresString.length == 0) {
                return Genres(emptyList())
            }
            return Genres(genresString.split(","))
        }

        @JvmStatic
        fun createTimedSamples(colors: List<ColorValue>, timestamp: Long, duration: Float): TimedSamples {
            // null goes where the pairs variant passes its times. timestamp becomes the Offset's
            // packed Long value, not a pair of coordinates.
            return TimedSamples(colors, null, androidx.compose.ui.geometry.Offset(timestamp), duration)
        }

        @JvmStatic
        fun createTimedSamplesFromPairs(pairs: Array<Pair<Number, ColorValue>>, timestamp: Long, duration: Float): TimedSamples {
            val colors = ArrayList<ColorValue>(pairs.size)
            for (i in pairs.indices) {
                // Each color is rebuilt from its raw value converted to Long, so the bit pattern
                // carries over unchanged.
                colors.add(ColorValue(pairs[i].second.value.toLong()))
            }
            val times = ArrayList<Float>(pairs.size)
            for (i in pairs.indices) {
                times.add(pairs[i].first.toFloat())
            }
            return TimedSamples(colors, times, androidx.compose.ui.geometry.Offset(timestamp), duration)
        }
    }

    override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> {
        // Starts from an empty multivariant playlist with no previous media playlist, suitable
        // when there is no prior playlist context.
        return HlsPlaylistParser(HlsMultivariantPlaylist.EMPTY, null)
    }

    override fun createPlaylistParser(type: HlsMultivariantPlaylist, playlist: HlsMediaPlaylist?): ParsingLoadable.Parser<HlsPlaylist> {
        // Both arguments go straight to the parser; a null playlist means there is no earlier
        // media playlist snapshot to build on.
        return HlsPlaylistParser(type, playlist)
    }
}
