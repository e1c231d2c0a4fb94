/*
 * Rebuilds objects from Parcel data for thirty branches: kinds 0 to 28, plus a fallback for any
 * other number. The kind is fixed when the creator is built, and both createFromParcel and
 * newArray switch on it. App model types are read field by field in a fixed order, with nested
 * values read through their own CREATOR objects and optional ones preceded by an int marker where
 * 0 means null. Google Play services types are read as headed fields up to a bound from x4_2.M,
 * and the collected values go to rebuildSafeParcel. Row preview kinds read a description, a
 * count-prefixed item list and a trailing string. Parcel data is positional, so each read sequence
 * must match the order the writer used.
 */
package app.parcel4

import android.app.PendingIntent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import com.github.mikephil.charting.data.Entry
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.zzp
import com.google.android.gms.common.zzr
import com.google.android.gms.common.zzt
import com.google.android.gms.internal.measurement.x4_2
import com.google.firebase.perf.session.PerfSession
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.BlankRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.CastAndCrewRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.CompilationsAdultRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.CompilationsKidsRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupChannelRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupOnlineTvRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupPopularVodRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupVodRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CastAndCrewGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CompilationGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview
import com.selletix.presentation.tv.packages.api.model.field.CampaignUi
import com.selletix.presentation.tv.packages.api.model.field.DurationUi
import com.selletix.presentation.tv.packages.api.model.field.DurationUnitUi
import com.selletix.presentation.tv.packages.api.model.field.EndDateUi
import com.selletix.presentation.tv.packages.api.model.field.PackageCardDisplayInfoUi
import com.selletix.presentation.tv.packages.api.model.field.PaymentSystemUi
import com.selletix.presentation.tv.packages.api.model.field.PriceUi
import com.selletix.presentation.tv.packages.api.model.field.ProductGroupTypeUi
import com.selletix.presentation.tv.packages.api.model.field.ProductTypeUi
import com.selletix.presentation.tv.packages.api.model.field.PurchaseTierDisplayTextUi
import com.selletix.presentation.tv.packages.api.model.field.PurchaseTierUi
import com.selletix.presentation.tv.packages.api.model.field.TariffTypeUi
import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageTypeUi
import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageUi
import com.selletix.presentation.tv.packages.api.model.field.UpsellOfferUi
import com.selletix.presentation.tv.packages.api.model.field.VideoQualityUi
import com.selletix.presentation.tv.packages.api.model.field.VodStatisticsUi
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.api.model.order.OrderStatusUi
import com.selletix.presentation.tv.packages.api.model.order.OrderSubscriptionStatusUi
import com.selletix.presentation.tv.packages.api.model.order.PromoAvailableOrderUi
import com.selletix.presentation.tv.packages.api.model.order.TariffUi

import parcelhelpers.ParcelHelpers

import java.util.ArrayList

/**
 * Nothing checks that kind and T agree. T is erased and the casts to T and Array<T?> are
 * unchecked, so a mismatch surfaces as a ClassCastException where the caller uses the result.
 * Kinds 0 to 28 each have a branch, and any other value, including negatives, takes the
 * ContentGroupVodRowPreview branch.
 */
