/*
 * Gathers several unrelated conversions behind one class keyed by an integer view type: identity
 * mappings, string-to-state and string-to-status parsing, a subtitle parser factory, and inflation
 * of list-row holders. The subtitle methods work as a set. supportsFormat accepts nine sample MIME
 * types, and getCueReplacementBehavior and create branch on the same nine and throw
 * IllegalArgumentException for any other, so callers should check support first. createView
 * inflates a layout chosen by viewType, looks up the required children in order, and wraps them in
 * a binding and holder. A missing child raises NullPointerException naming its resource.
 */
package viewholder3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.media3.common.Format

import animationsetting.AnimationDisabled
import animationsetting.AnimationEnabled
import app.ui.binding.ContentGroupBinding
import app.ui.binding.MultiLayoutBinding
import app.ui.binding.SideMenuBinding
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.PromoHorizontalFocusedRecyclerView
import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.SeasonsHorizontalFocusedRecyclerView
import com.ixdezo.android.payment.domain.model.Status
import ui.holder2.FrameLayoutHolder as ContentGroupHolder
import ui.holder2.LinearLayoutHolder as DoublePreviewHolder
import androidx.media3.extractor.text.dvb.DvbParser as DvbSubtitleParser
import ui.holder2.FrameLayoutHolder as ProgramDayHeaderHolder
import border.BorderBinding
import io.reactivex.functions.Function as ValueFunction
import app.imagepool.ImagePool
import app.media.mapping.ValueMapper
import androidx.media3.extractor.text.webvtt.Mp4WebvttParser as Mp4VttSubtitleParser
import androidx.media3.extractor.text.pgs.PgsParser as PgsSubtitleParser
import preview.PreviewItemBinding
import app.binding.CastRowHolder as ItemCastAndCrewRowBinding
import app.binding.ContractRowHolder3 as ItemContentGroupVodVerticalBinding
import app.binding.SeasonsFrameLayoutBinding as ItemPlayerSeasonsListRowBinding
import app.binding.PromoRowBinding as ItemPromotionBannersAdapterRowBinding
import app.tv.binding.QuaternaryCardHolder as CastAndCrewRowHolder
import app.tv.binding.PrimaryCardHolder as PromotionBannersRowHolder
import app.tv.binding.MenuCardHolder as SeasonsListRowHolder
import app.tv.binding.CarouselCardHolder as VodVerticalRowHolder
import ui.holder2.ViewComponent as SideMenuHolder
import androidx.media3.extractor.text.ssa.SsaParser as SsaSubtitleParser
import androidx.media3.extractor.text.subrip.SubripParser as SubripSubtitleParser
import androidx.media3.extractor.text.SubtitleParser as SubtitleCueParser
import androidx.media3.extractor.text.SubtitleParser.Factory as SubtitleFactory
import app.text2.SegmentBoundaries as TextBoundaries
import androidx.media3.extractor.text.ttml.TtmlParser as TtmlSubtitleParser
import androidx.media3.extractor.text.tx3g.Tx3gParser as Tx3gSubtitleParser
import app.tvplatform.ViewUtils
import app.preview2.PreviewViewFactory
import androidx.media3.extractor.text.vobsub.VobsubParser as VobsubSubtitleParser
import androidx.media3.extractor.text.webvtt.WebvttParser as WebVttSubtitleParser

/**
 * Shared implementation of several small contracts; [viewType] selects the row that
 * [createView] inflates and how [toString] describes the instance.
 */
