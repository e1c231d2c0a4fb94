/*
 * Serves as one Parcelable.Creator for many unrelated types, and the kind value chosen at
 * construction decides both what createFromParcel builds and what element type newArray allocates.
 * Kinds 0 to 4 read a header-plus-field-id layout: they loop over field headers until an end
 * position, dispatch on the id, and pass anything unrecognised to x4_2.H. Kinds 5 and 7 to 11 hand
 * the parcel to an existing CREATOR. Every other kind reads values by position in
 * constructor-argument order, so its reads must match the writer's order exactly. Kinds 15, 17,
 * 18, 28 and the fallback share readParcelableList for their count-prefixed lists.
 */
package app.handler

import android.accounts.Account
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver
import parcelhelpers.ParcelHelpers
import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.assets.CrewResponse
import com.lordeLio.dto.promozone.LanguageLocalizedElementsEntity
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.ConnectionInfo
import com.google.android.gms.internal.measurement.x4_2
import com.google.firebase.perf.util.Timer
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.LastViewed
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CastAndCrewEmptyPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CastAndCrewGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CrewCurrentPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.GridCategoryPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.VodPromotionPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.model.PurchaseData
import com.ixdezo.tv.model.payment.PriceUI
import com.ixdezo.tv.model.payment.ProductDurationUI
import com.ixdezo.android.domain.model.menu.service.DurationUnit
import com.ixdezo.tv.model.payment.SubscriptionEndDate
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EpgResponse
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.ProgramsResponse
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.State
import com.ixdezo.android.core.objects.SpannableBuilder
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.tv.ui.main.browser.MenuAreaFragmentNavigationData
import com.brimetec.domain.model.ContentAreaConfig
import com.brimetec.domain.model.content.AreaId
import tv.oneplusone.player.core.helpers.debug.model.DebugVideoMetadata
import tv.oneplusone.player.core.helpers.debug.model.ExperimentalAdaptationConfig

/**
 * A single instance handles only one type, fixed by kind. Any value outside 0 to 28, including
 * negatives, falls through to the ProgramsResponse branch in both methods.
 */