@Suppress("UNCHECKED_CAST")
class TypedParcelCreator<T>(
    val kind: Int,
) : Parcelable.Creator<T> {

    /**
     * Reads one value starting at the parcel's current position. In the field-by-field branches
     * the position ends right after the last field read, so a caller reading several values in a
     * row relies on each branch consuming the same bytes the writer produced.
     */
    override fun createFromParcel(parcel: Parcel): T {
        // The when result is cast to T once, after the branch has built its object, and that cast
        // does not check the type at runtime.
        return when(kind) {
            0 -> {
                // CampaignUi is one string, then a PriceUi with no null marker before it, so the
                // data must contain a PriceUi at this point, then four more strings in the
                // constructor's argument order.
                val url = parcel.readString()
                // A nested CREATOR continues reading from the current position, so the strings
                // after it come from the bytes following the PriceUi.
                val button = PriceUi.CREATOR.createFromParcel(parcel)
                val title = parcel.readString()
                val description = parcel.readString()
                val endsAt = parcel.readString()
                val startsAt = parcel.readString()
                CampaignUi(
                    url,
                    button,
                    title,
                    description,
                    endsAt,
                    startsAt
                )
            }

            1 -> {
                val amount = parcel.readInt()
                // The unit travels as its enum constant name. valueOf throws
                // IllegalArgumentException for an unknown name, and the !! throws
                // NullPointerException if a null string was written, so the writer and this enum
                // must share constant names.
                val unit = DurationUnitUi.valueOf(parcel.readString()!!)
                DurationUi(
                    amount,
                    unit
                )
            }

            2 -> {
                // Booleans are stored as ints: any nonzero value reads as true, and 0 reads as
                // false.
                val exists = parcel.readInt() != 0
                val timestamp = parcel.readLong()
                EndDateUi(
                    exists,
                    timestamp
                )
            }

            3 -> {
                val title = parcel.readString()
                val validUntil = parcel.readString()
                PackageCardDisplayInfoUi(
                    title,
                    validUntil
                )
            }

            4 -> {
                val amount = parcel.readInt()
                val display = parcel.readString()
                PriceUi(
                    amount,
                    display
                )
            }

            5 -> {
                val display = parcel.readString()
                PurchaseTierDisplayTextUi(
                    display
                )
            }

            6 -> {
                val originalPrice = parcel.readString()
                // Each optional PurchaseTierDisplayTextUi has an int marker before it. A marker of
                // 0 means null and nothing more is read; any other value means the object follows.
                // For markers 0, 1, 0, 1, originalPriceDisplay and priceDisplay are null, while
                // price and priceNoVAT are read in turn.
                val originalPriceDisplay = if (parcel.readInt() == 0 ) null
                else
                    PurchaseTierDisplayTextUi.CREATOR.createFromParcel(parcel)
                val price = if (parcel.readInt() == 0 ) null
                else
                    PurchaseTierDisplayTextUi.CREATOR.createFromParcel(parcel)
                val priceDisplay = if (parcel.readInt() == 0 ) null
                else
                    PurchaseTierDisplayTextUi.CREATOR.createFromParcel(parcel)
                val priceNoVAT = if (parcel.readInt() == 0 ) null
                else
                    PurchaseTierDisplayTextUi.CREATOR.createFromParcel(parcel)
                PurchaseTierUi(
                    originalPrice,
                    originalPriceDisplay,
                    price,
                    priceDisplay,
                    priceNoVAT
                )
            }

            7 -> {
                // readString gives null where a null string was written, so each of these four
                // fields may be null.
                val text = parcel.readString()
                val link = parcel.readString()
                val title = parcel.readString()
                val description = parcel.readString()
                ThankYouPageUi(
                    text,
                    link,
                    title,
                    description
                )
            }

            8 -> {
                val text = parcel.readString()
                val link = parcel.readString()
                val title = parcel.readString()
                // The PriceUi has no marker, unlike the two objects after it, which each have
                // their own marker int.
                val button = PriceUi.CREATOR.createFromParcel(parcel)
                val subpart = if (parcel.readInt() == 0 ) null
                else
                    PurchaseTierUi.CREATOR.createFromParcel(parcel)
                val warning = if (parcel.readInt() == 0 ) null
                else
                    PackageCardDisplayInfoUi.CREATOR.createFromParcel(parcel)
                UpsellOfferUi(
                    text,
                    link,
                    title,
                    button,
                    subpart,
                    warning
                )
            }

            9 -> {
                // Four ints, read in order. The local names only need to line up with the
                // VodStatisticsUi constructor's parameter order.
                val renewLevel = parcel.readInt()
                val userAffectLevel = parcel.readInt()
                val storageCostLevel = parcel.readInt()
                val rewind = parcel.readInt()
                VodStatisticsUi(
                    renewLevel,
                    userAffectLevel,
                    storageCostLevel,
                    rewind
                )
            }

            10 -> {
                // These defaults stand for fields that never appear in the data: a value whose
                // field id is absent stays 0 or null.
                var statusCode = 0
                var connectionResultCode = 0
                var connectResultIntent: PendingIntent? = null
                var consentsPendingIntent: String? = null

                // The loop below runs until the parcel position reaches the int returned by
                // x4_2.M, so that value bounds the fields read for this object.
                val validate: Int = x4_2.M(parcel)
                while (parcel.dataPosition() < validate) {
                    // Each field starts with an int header, and only its low 16 bits select the
                    // field, because Int.toChar keeps just those bits. A header whose low 16 bits
                    // equal 3 selects field 3 whatever its upper bits hold. The whole header is
                    // passed on to the reader call.
                    val start2: Int = parcel.readInt()
                    when (start2.toChar()) {
                        1.toChar() -> statusCode = x4_2.C(parcel, start2)
                        2.toChar() -> connectionResultCode = x4_2.C(parcel, start2)
                        3.toChar() -> connectResultIntent =
                            x4_2.i(parcel, start2, PendingIntent.CREATOR) as PendingIntent?

                        4.toChar() -> consentsPendingIntent = x4_2.j(parcel, start2)
                        else -> x4_2.H(parcel, start2)
                    }
                }
                // x4_2.o receives the same bound after the loop, and the collected values are used
                // only after it returns.
                x4_2.o(parcel, validate)
                // The values are passed by position together with ConnectionResult.CREATOR, and
                // rebuildSafeParcel's return value becomes this branch's result.
                rebuildSafeParcel(ConnectionResult.CREATOR,
                    statusCode,
                    connectionResultCode,
                    connectResultIntent,
                    consentsPendingIntent
                )
            }

            11 -> {
                var name: String? = null
                var oldVersion = 0
                // version starts at -1 rather than 0. A missing field 3 yields -1, while a missing
                // field 2 yields 0 and a missing field 1 leaves name null.
                var version: Long = -1

                val validate: Int = x4_2.M(parcel)
                while (parcel.dataPosition() < validate) {
                    val start2: Int = parcel.readInt()
                    when (start2.toChar()) {
                        1.toChar() -> name = x4_2.j(parcel, start2)
                        2.toChar() -> oldVersion = x4_2.C(parcel, start2)
                        3.toChar() -> version = x4_2.D(parcel, start2)
                        else -> x4_2.H(parcel, start2)
                    }
                }
                x4_2.o(parcel, validate)
                // Each value is stored by its id, so fields may appear in any order in the parcel
                // but are always passed here as name, oldVersion, version.
                rebuildSafeParcel(Feature.CREATOR, name, oldVersion, version)
            }

            12 -> {
                var packageName: String? = null
                var isPackageDebug = false
                var bypassPackageCheckValue = false
                var serviceDescription: IBinder? = null
                var useModulesForInternal = false
                var bypassModulesForInternalValue = false
                var bypassHighPrivilegeCheckValue = false

                // This uses the same headed-field loop with seven recognised ids. Id 7 has no
                // branch, so a field with that id goes to x4_2.H like any unrecognised id.
                val validate: Int = x4_2.M(parcel)
                while (parcel.dataPosition() < validate) {
                    val start2: Int = parcel.readInt()
                    when (start2.toChar()) {
                        1.toChar() -> packageName = x4_2.j(parcel, start2)
                        2.toChar() -> isPackageDebug = x4_2.y(parcel, start2)
                        3.toChar() -> bypassPackageCheckValue = x4_2.y(parcel, start2)
                        4.toChar() -> serviceDescription = x4_2.A(parcel, start2)
                        5.toChar() -> useModulesForInternal = x4_2.y(parcel, start2)
                        6.toChar() -> bypassModulesForInternalValue = x4_2.y(parcel, start2)
                        8.toChar() -> bypassHighPrivilegeCheckValue = x4_2.y(parcel, start2)
                        else -> x4_2.H(parcel, start2)
                    }
                }
                x4_2.o(parcel, validate)
                // Unlike the ConnectionResult and Feature branches, a new zzp instance is passed
                // here instead of a CREATOR.
                rebuildSafeParcel(zzp(),
                    packageName, isPackageDebug, bypassPackageCheckValue,
                    serviceDescription, useModulesForInternal, bypassModulesForInternalValue,
                    bypassHighPrivilegeCheckValue
                )
            }

            13 -> {
                var allow = false
                var packageSignatures: String? = null
                var uid = 0
                var flags = 0
                // crlTimestamp defaults to -1, while the int fields default to 0 and the booleans
                // to false.
                var crlTimestamp: Long = -1

                val validate: Int = x4_2.M(parcel)
                while (parcel.dataPosition() < validate) {
                    val start2: Int = parcel.readInt()
                    when (start2.toChar()) {
                        1.toChar() -> allow = x4_2.y(parcel, start2)
                        2.toChar() -> packageSignatures = x4_2.j(parcel, start2)
                        3.toChar() -> uid = x4_2.C(parcel, start2)
                        4.toChar() -> flags = x4_2.C(parcel, start2)
                        5.toChar() -> crlTimestamp = x4_2.D(parcel, start2)
                        else -> x4_2.H(parcel, start2)
                    }
                }
                x4_2.o(parcel, validate)
                rebuildSafeParcel(zzr(), allow, packageSignatures, uid, flags, crlTimestamp)
            }

            14 -> {
                var vCrlSuccess: String? = null
                var vCrlDump: IBinder? = null
                var vTbs = false
                var stats = false

                // The four fields are a string, an IBinder read with x4_2.A and two booleans read
                // with x4_2.y. As in kinds 12 and 13, a new instance rather than a CREATOR goes to
                // rebuildSafeParcel.
                val validate: Int = x4_2.M(parcel)
                while (parcel.dataPosition() < validate) {
                    val start2: Int = parcel.readInt()
                    when (start2.toChar()) {
                        1.toChar() -> vCrlSuccess = x4_2.j(parcel, start2)
                        2.toChar() -> vCrlDump = x4_2.A(parcel, start2)
                        3.toChar() -> vTbs = x4_2.y(parcel, start2)
                        4.toChar() -> stats = x4_2.y(parcel, start2)
                        else -> x4_2.H(parcel, start2)
                    }
                }
                x4_2.o(parcel, validate)
                rebuildSafeParcel(zzt(), vCrlSuccess, vCrlDump, vTbs, stats)
            }

            15 -> {
                // The constructor receives the parcel itself, so how many bytes this kind consumes
                // depends on that constructor.
                PerfSession(parcel)
            }

            16 -> {
                // AvailableOrderUi reads 39 values strictly in sequence: strings, enum names,
                // marker-guarded objects and primitives. Inserting, removing or reordering one
                // read shifts every later one, typically ending in a failing valueOf or wrong
                // values, so a change here must be matched on the write side.
                val id = parcel.readString()
                val promoItemId = parcel.readString()
                val startDate = parcel.readString()
                val endDate = parcel.readString()
                val itemName = parcel.readString()
                val link = parcel.readString()
                val commercialName = parcel.readString()
                val status = OrderStatusUi.valueOf(parcel.readString()!!)
                // This is an optional enum. Marker 0 gives null with no string read; any other
                // marker is followed by the constant name.
                val subscriptionStatus = if (parcel.readInt() == 0) null else OrderSubscriptionStatusUi.valueOf(parcel.readString()!!)
                // VodStatisticsUi and PriceUi are required here, with no marker before them.
                val vodStatistics = VodStatisticsUi.CREATOR.createFromParcel(parcel)
                val price = PriceUi.CREATOR.createFromParcel(parcel)
                val isForAdults = parcel.readInt() != 0
                val productType = ProductTypeUi.valueOf(parcel.readString()!!)
                val videoQuality = VideoQualityUi.valueOf(parcel.readString()!!)
                val paymentSystem = PaymentSystemUi.valueOf(parcel.readString()!!)
                val activationStartsAt = parcel.readString()
                val activationEndsAt = parcel.readString()
                val isPurchased = parcel.readInt() != 0
                val productGroupType = ProductGroupTypeUi.valueOf(parcel.readString()!!)
                val createdAt = parcel.readLong()
                val cancellationAvailabilityDate = parcel.readString()
                val isOnline = parcel.readInt() != 0
                val selectionId = parcel.readString()
                val imagePath = parcel.readString()
                // Three optional nested objects come in a row, each with its own marker. For
                // markers 1, 0, 1, a campaign and a thank-you page are read and endDate2 is null.
                val campaign = if (parcel.readInt() == 0) null else CampaignUi.CREATOR.createFromParcel(parcel)
                val endDate2 = if (parcel.readInt() == 0) null else EndDateUi.CREATOR.createFromParcel(parcel)
                val thankYouPage = if (parcel.readInt() == 0) null else ThankYouPageUi.CREATOR.createFromParcel(parcel)
                val taxRate = parcel.readInt()
                // Optional primitives use the same marker scheme: 1 followed by the long 3 gives
                // seasonNumber 3, while 0 gives null and consumes no long.
                val seasonNumber = if (parcel.readInt() == 0) null else parcel.readLong()
                val isPremiumSeries = parcel.readInt() != 0
                // This is a nullable Boolean. Marker 0 gives null; otherwise the next int supplies
                // the value, so marker 1 followed by 0 yields false.
                val isEpisodeCountAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isExclusive = parcel.readInt() != 0
                val thankYouPageType = ThankYouPageTypeUi.valueOf(parcel.readString()!!)
                val hasOnlineServices = parcel.readInt() != 0
                // Read with Parcel.createStringArrayList, so the writer must have used the
                // matching writeStringList layout of a count followed by the strings.
                val onlineServicesDeviceCount = parcel.createStringArrayList()
                val onlineServicesPriceNoVAT = parcel.readString()
                val onlineServicesTariffType = parcel.readString()
                val offerId = parcel.readString()
                val upsellOfferTariff = if (parcel.readInt() == 0) null else UpsellOfferUi.CREATOR.createFromParcel(parcel)

                // Constructor arguments follow the read order one for one. endDate2 is the
                // EndDateUi read earlier, separate from the endDate string.
                AvailableOrderUi(
                    id,
                    promoItemId,
                    startDate,
                    endDate,
                    itemName,
                    link,
                    commercialName,
                    status,
                    subscriptionStatus,
                    vodStatistics,
                    price,
                    isForAdults,
                    productType,
                    videoQuality,
                    paymentSystem,
                    activationStartsAt,
                    activationEndsAt,
                    isPurchased,
                    productGroupType,
                    createdAt,
                    cancellationAvailabilityDate,
                    isOnline,
                    selectionId,
                    imagePath,
                    campaign,
                    endDate2,
                    thankYouPage,
                    taxRate,
                    seasonNumber,
                    isPremiumSeries,
                    isEpisodeCountAvailable,
                    isExclusive,
                    thankYouPageType,
                    hasOnlineServices,
                    onlineServicesDeviceCount,
                    onlineServicesPriceNoVAT,
                    onlineServicesTariffType,
                    offerId,
                    upsellOfferTariff
                )

            }

            17 -> {
                // PromoAvailableOrderUi is seven strings, a required status name and an optional
                // subscription status. It matches the shape of the first nine values of
                // AvailableOrderUi and stops there.
                val id = parcel.readString()
                val productId = parcel.readString()
                val startDate = parcel.readString()
                val endDate = parcel.readString()
                val itemName = parcel.readString()
                val categoryId = parcel.readString()
                val productName = parcel.readString()
                val status = OrderStatusUi.valueOf(parcel.readString()!!)
                val subscriptionStatus = if (parcel.readInt() == 0) null else OrderSubscriptionStatusUi.valueOf(parcel.readString()!!)

                PromoAvailableOrderUi(
                    id,
                    productId,
                    startDate,
                    endDate,
                    itemName,
                    categoryId,
                    productName,
                    status,
                    subscriptionStatus
                )
            }

            18 -> {
                // The first PriceUi, the DurationUi and the two later PriceUi values have no
                // marker. bonusPrice, paymentWhen and upsell each have a marker int in front.
                val id = parcel.readString()
                val name = parcel.readString()
                val price = PriceUi.CREATOR.createFromParcel(parcel)
                // With marker 0, bonusPrice is null and the next int read is tax.
                val bonusPrice = if (parcel.readInt() == 0) null else PriceUi.CREATOR.createFromParcel(parcel)
                val tax = parcel.readInt()
                val timestamp = parcel.readLong()
                val type = TariffTypeUi.valueOf(parcel.readString()!!)
                val paymentStart = DurationUi.CREATOR.createFromParcel(parcel)
                val paymentWhen = if (parcel.readInt() == 0 ) null
                else DurationUi.CREATOR.createFromParcel(parcel)
                val onPaymentSystemUi = PriceUi.CREATOR.createFromParcel(parcel)
                val onServiceSystemUi = PriceUi.CREATOR.createFromParcel(parcel)
                val accountId = parcel.readString()
                val offerId = parcel.readString()
                val upsell = if (parcel.readInt() == 0) null
                else PriceUi.CREATOR.createFromParcel(parcel)
                // upsellTime is the last read, and the constructor receives the fifteen values in
                // read order.
                val upsellTime = parcel.readString()

                TariffUi(
                    id,
                    name,
                    price,
                    bonusPrice,
                    tax,
                    timestamp,
                    type,
                    paymentStart,
                    paymentWhen,
                    onPaymentSystemUi,
                    onServiceSystemUi,
                    accountId,
                    offerId,
                    upsell,
                    upsellTime
                )
            }

            19 -> {
                // Entry gets its fields after construction: x and y as floats, then an int flag.
                val entry = Entry()

                entry.x = parcel.readFloat()
                entry.y = parcel.readFloat()

                // Only a flag equal to exactly 1 reads the nested data. A flag of 0 or any other
                // value reads nothing further and leaves entry.data unset here.
                if (parcel.readInt() == 1) {
                    entry.data = parcel.readParcelable(Any::class.java.classLoader)
                }
                entry
            }

            // There are two headed fields, an int at id 1 and a string at id 2. Absent fields stay
            // 0 and null when passed with Scope.CREATOR.
            20 -> {
                var transportServer: Int = 0
                var localFilterPath: String? = null

                val validate: Int = x4_2.M(parcel)
                while (parcel.dataPosition() < validate) {
                    val start2: Int = parcel.readInt()
                    when (start2.toChar()) {
                        1.toChar() -> transportServer = x4_2.C(parcel, start2)
                        2.toChar() -> localFilterPath = x4_2.j(parcel, start2)
                        else -> x4_2.H(parcel, start2)
                    }
                }
                x4_2.o(parcel, validate)
                rebuildSafeParcel(Scope.CREATOR, transportServer, localFilterPath)
            }

            // Two of the four headed fields are nested parcelables, each read through x4_2.i with
            // its type's CREATOR and cast to the nullable type. A field whose id never appears
            // leaves that value null.
            21 -> {
                var smallestScreenWidthDp: Int = 0
                var invalidPackageName: String? = null
                var remoteViews: PendingIntent? = null
                var appContext: ConnectionResult? = null

                val validate: Int = x4_2.M(parcel)
                while (parcel.dataPosition() < validate) {
                    val start2: Int = parcel.readInt()
                    when (start2.toChar()) {
                        1.toChar() -> smallestScreenWidthDp = x4_2.C(parcel, start2)
                        2.toChar() -> invalidPackageName = x4_2.j(parcel, start2)
                        3.toChar() -> remoteViews =
                            x4_2.i(parcel, start2, PendingIntent.CREATOR) as PendingIntent?

                        4.toChar() -> appContext =
                            x4_2.i(parcel, start2, ConnectionResult.CREATOR) as ConnectionResult?

                        else -> x4_2.H(parcel, start2)
                    }
                }
                x4_2.o(parcel, validate)
                rebuildSafeParcel(Status.CREATOR, smallestScreenWidthDp, invalidPackageName, remoteViews, appContext)
            }

            22 -> {
                // The stored marker is read and ignored; the single instance is returned
                parcel.readInt()
                BlankRowPreview
            }

            // The row layout is a description string, an int count, and then that many items back
            // to back, each read with the item CREATOR.
            23 -> {
                val description = parcel.readString()
                val list = mutableListOf<CastAndCrewGridPreview?>()
                // The count comes before the items. With size 2 the loop calls the item CREATOR
                // twice and stops when index reaches 2; with size 0 the list stays empty.
                val size = parcel.readInt()
                var index = 0
                while (index != size) {
                    list.add(CastAndCrewGridPreview.CREATOR.createFromParcel(parcel))
                    index++
                }
                // description is required, so a null string here makes !! throw
                // NullPointerException. The list is built with nullable elements and cast to a
                // non-null list, which is not checked at runtime.
                CastAndCrewRowPreview(
                    description!!,
                    list as List<CastAndCrewGridPreview>
                )
            }

            24 -> {
                val description = parcel.readString()
                val list = mutableListOf<CompilationGridPreview?>()
                val size = parcel.readInt()
                var index = 0
                while (index != size) {
                    list.add(CompilationGridPreview.CREATOR.createFromParcel(parcel))
                    index++
                }
                // groupId is read after the items, so in the data it sits after the last item.
                // Like description, it must not be null.
                val groupId = parcel.readString()
                // The cast to ArrayList holds because mutableListOf builds a java.util.ArrayList
                // on the JVM.
                CompilationsAdultRowPreview(
                    description!!,
                    list as ArrayList<CompilationGridPreview>,
                    groupId!!
                )
            }

            // Kids compilations use exactly the adult layout; only the row type built at the end
            // differs.
            25 -> {
                val description = parcel.readString()
                val list = mutableListOf<CompilationGridPreview?>()
                val size = parcel.readInt()
                var index = 0
                while (index != size) {
                    list.add(CompilationGridPreview.CREATOR.createFromParcel(parcel))
                    index++
                }
                val groupId = parcel.readString()
                CompilationsKidsRowPreview(
                    description!!,
                    list as ArrayList<CompilationGridPreview>,
                    groupId!!
                )
            }

            26 -> {
                val description = parcel.readString()
                // Here the count is read before the list exists so that it can size the ArrayList.
                // The trailing string is groupType rather than groupId.
                val size = parcel.readInt()
                // Items are read by the helper, which returns the next index
                val list = ArrayList<Nothing>(size)
                var index = 0
                while (index != size) {
                    // index changes only through the helper's return value, so the loop ends when
                    // that value equals size.
                    index = ParcelHelpers.readItemInto(ContentGroupChannelRowPreview::class.java, parcel, list, index, 1)
                }
                val groupType = parcel.readString()
                ContentGroupChannelRowPreview(
                    description!!,
                    list,
                    groupType!!
                )
            }

            // The layout is the same as the channel row, but the list is cast to
            // ArrayList<Parcelable> before construction.
            27 -> {
                val description = parcel.readString()
                val size = parcel.readInt()
                // Items are read by the helper, which returns the next index
                val list = ArrayList<Nothing>(size)
                var index = 0
                while (index != size) {
                    index = ParcelHelpers.readItemInto(ContentGroupOnlineTvRowPreview::class.java, parcel, list, index, 1)
                }
                val groupType = parcel.readString()
                ContentGroupOnlineTvRowPreview(
                    description!!,
                    list as ArrayList<Parcelable>,
                    groupType!!
                )
            }

            // The popular VOD row reads a count and items as the compilation rows do, then
            // groupId. The item creator is looked up again for each item.
            28 -> {
                val description = parcel.readString()
                // Items use PopularCalveVioPreview.CREATOR, with the same count-prefixed layout as
                // the compilation rows.
                val list = mutableListOf<PopularCalveVioPreview?>()
                val size = parcel.readInt()
                var index = 0
                while (index != size) {
                    list.add(kotlinx.parcelize.parcelableCreator<PopularCalveVioPreview>().createFromParcel(parcel))
                    index++
                }
                val groupId = parcel.readString()
                ContentGroupPopularVodRowPreview(
                    description!!,
                    list as List<PopularCalveVioPreview>,
                    groupId!!
                )
            }

            else -> {
                // This is the fallback for every kind not listed above. A wrong kind number does
                // not fail here; it reads the parcel as this VOD group row layout.
                val description = parcel.readString()
                val size = parcel.readInt()
                // Items are read by the helper, which returns the next index
                val list = ArrayList<Nothing>(size)
                var index = 0
                while (index != size) {
                    index = ParcelHelpers.readItemInto(ContentGroupVodRowPreview::class.java, parcel, list, index, 1)
                }
                val groupType = parcel.readString()
                ContentGroupVodRowPreview(
                    description!!,
                    list,
                    groupType!!
                )
            }
        } as T
    }

    /**
     * Allocates a null-filled array whose element type follows the same kind numbering as
     * createFromParcel, so the runtime array type matches what that method returns for the same
     * kind.
     */
    override fun newArray(size: Int): Array<T?> {
        // With size 0 each branch returns an empty array. A negative size makes arrayOfNulls throw
        // NegativeArraySizeException.
        return when(kind) {
            0 -> arrayOfNulls<CampaignUi>(size) as Array<T?>
            1 -> arrayOfNulls<DurationUi>(size) as Array<T?>
            2 -> arrayOfNulls<EndDateUi>(size) as Array<T?>
            3 -> arrayOfNulls<PackageCardDisplayInfoUi>(size) as Array<T?>
            4 -> arrayOfNulls<PriceUi>(size) as Array<T?>
            5 -> arrayOfNulls<PurchaseTierDisplayTextUi>(size) as Array<T?>
            6 -> arrayOfNulls<PurchaseTierUi>(size) as Array<T?>
            7 -> arrayOfNulls<ThankYouPageUi>(size) as Array<T?>
            8 -> arrayOfNulls<UpsellOfferUi>(size) as Array<T?>
            9 -> arrayOfNulls<VodStatisticsUi>(size) as Array<T?>
            10 -> arrayOfNulls<ConnectionResult>(size) as Array<T?>
            11 -> arrayOfNulls<Feature>(size) as Array<T?>
            12 -> arrayOfNulls<zzp>(size) as Array<T?>
            13 -> arrayOfNulls<zzr>(size) as Array<T?>
            14 -> arrayOfNulls<zzt>(size) as Array<T?>
            15 -> arrayOfNulls<PerfSession>(size) as Array<T?>
            16 -> arrayOfNulls<AvailableOrderUi>(size) as Array<T?>
            17 -> arrayOfNulls<PromoAvailableOrderUi>(size) as Array<T?>
            18 -> arrayOfNulls<TariffUi>(size) as Array<T?>
            19 -> arrayOfNulls<Entry>(size) as Array<T?>
            20 -> arrayOfNulls<Scope>(size) as Array<T?>
            21 -> arrayOfNulls<Status>(size) as Array<T?>
            // The row preview kinds declare nullable element types, which compile to the same
            // array class as non-null ones.
            22 -> arrayOfNulls<BlankRowPreview?>(size) as Array<T?>
            23 -> arrayOfNulls<CastAndCrewRowPreview?>(size) as Array<T?>
            24 -> arrayOfNulls<CompilationsAdultRowPreview?>(size) as Array<T?>
            25 -> arrayOfNulls<CompilationsKidsRowPreview?>(size) as Array<T?>
            26 -> arrayOfNulls<ContentGroupChannelRowPreview?>(size) as Array<T?>
            27 -> arrayOfNulls<ContentGroupOnlineTvRowPreview?>(size) as Array<T?>
            // Any kind above 28 or below 0 falls through to a ContentGroupVodRowPreview array,
            // matching the fallback branch in createFromParcel.
            28 -> arrayOfNulls<ContentGroupPopularVodRowPreview?>(size) as Array<T?>
            else -> arrayOfNulls<ContentGroupVodRowPreview?>(size) as Array<T?>
        }

    }
}