class ContentGroupFactory(
    val viewType: Int
) : ValueFunction<Any, Any>, ValueMapper, SubtitleFactory, PreviewViewFactory
{

    // Fixes viewType to 17. No createView or toString branch matches 17, so such an instance
    // inflates the seasons-list row and uses the default toString.
    constructor(boundaries: TextBoundaries, host: androidx.fragment.app.FragmentManager) : this(17)

    // Identity function: the very object passed in is returned.
    override fun apply(o: Any): Any {
        return o
    }

    // Both directions are identity, so mapBackward(mapForward(x)) equals x for every Int; for
    // example, 42 stays 42.
    override fun mapForward(value: Int): Int {
        return value
    }

    override fun mapBackward(value: Int): Int {
        return value
    }

    // Matching is exact and case-sensitive: "enabled" gives AnimationEnabled, "disabled" gives
    // AnimationDisabled, and anything else, such as "Enabled", throws
    // UnsupportedOperationException.
    fun parseAnimationState(o: Any): Any {
        // A non-String argument fails here with ClassCastException before any comparison.
        val value = o as String
        if (value == "enabled") {
            return AnimationEnabled
        }
        if (value != "disabled") {
            throw UnsupportedOperationException()
        }
        return AnimationDisabled
    }

    // True only when sampleMimeType equals one of the nine types that getCueReplacementBehavior
    // and create also handle. A null MIME type matches none and gives false, so the three lists
    // must be changed together.
    override fun supportsFormat(format: Format): Boolean {
        return format.sampleMimeType == "text/x-ssa" || format.sampleMimeType == "text/vtt" ||
            format.sampleMimeType == "application/x-subrip" || format.sampleMimeType == "application/x-mp4-vtt" ||
            format.sampleMimeType == "application/x-quicktime-tx3g" || format.sampleMimeType == "application/pgs" ||
            format.sampleMimeType == "application/vobsub" || format.sampleMimeType == "application/dvbsubs" ||
            format.sampleMimeType == "application/ttml+xml"
    }

    // Wall-clock time in milliseconds since the epoch. It moves when the system clock is changed,
    // so differences between two calls are not reliable durations.
    fun millis(): Long {
        return System.currentTimeMillis()
    }

    // Splits the nine supported types into two groups: text/vtt, text/x-ssa, application/x-subrip
    // and application/ttml+xml give 1, while the other five give 2. A null or unlisted type throws
    // instead of falling back to a default.
    override fun getCueReplacementBehavior(format: Format): Int {
        return when (format.sampleMimeType) {
            "text/vtt" -> 1
            "text/x-ssa" -> 1
            "application/x-subrip" -> 1
            "application/ttml+xml" -> 1
            "application/x-mp4-vtt" -> 2
            "application/x-quicktime-tx3g" -> 2
            "application/pgs" -> 2
            "application/vobsub" -> 2
            "application/dvbsubs" -> 2
            else -> throw IllegalArgumentException("Unsupported MIME type: ${format.sampleMimeType}")
        }
    }

    // Builds a new parser on each call. The SSA, Tx3g, VobSub and DVB parsers receive
    // format.initializationData because their constructors take it, and the other five take no
    // arguments. An unsupported type throws IllegalArgumentException, as in
    // getCueReplacementBehavior.
    override fun create(format: Format): SubtitleCueParser {
        return when (format.sampleMimeType) {
            "text/vtt" -> WebVttSubtitleParser()
            "text/x-ssa" -> SsaSubtitleParser(
                format.initializationData
            )

            "application/x-subrip" -> SubripSubtitleParser()
            "application/x-mp4-vtt" -> Mp4VttSubtitleParser()
            "application/x-quicktime-tx3g" -> Tx3gSubtitleParser(
                format.initializationData
            )

            "application/pgs" -> PgsSubtitleParser()
            "application/vobsub" -> VobsubSubtitleParser(
                format.initializationData
            )

            "application/dvbsubs" -> DvbSubtitleParser(
                format.initializationData
            )

            "application/ttml+xml" -> TtmlSubtitleParser()
            else -> throw IllegalArgumentException("Unsupported MIME type: ${format.sampleMimeType}")
        }
    }

    // Each branch with several children keeps missingId set to the ID it is about to look up. When
    // a lookup returns null, control drops out of the nested ifs to a throw naming that ID. For
    // example, for viewType 24 with focusFrame present but headerName absent, the message names
    // headerName. Types 7, 8 and 12 build their inflater from group.context rather than from the
    // inflater argument.
    override fun createView(
        inflater: LayoutInflater,
        group: ViewGroup,
        attachToRoot: Boolean,
    ): Any {
        // Any viewType other than 7, 8, 12, 15, 24, 25 and 26 goes to else, including 4 and the 17
        // set by the secondary constructor.
        when (viewType) {
            7 -> {
                // Passing false keeps the new view detached from group, which only supplies layout
                // parameters.
                val view = LayoutInflater.from(group.context)
                    .inflate(R.layout.item_match_center_double_preview_item, group, false)
                // The root must be a LinearLayout, or this cast throws ClassCastException before
                // any child is looked up.
                val layout = view as LinearLayout
                // Starts at the first ID to find and is moved forward just before each later
                // lookup.
                var missingId = R.id.match_center_first_preview
                val firstPreviewView = ViewUtils.findChildViewById(R.id.match_center_first_preview, view)
                if (firstPreviewView != null) {
                    // Each preview is bound as soon as it is found, then its container is looked
                    // up: first pair, then second pair.
                    val firstPreview = PreviewItemBinding.bind(firstPreviewView)
                    missingId = R.id.match_center_first_preview_container
                    val firstContainer =
                        ViewUtils.findChildViewById(R.id.match_center_first_preview_container, view) as FrameLayout?
                    if (firstContainer != null) {
                        missingId = R.id.match_center_second_preview
                        val secondPreviewView = ViewUtils.findChildViewById(R.id.match_center_second_preview, view)
                        if (secondPreviewView != null) {
                            val secondPreview = PreviewItemBinding.bind(secondPreviewView)
                            missingId = R.id.match_center_second_preview_container
                            val secondContainer = ViewUtils.findChildViewById(
                                R.id.match_center_second_preview_container,
                                view
                            ) as FrameLayout?
                            if (secondContainer != null) {
                                // Reached only when both previews and both containers were found.
                                val binding = MultiLayoutBinding(
                                    layout,
                                    firstPreview,
                                    firstContainer,
                                    secondPreview,
                                    secondContainer,
                                    5
                                )
                                return DoublePreviewHolder(binding)
                            }
                        }
                    }
                }
                // Reached only after a failed lookup; getResourceName expands missingId into the
                // full resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )
            }

            8 -> {
                // Inflates through the generated binding with group as parent. This branch does no
                // child lookups and has no throw of its own.
                val binding = SideMenuBinding.inflate(LayoutInflater.from(group.context), group)
                val frame = binding.frame
                return SideMenuHolder(binding, frame, 0)
            }

            12 -> {
                // Same inflation path as type 8, wrapped in the holder imported as
                // ContentGroupHolder.
                val binding = ContentGroupBinding.inflate(LayoutInflater.from(group.context), group)
                return ContentGroupHolder(binding)
            }

            15 -> {
                // With only one required child, its ID goes straight into the message instead of
                // being tracked in missingId.
                val view = inflater.inflate(R.layout.item_epg_program_day_header, group, false)
                val header = ViewUtils.findChildViewById(R.id.programDayHeader, view) as TextView?
                if (header == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(R.id.programDayHeader)}"
                    )
                }
                // The root cast runs only after the header is found, so a missing header is
                // reported ahead of a wrong root type.
                val layout = view as FrameLayout
                // Builds ContentGroupBinding directly from the inflated FrameLayout and header,
                // rather than through inflate as type 12 does.
                val binding = ContentGroupBinding(layout, header, 0)
                return ProgramDayHeaderHolder(binding)
            }

            24 -> {
                val view = inflater.inflate(R.layout.item_cast_and_crew_row, group, false)
                // The root is cast before any lookup here, so a wrong root type throws
                // ClassCastException even when every child exists; type 25 casts only after all
                // lookups succeed.
                val compat = view as LinearLayoutCompat
                var missingId = R.id.focusFrame
                val focusView = ViewUtils.findChildViewById(R.id.focusFrame, view)
                if (focusView != null) {
                    // The focus frame is bound before the remaining children are checked.
                    val border = BorderBinding.bind(focusView)
                    missingId = R.id.headerName
                    val headerName = ViewUtils.findChildViewById(R.id.headerName, view) as TextView?
                    if (headerName != null) {
                        missingId = R.id.recyclerContainer
                        // recyclerContainer is checked for presence only and is not passed to the
                        // binding.
                        if ((ViewUtils.findChildViewById(R.id.recyclerContainer, view) as FrameLayout?) != null) {
                            missingId = R.id.rowOpacityView
                            val opacityView = ViewUtils.findChildViewById(R.id.rowOpacityView, view)
                            if (opacityView != null) {
                                missingId = R.id.rowRecycler
                                val recycler = ViewUtils.findChildViewById(
                                    R.id.rowRecycler,
                                    view
                                ) as FastScrollHorizontalRecyclerView?
                                if (recycler != null) {
                                    // The binding gets the root, the border binding, the header,
                                    // the opacity view and the recycler, and the root is also
                                    // handed to the holder.
                                    val binding =
                                        ItemCastAndCrewRowBinding(compat, border, headerName, opacityView, recycler)
                                    return CastAndCrewRowHolder(binding, compat)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )
            }

            25 -> {
                // Same lookup order as type 24 (focusFrame, headerName, recyclerContainer,
                // rowOpacityView, rowRecycler), on a different layout.
                val view = inflater.inflate(R.layout.item_content_group_vod_vertical, group, false)
                var missingId = R.id.focusFrame
                val focusView = ViewUtils.findChildViewById(R.id.focusFrame, view)
                if (focusView != null) {
                    val border = BorderBinding.bind(focusView)
                    missingId = R.id.headerName
                    val headerName = ViewUtils.findChildViewById(R.id.headerName, view) as TextView?
                    if (headerName != null) {
                        missingId = R.id.recyclerContainer
                        if ((ViewUtils.findChildViewById(R.id.recyclerContainer, view) as FrameLayout?) != null) {
                            missingId = R.id.rowOpacityView
                            val opacityView = ViewUtils.findChildViewById(R.id.rowOpacityView, view)
                            if (opacityView != null) {
                                missingId = R.id.rowRecycler
                                val recycler = ViewUtils.findChildViewById(
                                    R.id.rowRecycler,
                                    view
                                ) as FastScrollHorizontalRecyclerView?
                                if (recycler != null) {
                                    // Deferring the cast until every child is found means missing
                                    // children are reported before a wrong root type.
                                    val compat = view as LinearLayoutCompat
                                    val binding = ItemContentGroupVodVerticalBinding(
                                        compat,
                                        border,
                                        headerName,
                                        opacityView,
                                        recycler
                                    )
                                    return VodVerticalRowHolder(binding, compat)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )
            }

            26 -> {
                // Same as types 24 and 25 without the headerName lookup, and rowRecycler must be a
                // PromoHorizontalFocusedRecyclerView.
                val view = inflater.inflate(R.layout.item_promotion_banners_adapter_row, group, false)
                var missingId = R.id.focusFrame
                val focusView = ViewUtils.findChildViewById(R.id.focusFrame, view)
                if (focusView != null) {
                    val border = BorderBinding.bind(focusView)
                    // This root cast sits after the focus-frame lookup but before the other
                    // lookups.
                    val compat = view as LinearLayoutCompat
                    missingId = R.id.recyclerContainer
                    if ((ViewUtils.findChildViewById(R.id.recyclerContainer, view) as FrameLayout?) != null) {
                        missingId = R.id.rowOpacityView
                        val opacityView = ViewUtils.findChildViewById(R.id.rowOpacityView, view)
                        if (opacityView != null) {
                            missingId = R.id.rowRecycler
                            val recycler = ViewUtils.findChildViewById(
                                R.id.rowRecycler,
                                view
                            ) as PromoHorizontalFocusedRecyclerView?
                            if (recycler != null) {
                                val binding = ItemPromotionBannersAdapterRowBinding(compat, border, opacityView, recycler)
                                return PromotionBannersRowHolder(binding, compat)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )
            }

            else -> {
                // Fallback for every unmatched viewType. Only focusFrame and rowRecycler are
                // required, and rowRecycler must be a SeasonsHorizontalFocusedRecyclerView.
                val view = inflater.inflate(R.layout.item_player_seasons_list_row, group, false)
                var missingId = R.id.focusFrame
                val focusView = ViewUtils.findChildViewById(R.id.focusFrame, view)
                if (focusView != null) {
                    // Only validates the focus frame; the binding itself is not kept.
                    BorderBinding.bind(focusView)
                    missingId = R.id.rowRecycler
                    val recycler = ViewUtils.findChildViewById(
                        R.id.rowRecycler,
                        view
                    ) as SeasonsHorizontalFocusedRecyclerView?
                    if (recycler != null) {
                        // Cast after both lookups, so missing children are reported before a
                        // non-FrameLayout root.
                        val layout = view as FrameLayout
                        val binding = ItemPlayerSeasonsListRowBinding(layout, recycler)
                        return SeasonsListRowHolder(binding, layout)
                    }
                }
                // missingId here is either focusFrame or rowRecycler, whichever lookup failed
                // first.
                throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )
            }
        }
    }

    // Only viewType 4 gets the fixed name; every other value falls back to Any.toString.
    override fun toString(): String = when (viewType) {
        4 -> "IdentityFunction"
        else -> super.toString()
    }

    // Stateless helpers, usable without an instance or a viewType.
    companion object {

        /**
         * Matching is exact and case-sensitive, so "Completed", " completed" and any unlisted
         * value all give Status.UNKNOWN instead of throwing.
         */
        fun toStatus(value: String): Status {
            return when (value) {
                "created" -> Status.CREATED
                "pending" -> Status.PENDING
                "completed" -> Status.COMPLETED
                "failed" -> Status.FAILED
                "rejected" -> Status.REJECTED
                else -> Status.UNKNOWN
            }
        }

        /**
         * Builds an ImagePool from an ampersand-separated record, reading fields 0 through 15 by
         * position. Null or blank input returns null. Each field is trimmed and an empty one
         * becomes null, so "a& &c" yields a, null and c for those fields. Fewer than sixteen
         * fields makes an index throw IndexOutOfBoundsException, and fields after the sixteenth
         * are dropped. There is no escaping, so a value containing & shifts every later field.
         */
        @Suppress("RestrictedApi", "ReturnCount")
        fun parseRecord(source: String?): ImagePool? {
            if (source.isNullOrBlank()) return null

            // A non-blank value with no & splits into one element, so it reaches the constructor
            // call and fails at parts[1].
            val parts = source
                .split("&")
                .map(String::trim)
                .map { part -> part.ifEmpty { null } }

            return ImagePool(
                parts[0], parts[1], parts[2], parts[3],
                parts[4], parts[5], parts[6], parts[7],
                parts[8], parts[9], parts[10], parts[11],
                parts[12], parts[13], parts[14], parts[15]
            )
        }
    }
}