class SwitchingParcelCreator(
    @JvmField val kind: Int,
) : Parcelable.Creator<Any?> {

    companion object {
        /** Writes a [GetServiceRequest] in the safe-parcel field layout that kind 5 reads back. */
        @JvmStatic
        fun writeToParcel(request: GetServiceRequest, parcel: Parcel, flags: Int) {
            // Writing is delegated to the request itself, so the field layout is set entirely by
            // GetServiceRequest and kind 5 reads it back through GetServiceRequest.CREATOR.
            request.writeToParcel(parcel, flags)
        }
    }

    /**
     * Each branch advances the parcel cursor by exactly the data it consumes. A caller reading
     * several objects from one parcel depends on that, because the next object starts wherever
     * this one stops.
     */
    override fun createFromParcel(source: Parcel): Any? = when (kind) {
        0 -> {
            // The value returned here bounds the loop below, which reads field headers only while
            // the cursor is before it.
            val end = x4_2.M(source)
            var telemetryCode = 0
            var methodInvocations: List<MethodInvocation>? = null
            while (source.dataPosition() < end) {
                val readInt = source.readInt()
                // The low 16 bits of each field header hold the field id
                val fieldId: Char = readInt.toChar()
                // Field 1 holds the telemetry code and field 2 holds the MethodInvocation list.
                // Any other id is skipped, so a missing field keeps its default: 0 for the code
                // and null for the list.
                if (fieldId == '\u0001') {
                    telemetryCode = x4_2.C(source, readInt)
                } else if (fieldId != '\u0002') {
                    x4_2.H(source, readInt)
                } else {
                    methodInvocations = x4_2.l(source, readInt, MethodInvocation.CREATOR)
                }
            }
            x4_2.o(source, end)
            TelemetryData(telemetryCode, methodInvocations)
        }
        1 -> {
            val end2 = x4_2.M(source)
            var methodName: String? = null
            var featureName: String? = null
            // Field 9 defaults to -1 rather than 0, so a parcel without field 9 builds the object
            // with -1 in that position while every other absent number stays 0.
            var contextDataPosition = -1
            var arguments = 0L
            var pid = 0L
            var originTracePid = 0
            var boundServices = 0
            var originTraceUid = 0
            var originTraceDepth = 0
            while (source.dataPosition() < end2) {
                val readInt = source.readInt()
                // Field ids map onto constructor positions one to one. Field 1 is the first
                // argument, field 4 the fourth (a long), and so on up to field 9 as the ninth,
                // whatever the local variable names suggest.
                when (readInt.toChar()) {
                    '\b' -> originTraceUid = x4_2.C(source, readInt)
                    '\t' -> contextDataPosition = x4_2.C(source, readInt)
                    '\u0001' -> originTraceDepth = x4_2.C(source, readInt)
                    '\u0002' -> boundServices = x4_2.C(source, readInt)
                    '\u0003' -> originTracePid = x4_2.C(source, readInt)
                    '\u0004' -> arguments = x4_2.D(source, readInt)
                    '\u0005' -> pid = x4_2.D(source, readInt)
                    '\u0006' -> featureName = x4_2.j(source, readInt)
                    '\u0007' -> methodName = x4_2.j(source, readInt)
                    else -> x4_2.H(source, readInt)
                }
            }
            x4_2.o(source, end2)
            MethodInvocation(originTraceDepth, boundServices, originTracePid, arguments, pid, featureName, methodName, originTraceUid, contextDataPosition)
        }
        2 -> {
            // Fields 1 to 5 feed the five constructor arguments in id order: an int, two booleans,
            // then two ints. Absent fields stay 0 or false.
            val end4 = x4_2.M(source)
            var version = 0
            var firstEnabled = false
            var secondEnabled = false
            var firstValue = 0
            var secondValue = 0
            while (source.dataPosition() < end4) {
                val readInt = source.readInt()
                when (readInt.toChar()) {
                    '\u0001' -> version = x4_2.C(source, readInt)
                    '\u0002' -> firstEnabled = x4_2.y(source, readInt)
                    '\u0003' -> secondEnabled = x4_2.y(source, readInt)
                    '\u0004' -> firstValue = x4_2.C(source, readInt)
                    '\u0005' -> secondValue = x4_2.C(source, readInt)
                    else -> x4_2.H(source, readInt)
                }
            }
            x4_2.o(source, end4)
            RootTelemetryConfiguration(version, firstEnabled, secondEnabled, firstValue, secondValue)
        }
        3 -> {
            // Field 1 is a Bundle, field 2 an array of Feature, field 3 an int and field 4 a
            // nested ConnectionTelemetryConfiguration. Any of them can be missing, leaving null or
            // 0.
            var bundle: Bundle? = null
            var originTracePid = 0
            val end5 = x4_2.M(source)
            var originTraceDepth: Array<Feature>? = null
            var originTraceUid: ConnectionTelemetryConfiguration? = null
            while (source.dataPosition() < end5) {
                val readInt = source.readInt()
                val fieldId = readInt.toChar()
                if (fieldId == '\u0001') {
                    bundle = x4_2.h(source, readInt)
                } else if (fieldId == '\u0002') {
                    originTraceDepth = x4_2.k(source, readInt, Feature.CREATOR)
                } else if (fieldId == '\u0003') {
                    originTracePid = x4_2.C(source, readInt)
                } else if (fieldId != '\u0004') {
                    x4_2.H(source, readInt)
                } else {
                    originTraceUid = x4_2.i(source, readInt, ConnectionTelemetryConfiguration.CREATOR)
                }
            }
            x4_2.o(source, end5)
            // The object is created with its no-argument constructor and the parsed values are
            // assigned afterwards, so nothing is set until the whole field loop has finished.
            ConnectionInfo().also { serviceRequest ->
                serviceRequest.A = bundle
                serviceRequest.B = originTraceDepth
                serviceRequest.C = originTracePid
                serviceRequest.E = originTraceUid
            }
        }
        4 -> {
            // Fields 4 and 6 are int arrays and the rest are scalars or a nested
            // RootTelemetryConfiguration. The constructor takes them in id order: 1, 2, 3, 4, 5,
            // 6.
            val end6 = x4_2.M(source)
            var rootTelemetryConfiguration: RootTelemetryConfiguration? = null
            var networkType: IntArray? = null
            var defaultEnabledFeatures: IntArray? = null
            var arguments = false
            var pid = false
            var originTracePid = 0
            while (source.dataPosition() < end6) {
                val readInt = source.readInt()
                when (readInt.toChar()) {
                    '\u0001' -> rootTelemetryConfiguration = x4_2.i(source, readInt, RootTelemetryConfiguration.CREATOR)
                    '\u0002' -> arguments = x4_2.y(source, readInt)
                    '\u0003' -> pid = x4_2.y(source, readInt)
                    '\u0004' -> {
                        // A zero size leaves the array null instead of creating an empty one.
                        val size = x4_2.E(source, readInt)
                        val dataPosition = source.dataPosition()
                        if (size == 0) {
                            networkType = null
                        } else {
                            networkType = source.createIntArray()
                            // The cursor is moved to the recorded start plus the declared size
                            // rather than left where createIntArray stopped. A field at position
                            // 40 with size 12 therefore always resumes at 52.
                            source.setDataPosition(dataPosition + size)
                        }
                    }
                    '\u0005' -> originTracePid = x4_2.C(source, readInt)
                    '\u0006' -> {
                        val size = x4_2.E(source, readInt)
                        val dataPosition = source.dataPosition()
                        if (size == 0) {
                            defaultEnabledFeatures = null
                        } else {
                            defaultEnabledFeatures = source.createIntArray()
                            source.setDataPosition(dataPosition + size)
                        }
                    }
                    else -> x4_2.H(source, readInt)
                }
            }
            x4_2.o(source, end6)
            // The !! makes field 1 mandatory. If the parcel lacks it, the variable is still null
            // and the call throws before the object is built.
            ConnectionTelemetryConfiguration(rootTelemetryConfiguration!!, arguments, pid, networkType, originTracePid, defaultEnabledFeatures)
        }
        5 -> GetServiceRequest.CREATOR.createFromParcel(source)
        6 -> {
            // Kotlin evaluates arguments left to right, so the first long read becomes the first
            // constructor argument and the second long the second.
            Timer(source.readLong(), source.readLong())
        }
        // Kinds 7 to 11 rely entirely on the support library's own CREATOR for these types, so
        // their layout matches whatever those types write.
        7 -> MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(source)
        8 -> MediaDescriptionCompat.CREATOR.createFromParcel(source)
        9 -> MediaMetadataCompat.CREATOR.createFromParcel(source)
        10 -> RatingCompat.CREATOR.createFromParcel(source)
        11 -> ResultReceiver.CREATOR.createFromParcel(source)
        12 -> {
            // The ContentArea is read with a class-name header through readParcelable. A null
            // value fails the non-null cast. The following int counts as true when it is nonzero.
            MenuAreaFragmentNavigationData(
                source.readParcelable(MenuAreaFragmentNavigationData::class.java.classLoader) as ContentArea,
                source.readInt() != 0
            )
        }
        13 -> {
            // The int is read only to move the cursor past it. Its value is ignored, and the same
            // shared object is returned every time.
            source.readInt()
            CastAndCrewEmptyPreview
        }
        14 -> {
            // The first two values go through readParcelable, which expects a class-name header.
            // The third is read directly by the CrewCurrentPreview creator with no header, so the
            // writer must have written it inline in that position.
            CastAndCrewGridPreview(
                source.readParcelable(CastAndCrewGridPreview::class.java.classLoader) as CrewResponse,
                source.readParcelable(CastAndCrewGridPreview::class.java.classLoader) as SpannableBuilder,
                kotlinx.parcelize.parcelableCreator<CrewCurrentPreview>().createFromParcel(source)
            )
        }
        15 -> {
            // The whole payload is one count-prefixed list.
            CrewCurrentPreview(readParcelableList(source, CrewCurrentPreview::class.java))
        }
        16 -> {
            // The three strings must be non-null or the !! throws. The ContentArea between the
            // second and third strings is read with a class-name header.
            GridCategoryPreview(
                source.readString()!!,
                source.readString()!!,
                source.readParcelable(GridCategoryPreview::class.java.classLoader) as ContentArea,
                source.readString()!!
            )
        }
        17 -> {
            // The asset type is stored as an enum name, and an unknown name makes valueOf throw.
            // The optional int uses a presence flag: a 0 flag gives null and reads nothing more,
            // while a flag of 1 followed by 42 gives 42. Flags such as the later booleans count as
            // true when nonzero.
            PopularCalveVioPreview(
                source.readString()!!,
                source.readString()!!,
                AssetType.valueOf(source.readString()!!),
                readParcelableList(source, PopularCalveVioPreview::class.java),
                source.readString()!!,
                source.readParcelable(PopularCalveVioPreview::class.java.classLoader) as SpannableBuilder,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                if (source.readInt() != 0) source.readInt() else null,
                source.readInt() != 0,
                source.readString()!!,
                source.readParcelable(PopularCalveVioPreview::class.java.classLoader) as SpannableBuilder,
                source.readParcelable(PopularCalveVioPreview::class.java.classLoader) as SpannableBuilder,
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0
            )
        }
        18 -> {
            // The order is two strings, an AssetType name, a list, two more strings, a
            // LanguageLocalizedElementsEntity with a class-name header, and a final string.
            VodPromotionPreview(
                source.readString()!!,
                source.readString()!!,
                AssetType.valueOf(source.readString()!!),
                readParcelableList(source, VodPromotionPreview::class.java),
                source.readString()!!,
                source.readString()!!,
                source.readParcelable(VodPromotionPreview::class.java.classLoader) as LanguageLocalizedElementsEntity,
                source.readString()!!
            )
        }
        19 -> {
            // The two strings are required, and a null in either throws at the !!.
            PurchaseData(source.readString()!!, source.readString()!!)
        }
        20 -> {
            // Three ints are each read as a boolean, true when nonzero.
            ContentAreaConfig(
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0
            )
        }
        21 -> {
            // A float comes first, then two required strings.
            PriceUI(source.readFloat(), source.readString()!!, source.readString()!!)
        }
        22 -> {
            // The layout is an int amount, a DurationUnit enum name, a string and a
            // nonzero-means-true flag. An unrecognised unit name makes valueOf throw.
            val durationValue = source.readInt()
            ProductDurationUI(durationValue, DurationUnit.valueOf(source.readString()!!), source.readString()!!, source.readInt() != 0)
        }
        23 -> {
            // A long, a required string, then a boolean stored as an int.
            SubscriptionEndDate(source.readLong(), source.readString()!!, source.readInt() != 0)
        }
        24 -> {
            // A required string followed by an int flag.
            AreaId(source.readString()!!, source.readInt() != 0)
        }
        25 -> {
            // Three strings come first, the third being an AssetType name, then a fourth string
            // and four ints in constructor order.
            LastViewed(
                source.readString()!!,
                source.readString()!!,
                AssetType.valueOf(source.readString()!!),
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt()
            )
        }
        26 -> {
            // Strings, ints, longs and a float are read in exactly the constructor's parameter
            // order. Reordering them would shift every later value.
            DebugVideoMetadata(
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readFloat()
            )
        }
        27 -> {
            // An int, a float, then another int.
            ExperimentalAdaptationConfig(source.readInt(), source.readFloat(), source.readInt())
        }
        28 -> {
            // The list comes first. The ProgramsResponse is then read directly through its
            // CREATOR, with no class-name header, so it starts immediately after the last list
            // item.
            EpgResponse(
                readParcelableList(source, EpgResponse::class.java),
                ProgramsResponse.CREATOR.createFromParcel(source)
            )
        }
        else -> {
            // Reached for kind 29 and for any other unlisted kind. It reads a list, an int, and
            // then a State with a class-name header.
            ProgramsResponse(
                readParcelableList(source, ProgramsResponse::class.java),
                source.readInt(),
                source.readParcelable(ProgramsResponse::class.java.classLoader) as State
            )
        }
    }

    /** Reads a count-prefixed list, one item per [ParcelListReader.readItem] call. */
    private fun <T> readParcelableList(source: Parcel, owner: Class<*>): ArrayList<T> {
        // The count comes first. A count of 0 returns an empty list without further reads, and a
        // negative count makes the ArrayList constructor throw.
        val count = source.readInt()
        val items = ArrayList<T>(count)
        var index = 0
        // The loop ends only when the index returned by readItemInto equals count exactly. Each
        // call gets the current index and hands back the next one to use.
        while (index != count) {
            index = ParcelHelpers.readItemInto(owner, source, items, index, 1)
        }
        return items
    }

    /**
     * The cast always succeeds at runtime because JVM arrays are covariant. Storing an element of
     * another type in the returned array still fails with ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        // Element types mirror createFromParcel branch for branch, so each kind allocates arrays
        // of the same type it creates, with every slot null.
        0 -> arrayOfNulls<TelemetryData>(size)
        1 -> arrayOfNulls<MethodInvocation>(size)
        2 -> arrayOfNulls<RootTelemetryConfiguration>(size)
        3 -> arrayOfNulls<ConnectionInfo>(size)
        4 -> arrayOfNulls<ConnectionTelemetryConfiguration>(size)
        5 -> arrayOfNulls<GetServiceRequest>(size)
        6 -> arrayOfNulls<Timer>(size)
        7 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        8 -> arrayOfNulls<MediaDescriptionCompat>(size)
        9 -> arrayOfNulls<MediaMetadataCompat>(size)
        10 -> arrayOfNulls<RatingCompat>(size)
        11 -> arrayOfNulls<ResultReceiver>(size)
        12 -> arrayOfNulls<MenuAreaFragmentNavigationData>(size)
        13 -> arrayOfNulls<CastAndCrewEmptyPreview>(size)
        14 -> arrayOfNulls<CastAndCrewGridPreview>(size)
        15 -> arrayOfNulls<CrewCurrentPreview>(size)
        16 -> arrayOfNulls<GridCategoryPreview>(size)
        17 -> arrayOfNulls<PopularCalveVioPreview>(size)
        18 -> arrayOfNulls<VodPromotionPreview>(size)
        19 -> arrayOfNulls<PurchaseData>(size)
        20 -> arrayOfNulls<ContentAreaConfig>(size)
        21 -> arrayOfNulls<PriceUI>(size)
        22 -> arrayOfNulls<ProductDurationUI>(size)
        23 -> arrayOfNulls<SubscriptionEndDate>(size)
        24 -> arrayOfNulls<AreaId>(size)
        25 -> arrayOfNulls<LastViewed>(size)
        26 -> arrayOfNulls<DebugVideoMetadata>(size)
        27 -> arrayOfNulls<ExperimentalAdaptationConfig>(size)
        28 -> arrayOfNulls<EpgResponse>(size)
        else -> arrayOfNulls<ProgramsResponse>(size)
    } as Array<Any?>
}
