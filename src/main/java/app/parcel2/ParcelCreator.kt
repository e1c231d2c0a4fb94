/*
 * Rebuilds objects of many unrelated types from a Parcel, picking the type by the integer the
 * creator was built with, and allocates arrays of that same type. Each branch of createFromParcel
 * reads fields in one fixed sequence, so the writer must have put them in that exact order; Kotlin
 * evaluates constructor arguments left to right, which lets a branch read straight into an
 * argument list. Three encodings repeat across branches: a boolean is an int that is non-zero, a
 * nullable value is an int flag (0 means null, and nothing more is read) followed by the value,
 * and an enum is its constant name as a string. Some fields are parcelables read through another
 * creator or through readParcelable, which moves the cursor past the whole nested object.
 */
package app.parcel2

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.versionedparcelable.ParcelImpl
import kotlinx.parcelize.parcelableCreator

import coil.memory.MemoryCache

import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastType
import com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.ContentGroupEmptyPreview
import com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.all.ContentGroupAllItemPreviewInfo
import com.selletix.presentation.tv.core.xml.base.event.ChannelAdditionalInfo
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import com.selletix.presentation.tv.core.xml.transferred.config.userProfileTypeConfiguration.styleConfiguration.model.ChildData
import com.ixdezo.tv.model.payment.PriceUI
import com.ixdezo.tv.model.payment.ProductDurationUI
import com.selletix.presentation.tv.packages.core.subscription.payment.model.SubscriptionPackageUi
import com.selletix.presentation.tv.playback.api.domain.models.player_arrow.ArrowGlueUiStateChannel
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.selletix.presentation.tv.playback.api.model.PlaybackResult
import com.selletix.presentation.tv.playback.api.model.live.LiveAdditional
import com.ixdezo.android.domain.exception.ErrorAfterAction
import com.ixdezo.android.domain.exception.ErrorPayload
import com.ixdezo.android.domain.model.live.epg.CatchupState
import com.ixdezo.android.domain.model.live.epg.ProgramId
import com.ixdezo.android.domain.model.login.Gender
import com.ixdezo.android.domain.model.login.UserType
import com.ixdezo.tv.ui.main.browser.menu.pinned_menu.PinnedMenuItem
import com.ixdezo.tv.util.pagination.PaginationRange
import com.brimetec.domain.model.search.SearchFilter
import com.brimetec.domain.navigation.GroupId

import tv.oneplusone.core.common.resources.PopcornImageSource
import tv.oneplusone.core.common.resources.PopcornText
import tv.oneplusone.feature.banners.data.models.area_banners.auth_banner.AuthBanner
import tv.oneplusone.feature.banners.data.models.area_banners.blocked_banner.BlockedBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData
import tv.oneplusone.feature.banners.data.models.ui_banner_data.BannerImages
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData
import tv.oneplusone.player.core.helpers.debug.model.ExperimentalAdaptationConfig
import tv.oneplusone.player.core.model.config.AdaptationConfig
import tv.oneplusone.player.core.model.config.buffer.BufferConfig
import tv.oneplusone.player.core.model.config.buffer.BufferMediaTypeConfig
import tv.oneplusone.qr_code.config.BaseQrCodeButtonConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeIconConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeProgressConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeScreenConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeSupportTextConfigurationUi
import tv.oneplusone.qr_code.config.BaseQrCodeTextConfigurationUi
import tv.oneplusone.qr_code.models.WebPaymentQrData

/**
 * [Parcelable.Creator] shared by several parcelable types; [kind] selects the type that is read.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Each branch advances the parcel cursor by exactly what it reads, so adding, dropping or
     * reordering a single read shifts every later field and garbles the object or throws partway
     * through.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Delegates the whole read to ParcelImpl's own creator, so this branch adds no layout of
        // its own.
        0 -> ParcelImpl.CREATOR.createFromParcel(parcel)
        1 -> PinnedMenuItem.HeaderItem.AnonymousEnterItem(parcel.readInt())
        2 -> PinnedMenuItem.HeaderItem.UserItem(parcel.readString())
        // Both strings are read into locals before the int, keeping the parcel order string,
        // string, int; a null from either string makes the !! throw NullPointerException.
        3 -> {
            val firstString = parcel.readString()
            val secondString = parcel.readString()
            SearchFilter(firstString!!, secondString!!, parcel.readInt())
        }
        // The banner holds only an AreaBannerData, read in full by the creator parcelize finds for
        // that type; kind 8 reads the same way but wraps the result in BlockedBanner.
        4 -> AuthBanner(parcelableCreator<AreaBannerData>().createFromParcel(parcel))
        // Seven strings and two nested parcelables are consumed in argument order: five strings, a
        // PriceUI, one string, then a ProductDurationUI.
        5 -> SubscriptionPackageUi(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcelableCreator<PriceUI>().createFromParcel(parcel),
            parcel.readString(),
            parcelableCreator<ProductDurationUI>().createFromParcel(parcel)
        )
        // A null string throws NullPointerException here instead of creating a GroupId.
        6 -> GroupId(parcel.readString()!!)
        // The int carries no data for the singleton, but it still has to be read so the cursor
        // moves past it.
        7 -> {
            parcel.readInt()
            ContentGroupEmptyPreview
        }
        8 -> BlockedBanner(parcelableCreator<AreaBannerData>().createFromParcel(parcel))
        9 -> ArrowGlueUiStateChannel(parcel.readString(), parcel.readString())
        // The intent is optional: a flag of 0 gives a null intent and reads nothing more, any
        // other flag reads a full Intent next.
        10 -> {
            val resultCode = parcel.readInt()
            val intent = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
            ActivityResult(resultCode, intent)
        }
        // The sender is required, so a null written in its place throws at the !!, while the
        // fill-in intent may be null.
        11 -> {
            val sender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
            val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
            val flagsMask = parcel.readInt()
            val flagsValues = parcel.readInt()
            // The parcel holds the mask before the values, but setFlags takes the values first, so
            // the two locals are passed in reverse of their read order.
            IntentSenderRequest.Builder(sender).setFillInIntent(fillInIntent).setFlags(flagsValues, flagsMask).build()
        }
        // The extras arrive as a count followed by that many key and value string pairs, so for a
        // count of 2 four strings are read after it.
        12 -> {
            val key = parcel.readString()!!
            val count = parcel.readInt()
            // LinkedHashMap keeps the pairs in read order; a negative count makes this constructor
            // throw IllegalArgumentException before the loop runs.
            val extras = LinkedHashMap<String, String>(count)
            for (i in 0 until count) {
                val extraKey = parcel.readString()!!
                val extraValue = parcel.readString()!!
                // A key that repeats overwrites the earlier value, so the map can end up with
                // fewer than count entries.
                extras[extraKey] = extraValue
            }
            MemoryCache.Key(key, extras)
        }
        // The dialog type is a nested parcelable resolved with the model's class loader and may be
        // null; four strings follow it.
        13 -> AnalyticDialogModel(
            parcel.readParcelable<AnalyticDialogType>(AnalyticDialogModel::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        14 -> ContentGroupAllItemPreviewInfo(parcel.readString(), parcel.readString())
        // Thirteen values are read in a set order: four strings, a UserType name, a boolean, three
        // strings, a Gender name and three booleans; a name that matches no constant makes valueOf
        // throw IllegalArgumentException.
        15 -> ChildData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            UserType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            Gender.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
        // Start is read before end, so a range written as 10 then 20 comes back as
        // PaginationRange(10, 20).
        16 -> {
            val start = parcel.readInt()
            val end = parcel.readInt()
            PaginationRange(start, end)
        }
        // Reads three texts, a BannerImages inline through its creator, two more texts, four image
        // sources and one boolean flag; each readParcelable may return null.
        17 -> AreaBannerData(
            parcel.readParcelable<PopcornText>(AreaBannerData::class.java.classLoader),
            parcel.readParcelable<PopcornText>(AreaBannerData::class.java.classLoader),
            parcel.readParcelable<PopcornText>(AreaBannerData::class.java.classLoader),
            parcelableCreator<BannerImages>().createFromParcel(parcel),
            parcel.readParcelable<PopcornText>(AreaBannerData::class.java.classLoader),
            parcel.readParcelable<PopcornText>(AreaBannerData::class.java.classLoader),
            parcel.readParcelable<PopcornImageSource>(AreaBannerData::class.java.classLoader),
            parcel.readParcelable<PopcornImageSource>(AreaBannerData::class.java.classLoader),
            parcel.readParcelable<PopcornImageSource>(AreaBannerData::class.java.classLoader),
            parcel.readParcelable<PopcornImageSource>(AreaBannerData::class.java.classLoader),
            parcel.readInt() != 0
        )
        // Four image sources, each of which may be null, all resolved with the BannerImages class
        // loader.
        18 -> BannerImages(
            parcel.readParcelable<PopcornImageSource>(BannerImages::class.java.classLoader),
            parcel.readParcelable<PopcornImageSource>(BannerImages::class.java.classLoader),
            parcel.readParcelable<PopcornImageSource>(BannerImages::class.java.classLoader),
            parcel.readParcelable<PopcornImageSource>(BannerImages::class.java.classLoader)
        )
        // Differs from kind 17 in its field order: five texts come before BannerImages, and two
        // booleans close the record.
        19 -> CatfishBannerData(
            parcel.readParcelable<PopcornText>(CatfishBannerData::class.java.classLoader),
            parcel.readParcelable<PopcornText>(CatfishBannerData::class.java.classLoader),
            parcel.readParcelable<PopcornText>(CatfishBannerData::class.java.classLoader),
            parcel.readParcelable<PopcornText>(CatfishBannerData::class.java.classLoader),
            parcel.readParcelable<PopcornText>(CatfishBannerData::class.java.classLoader),
            parcelableCreator<BannerImages>().createFromParcel(parcel),
            parcel.readParcelable<PopcornImageSource>(CatfishBannerData::class.java.classLoader),
            parcel.readParcelable<PopcornImageSource>(CatfishBannerData::class.java.classLoader),
            parcel.readParcelable<PopcornImageSource>(CatfishBannerData::class.java.classLoader),
            parcel.readParcelable<PopcornImageSource>(CatfishBannerData::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
        // The playback ActivityResult, not the androidx one from kind 10; it is rebuilt from a
        // single int.
        20 -> com.selletix.presentation.tv.playback.api.model.ActivityResult(parcel.readInt())
        21 -> {
            // One creator reads both the current and the optional next PlaybackData, so the two
            // share one layout.
            val creator = parcelableCreator<PlaybackData>()
            val data = creator.createFromParcel(parcel)
            val event = parcel.readParcelable<PlayActionEvent>(PlaybackResult::class.java.classLoader)
            // As in kind 10, a flag of 0 leaves nextData null and stops reading; any other value
            // reads a second PlaybackData.
            val nextData = if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)
            PlaybackResult(data, event, nextData)
        }
        // Three ints and a boolean come first, then six optional fields, each behind its own flag:
        // a flag of 1 followed by 7 yields 7, a flag of 0 yields null and skips the value; a final
        // boolean ends the record.
        22 -> ErrorPayload(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else ErrorAfterAction.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0
        )
        // The fields come in the order string, long, int, then a nested ToastType that may be
        // null.
        23 -> ToastNavigationData(
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readParcelable<ToastType>(ToastNavigationData::class.java.classLoader)
        )
        // ChannelAdditionalInfo is read through its creator with no presence flag, so it is always
        // in the parcel and never null here, unlike the ProgramId that comes before it.
        24 -> ProgramUiModel(
            parcel.readParcelable<ProgramId>(ProgramUiModel::class.java.classLoader),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            CatchupState.valueOf(parcel.readString()!!),
            parcel.readString(),
            ChannelAdditionalInfo.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
        // Five nested configuration parcelables, each of which may be null, with a boolean flag
        // between the button and the icon.
        25 -> BaseQrCodeScreenConfigurationUi(
            parcel.readParcelable<BaseQrCodeTextConfigurationUi>(BaseQrCodeScreenConfigurationUi::class.java.classLoader),
            parcel.readParcelable<BaseQrCodeButtonConfigurationUi>(BaseQrCodeScreenConfigurationUi::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readParcelable<BaseQrCodeIconConfigurationUi>(BaseQrCodeScreenConfigurationUi::class.java.classLoader),
            parcel.readParcelable<BaseQrCodeProgressConfigurationUi>(BaseQrCodeScreenConfigurationUi::class.java.classLoader),
            parcel.readParcelable<BaseQrCodeSupportTextConfigurationUi>(BaseQrCodeScreenConfigurationUi::class.java.classLoader)
        )
        // Three ints and four booleans come first; the experimental config is read only when the
        // flag before it is non-zero.
        26 -> AdaptationConfig(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else ExperimentalAdaptationConfig.CREATOR.createFromParcel(parcel)
        )
        // Five strings, any of which may be null, with no other fields.
        27 -> WebPaymentQrData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        // Two longs and a boolean, then a CatchupState name that must match a constant or valueOf
        // throws.
        28 -> LiveAdditional(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt() != 0,
            CatchupState.valueOf(parcel.readString()!!)
        )
        else -> BufferConfig(
            BufferMediaTypeConfig.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt()
        )
    }

    /**
     * The array built in each branch keeps its own element type at runtime, so after this cast
     * storing an element of any other type throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        // newArray has to choose the same type for each kind as createFromParcel, because every
        // kind not listed, negatives included, falls through to BufferConfig in both methods.
        0 -> arrayOfNulls<ParcelImpl>(size)
        1 -> arrayOfNulls<PinnedMenuItem.HeaderItem.AnonymousEnterItem>(size)
        2 -> arrayOfNulls<PinnedMenuItem.HeaderItem.UserItem>(size)
        3 -> arrayOfNulls<SearchFilter>(size)
        4 -> arrayOfNulls<AuthBanner>(size)
        5 -> arrayOfNulls<SubscriptionPackageUi>(size)
        6 -> arrayOfNulls<GroupId>(size)
        7 -> arrayOfNulls<ContentGroupEmptyPreview>(size)
        8 -> arrayOfNulls<BlockedBanner>(size)
        9 -> arrayOfNulls<ArrowGlueUiStateChannel>(size)
        // This is the androidx ActivityResult, which matches kind 10 above.
        10 -> arrayOfNulls<ActivityResult>(size)
        11 -> arrayOfNulls<IntentSenderRequest>(size)
        12 -> arrayOfNulls<MemoryCache.Key>(size)
        13 -> arrayOfNulls<AnalyticDialogModel>(size)
        14 -> arrayOfNulls<ContentGroupAllItemPreviewInfo>(size)
        15 -> arrayOfNulls<ChildData>(size)
        16 -> arrayOfNulls<PaginationRange>(size)
        17 -> arrayOfNulls<AreaBannerData>(size)
        18 -> arrayOfNulls<BannerImages>(size)
        19 -> arrayOfNulls<CatfishBannerData>(size)
        // Named in full to tell it apart from the androidx ActivityResult imported for kind 10.
        20 -> arrayOfNulls<com.selletix.presentation.tv.playback.api.model.ActivityResult>(size)
        21 -> arrayOfNulls<PlaybackResult>(size)
        22 -> arrayOfNulls<ErrorPayload>(size)
        23 -> arrayOfNulls<ToastNavigationData>(size)
        24 -> arrayOfNulls<ProgramUiModel>(size)
        25 -> arrayOfNulls<BaseQrCodeScreenConfigurationUi>(size)
        26 -> arrayOfNulls<AdaptationConfig>(size)
        27 -> arrayOfNulls<WebPaymentQrData>(size)
        28 -> arrayOfNulls<LiveAdditional>(size)
        else -> arrayOfNulls<BufferConfig>(size)
    } as Array<Any?>
}
