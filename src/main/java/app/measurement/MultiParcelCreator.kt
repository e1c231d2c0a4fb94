/*
 * Rebuilds objects of thirty types from a Parcel through one Parcelable.Creator, with the kind
 * field choosing the type. Kinds 0 to 28 each map to one class, and every other value maps to
 * FilterButton. createFromParcel and newArray both switch on the same kind, so one instance always
 * creates objects and arrays of a single type. Most kinds read plain values in a fixed order, so
 * each read sequence must match the order the writer used. Kind 0 instead walks a stream of
 * header-tagged fields up to an end position, then hands the collected values, the field ids and
 * zzp.CREATOR to rebuildSafeParcelIds.
 */
package app.measurement

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.internal.measurement.x4_2
import com.google.android.gms.measurement.internal.zzr
import com.google.android.gms.measurement.internal.zzp
import app.parcel4.rebuildSafeParcelIds
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.selletix.feature.shared.promo_decorator.model.type.PromoViewType
import com.selletix.presentation.sharing.promo.api.model.PromoPopupPreview
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayerNavigationOrigin
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.AnalyticsNavigationInfoModel
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.AnalyticsScreenInfoModel
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.ScreenNavigationEventModel
import com.selletix.presentation.tv.core.xml.transferred.ui.drm.DrmErrorNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.live.peltavio.PeltaVioNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.MenuItemDescription
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.MenuItemInfo
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.presenters.FilterButton
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.api.model.order.TariffUi
import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.model.TariffNotPayedData
import com.selletix.presentation.tv.payment.api.model.SuccessPaymentData
import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi
import com.selletix.presentation.tv.playback.ui.base.player.PendingTierUpsell
import com.selletix.presentation.tv.playback.ui.live.epg.grid.group.ContentGroupResponse
import com.ixdezo.android.core.objects.SpannableBuilder
import com.ixdezo.android.domain.model.asset.AssetId
import com.ixdezo.tv.model.menu.MenuEvent
import com.ixdezo.tv.model.menu.SideMenuActionEvent
import com.ixdezo.tv.ui.search.model.SearchResult.ImagePreview

import oneplusone.ui.tv.galrevia.recycler.models.ContentGroupEventLiveOrRecordRowPreview
import oneplusone.ui.tv.galrevia.recycler.preview.event.UiParticipant

import tv.oneplusone.core.common.resources.PopcornImageSource
import tv.oneplusone.core.common.resources.PopcornText
import tv.oneplusone.core.common.resources.PopcornTimePeriod
import tv.oneplusone.core.common.resources.PopcornTimeUnit
import tv.oneplusone.core.model.filter.Sorting
import tv.oneplusone.core.model.purchase.ProductType
import tv.oneplusone.player.core.error.DrmErrorContext
import tv.oneplusone.player.core.error.DrmPlaybackType

// One creator shared by many parcelable types; kind selects the type.
class MultiParcelCreator(@JvmField val kind: Int) :
    Parcelable.Creator<Any?> {
    /**
     * Reads one object of the kind's type, starting at the parcel's current position. Every branch
     * returns directly. Enum fields arrive as name strings and go through valueOf, so a null name
     * throws at !! and a name with no matching constant throws IllegalArgumentException.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when (kind) {
            // Kind 0 builds a zzp. Its fields may come in any order and any of them may be absent,
            // so each starts at a default and is overwritten only when its id is met.
            0 -> {
                // Safe-parcel format: each header holds the field id in its low 16 bits.
                val end = x4_2.M(parcel)
                // Absent booleans, ints and longs in this group default to false, 0 and 0.
                var boolField10 = false
                var intField15 = 0
                var boolField18 = false
                var boolField28 = false
                var intField32 = 0
                var intField38 = 0
                var longField6: Long = 0
                var longField7: Long = 0
                var longField14: Long = 0
                var longField22: Long = 0
                var longField29: Long = 0
                var longField34: Long = 0
                var longField37: Long = 0
                // Strings 25, 26, 31 and 36 start as an empty string while the other strings start
                // as null, so a parcel lacking them gives different results for the two groups.
                var stringField25: String? = ""
                var stringField26: String? = ""
                var stringField31: String? = ""
                var stringField36: String? = ""
                var stringField2: String? = null
                var stringField3: String? = null
                var stringField4: String? = null
                var stringField5: String? = null
                var stringField8: String? = null
                var stringField12: String? = null
                var nullableBoolField21: Boolean? = null
                var stringListField23: ArrayList<String>? = null
                var stringField27: String? = null
                var stringField35: String? = null
                // Ids 30, 9, 16 and 11 have non-false, non-zero defaults, which they keep when
                // their header never appears.
                var intField30 = 100
                var boolField9 = true
                var boolField16 = true
                var longField11: Long = -2147483648

                // The loop ends only when the position reaches end, so every branch has to move
                // the position forward.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> stringField2 = x4_2.j(parcel, header)
                        '\u0003' -> stringField3 = x4_2.j(parcel, header)
                        '\u0004' -> stringField4 = x4_2.j(parcel, header)
                        '\u0005' -> {
                            stringField5 = x4_2.j(parcel, header)
                        }

                        '\u0006' -> {
                            longField6 = x4_2.D(parcel, header)
                        }

                        '\u0007' -> {
                            longField7 = x4_2.D(parcel, header)
                        }

                        '\b' -> {
                            stringField8 = x4_2.j(parcel, header)
                        }

                        '\t' -> {
                            boolField9 = x4_2.y(parcel, header)
                        }

                        '\n' -> {
                            boolField10 = x4_2.y(parcel, header)
                        }

                        '\u000b' -> {
                            // Id 11 replaces the non-zero default set above only when present.
                            longField11 = x4_2.D(parcel, header)
                        }

                        '\u000c' -> {
                            stringField12 = x4_2.j(parcel, header)
                        }

                        '\u000e' -> {
                            longField14 = x4_2.D(parcel, header)
                        }

                        '\u000f' -> {
                            intField15 = x4_2.C(parcel, header)
                        }

                        '\u0010' -> {
                            boolField16 = x4_2.y(parcel, header)
                        }

                        '\u0012' -> {
                            boolField18 = x4_2.y(parcel, header)
                        }

                        '\u0015' -> {
                            val size = x4_2.E(parcel, header)
                            // A size of 0 leaves field 21 null, which gives it three states.
                            // Otherwise Q is called with the size and 4, then one int is read, and
                            // any non-zero int becomes true, so both 1 and -1 give true.
                            nullableBoolField21 = if (size == 0) null else {
                                x4_2.Q(
                                    parcel,
                                    size,
                                    4
                                )
                                val nonZero = parcel.readInt() != 0
                                nonZero
                            }
                        }

                        '\u0016' -> {
                            longField22 = x4_2.D(parcel, header)
                        }

                        '\u0017' -> {
                            val size = x4_2.E(parcel, header)
                            // The start position is saved before the list is read so the cursor
                            // can be moved to the field's end afterwards.
                            val dataPosition = parcel.dataPosition()
                            stringListField23 = if (size == 0) null else {
                                val createStringArrayList = parcel.createStringArrayList()
                                // Jumping to start plus size puts the cursor at the field's end no
                                // matter how many bytes createStringArrayList consumed. For
                                // example, start 100 and size 40 continue at 140.
                                parcel.setDataPosition(dataPosition + size)
                                createStringArrayList
                            }
                        }

                        '\u0019' -> {
                            stringField25 = x4_2.j(parcel, header)
                        }

                        '\u001a' -> {
                            stringField26 = x4_2.j(parcel, header)
                        }

                        '\u001b' -> {
                            stringField27 = x4_2.j(parcel, header)
                        }

                        '\u001c' -> {
                            boolField28 = x4_2.y(parcel, header)
                        }

                        '\u001d' -> {
                            longField29 = x4_2.D(parcel, header)
                        }

                        '\u001e' -> {
                            intField30 = x4_2.C(parcel, header)
                        }

                        '\u001f' -> {
                            stringField31 = x4_2.j(parcel, header)
                        }

                        ' ' -> {
                            intField32 = x4_2.C(parcel, header)
                        }

                        '"' -> {
                            longField34 = x4_2.D(parcel, header)
                        }

                        '#' -> {
                            stringField35 = x4_2.j(parcel, header)
                        }

                        '$' -> {
                            stringField36 = x4_2.j(parcel, header)
                        }

                        '%' -> {
                            longField37 = x4_2.D(parcel, header)
                        }

                        '&' -> {
                            intField38 = x4_2.C(parcel, header)
                        }

                        else -> {
                            // Ids with no branch above go to H with their header. These include
                            // 13, 17, 24 and 33, and anything outside 2 to 38.
                            x4_2.H(parcel, header)
                        }
                    }
                }

                x4_2.o(parcel, end)
                // The id array and the values after it are in the same order, 31 ids for 31
                // values. Adding a field means inserting its id and its value at the same place in
                // both.
                return rebuildSafeParcelIds(zzp.CREATOR, intArrayOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 16, 18, 21, 22, 23, 25, 26, 27, 28, 29, 30, 31, 32, 34, 35, 36, 37, 38),
                    stringField2, stringField3, stringField4, stringField5, longField6, longField7, stringField8,
                    boolField9, boolField10, longField11, stringField12, longField14, intField15, boolField16,
                    boolField18, nullableBoolField21, longField22, stringListField23, stringField25, stringField26,
                    stringField27, boolField28, longField29, intField30, stringField31, intField32, longField34,
                    stringField35, stringField36, longField37, intField38
                )
            }

            // Kind 1 reads an int, two strings and then a DrmPlaybackType name, in that order.
            1 -> {
                val drmErrorNavigationData: DrmErrorNavigationData = DrmErrorNavigationData(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    DrmPlaybackType.valueOf(
                        parcel.readString()!!
                    )
                )
                return drmErrorNavigationData
            }

            // Only the constant's name is stored, so parcels written under a name that no
            // PromoViewType constant still has fail in valueOf.
            2 -> {
                val promoViewType: PromoViewType = PromoViewType.valueOf(
                    parcel.readString()!!
                )
                return promoViewType
            }

            // The fifth value is an int turned into a Boolean: 0 gives false and any other int
            // gives true.
            3 -> {
                val playerNavigationOrigin: PlayerNavigationOrigin = PlayerNavigationOrigin(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
                return playerNavigationOrigin
            }

            4 -> {
                // Two strings come first, then the int that becomes a Boolean, with the same
                // zero-is-false rule.
                val peltaVioNavigationData: PeltaVioNavigationData =
                    PeltaVioNavigationData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0
                    )
                return peltaVioNavigationData
            }

            5 -> {
                // Three strings are read in order. Each may be null if the writer stored a null
                // string.
                val tariffNotPayedData: TariffNotPayedData = TariffNotPayedData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
                return tariffNotPayedData
            }

            6 -> {
                // The NavigationTypeLocation name is read before the three strings, so it must be
                // written first.
                val analyticsNavigationInfoModel: AnalyticsNavigationInfoModel =
                    AnalyticsNavigationInfoModel(
                        NavigationTypeLocation.valueOf(
                            parcel.readString()!!
                        ),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                return analyticsNavigationInfoModel
            }

            7 -> {
                // Two strings are read in constructor order.
                val analyticsScreenInfoModel: AnalyticsScreenInfoModel =
                    AnalyticsScreenInfoModel(parcel.readString(), parcel.readString())
                return analyticsScreenInfoModel
            }

            8 -> {
                // Four strings are read in constructor order.
                val screenNavigationEventModel: ScreenNavigationEventModel =
                    ScreenNavigationEventModel(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                return screenNavigationEventModel
            }

            9 -> {
                // Two strings are read, then a list stored as a count followed by that many
                // parcelables. A count of 0 gives an empty list and consumes only the count int.
                val contentGroupEventLiveOrRecordRowPreview: ContentGroupEventLiveOrRecordRowPreview =
                    ContentGroupEventLiveOrRecordRowPreview(
                        parcel.readString(),
                        parcel.readString(),
                        run {
                            val size = parcel.readInt()
                            val items = ArrayList<Parcelable?>(size)
                            var i = 0
                            while (i != size) {
                                // Each element is loaded with this class's class loader and may be
                                // null.
                                items.add(parcel.readParcelable(ContentGroupEventLiveOrRecordRowPreview::class.java.getClassLoader()))
                                i++
                            }
                            // The cast is unchecked, so element types are not verified here. A
                            // mismatched element surfaces only when the list is used.
                            items as List<app.content2.ContentItem>
                        }
                    )
                return contentGroupEventLiveOrRecordRowPreview
            }

            10 -> {
                val gridAssetDetailNavigationData: GridAssetDetailNavigationData =
                    GridAssetDetailNavigationData(
                        parcel.readParcelable<AssetId>(GridAssetDetailNavigationData::class.java.getClassLoader())!!,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        NavigationTypeLocation.valueOf(
                            parcel.readString()!!
                        )
                    )
                return gridAssetDetailNavigationData
            }

            11 -> {
                // One nullable string is the whole payload.
                val imagePreview: ImagePreview = ImagePreview(parcel.readString())
                return imagePreview
            }

            12 -> {
                val uiParticipant: UiParticipant = UiParticipant(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
                return uiParticipant
            }

            13 -> {
                // The read order is string, optional int, string, but the constructor takes the
                // two strings first. Holding the reads in locals keeps the parcel order.
                val first = parcel.readString()
                val number = if (parcel.readInt() == 0) null else parcel.readInt()
                val second = parcel.readString()
                val popcornImageSource: PopcornImageSource = PopcornImageSource(
                    first,
                    second,
                    number
                )
                return popcornImageSource
            }

            14 -> {
                // The optional Int sits between the string and the string list, which
                // createStringArrayList reads last.
                val popcornText: PopcornText =
                    PopcornText(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.createStringArrayList()
                    )
                return popcornText
            }

            15 -> {
                // The time unit is read by calling its CREATOR directly, not through
                // readParcelable. It therefore carries no class name and must be written inline,
                // before the long.
                val popcornTimePeriod: PopcornTimePeriod = PopcornTimePeriod(
                    PopcornTimeUnit.CREATOR.createFromParcel(parcel),
                    parcel.readLong()
                )
                return popcornTimePeriod
            }

            16 -> {
                // One int is read and nothing from it is used. The builder is made with its
                // no-argument constructor, so no parcel data reaches it.
                parcel.readInt()
                val spannableBuilder: SpannableBuilder =
                    SpannableBuilder()
                return spannableBuilder
            }

            17 -> {
                // A string, then a DrmPlaybackType name, in that order.
                val drmErrorContext: DrmErrorContext =
                    DrmErrorContext(
                        parcel.readString(),
                        DrmPlaybackType.valueOf(
                            parcel.readString()!!
                        )
                    )
                return drmErrorContext
            }

            18 -> {
                // Four strings, a boolean int, an AvailableOrderUi, two strings, an optional Int
                // and a TariffUi are read in that order. readParcelable returns null for a
                // parcelable written as null, and both parcelables use this class's class loader.
                val successPaymentData: SuccessPaymentData = SuccessPaymentData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readParcelable<AvailableOrderUi>(SuccessPaymentData::class.java.getClassLoader()),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readParcelable<TariffUi>(SuccessPaymentData::class.java.getClassLoader())
                )
                return successPaymentData
            }

            19 -> {
                // The TierUpsellCriteriaUi name is read between the two strings.
                val pendingTierUpsell: PendingTierUpsell = PendingTierUpsell(
                    parcel.readString(),
                    TierUpsellCriteriaUi.valueOf(
                        parcel.readString()!!
                    ),
                    parcel.readString()
                )
                return pendingTierUpsell
            }

            20 -> {
                // The MenuEvent is read with its class name through readParcelable and may be
                // null.
                val sideMenuActionEvent: SideMenuActionEvent =
                    SideMenuActionEvent(parcel.readParcelable<MenuEvent>(SideMenuActionEvent::class.java.getClassLoader()))
                return sideMenuActionEvent
            }

            21 -> {
                // Counter and Trace read themselves through their own parcel constructors, so
                // their layout is set inside those classes.
                val counter: Counter = Counter(parcel)
                return counter
            }

            22 -> {
                val trace: Trace = Trace(parcel, false)
                return trace
            }

            23 -> {
                // Two strings are read in constructor order.
                val sorting: Sorting = Sorting(parcel.readString(), parcel.readString())
                return sorting
            }

            24 -> {
                // Both trailing values sit behind a flag int. A flag of 0 gives null and reads
                // nothing more. For the Boolean, ints 1 then 0 give false, and 1 then 5 give true.
                val assetData: AssetData = AssetData(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ProductType.valueOf(
                        parcel.readString()!!
                    ), if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
                return assetData
            }

            25 -> {
                // The counted list is read before the trailing boolean int, matching the parcel
                // order. Each element may be null.
                val size = parcel.readInt()
                val arrayList = ArrayList<ContentGroupResponse?>(size)
                var i = 0
                while (i != size) {
                    arrayList.add(parcel.readParcelable(ContentGroupResponse::class.java.getClassLoader()))
                    i++
                }
                val contentGroupResponse: ContentGroupResponse = ContentGroupResponse(
                    arrayList as ArrayList<Parcelable>,
                    parcel.readInt() != 0
                )
                return contentGroupResponse
            }

            26 -> {
                // Thirteen parcelables are read in a fixed order, with texts and image sources
                // interleaved, followed by a boolean int. Swapping two reads of the same type
                // would still compile but would silently mix up fields.
                val promoPopupPreview: PromoPopupPreview = PromoPopupPreview(
                    parcel.readParcelable<PopcornText>(PromoPopupPreview::class.java.getClassLoader()),
                    parcel.readParcelable<PopcornText>(PromoPopupPreview::class.java.getClassLoader()),
                    parcel.readParcelable<PopcornImageSource>(PromoPopupPreview::class.java.getClassLoader()),
                    parcel.readParcelable<PopcornImageSource>(PromoPopupPreview::class.java.getClassLoader()),
                    parcel.readParcelable<PopcornText>(PromoPopupPreview::class.java.getClassLoader()),
                    parcel.readParcelable<PopcornText>(PromoPopupPreview::class.java.getClassLoader()),
                    parcel.readParcelable<PopcornImageSource>(PromoPopupPreview::class.java.getClassLoader()),
                    parcel.readParcelable<PopcornImageSource>(PromoPopupPreview::class.java.getClassLoader()),
                    parcel.readParcelable<PopcornImageSource>(PromoPopupPreview::class.java.getClassLoader()),
                    parcel.readParcelable<PopcornImageSource>(PromoPopupPreview::class.java.getClassLoader()),
                    parcel.readParcelable<PopcornImageSource>(PromoPopupPreview::class.java.getClassLoader()),
                    parcel.readParcelable<PopcornImageSource>(PromoPopupPreview::class.java.getClassLoader()),
                    parcel.readParcelable<PopcornText>(PromoPopupPreview::class.java.getClassLoader()),
                    parcel.readInt() != 0
                )
                return promoPopupPreview
            }

            27 -> {
                // Two strings are read in constructor order. Kind 28 reuses this layout through
                // the CREATOR.
                val menuItemDescription: MenuItemDescription =
                    MenuItemDescription(parcel.readString(), parcel.readString())
                return menuItemDescription
            }

            28 -> {
                // The description is read inline through its CREATOR, taking its two strings
                // before MenuItemInfo's own string and int.
                val menuItemInfo: MenuItemInfo = MenuItemInfo(
                    MenuItemDescription.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt()
                )
                return menuItemInfo
            }

            else -> {
                // Every kind outside 0 to 28, negative ones included, lands here and builds a
                // FilterButton from a counted list of parcelables.
                val size2 = parcel.readInt()
                val arrayList2 = ArrayList<FilterButton?>(size2)
                var i5 = 0
                while (i5 != size2) {
                    arrayList2.add(parcel.readParcelable(FilterButton::class.java.getClassLoader()))
                    i5++
                }
                val filterButton: FilterButton =
                    FilterButton(arrayList2 as List<Parcelable>)
                return filterButton
            }
        }
    }

    /**
     * Returns an array of the kind's own element type, using the same mapping as createFromParcel.
     * Each of its size entries starts as null.
     */
    override fun newArray(size: Int): Array<Any?> {
        when (kind) {
            0 -> {
                // The cast to Array<Any?> works because JVM arrays are covariant, and the runtime
                // component type stays zzp.
                return arrayOfNulls<zzp>(size) as Array<Any?>
            }

            1 -> {
                return arrayOfNulls<DrmErrorNavigationData>(size) as Array<Any?>
            }

            2 -> {
                return arrayOfNulls<PromoViewType>(size) as Array<Any?>
            }

            3 -> {
                return arrayOfNulls<PlayerNavigationOrigin>(size) as Array<Any?>
            }

            4 -> {
                return arrayOfNulls<PeltaVioNavigationData>(size) as Array<Any?>
            }

            5 -> {
                return arrayOfNulls<TariffNotPayedData>(size) as Array<Any?>
            }

            6 -> {
                return arrayOfNulls<AnalyticsNavigationInfoModel>(size) as Array<Any?>
            }

            7 -> {
                return arrayOfNulls<AnalyticsScreenInfoModel>(size) as Array<Any?>
            }

            8 -> {
                return arrayOfNulls<ScreenNavigationEventModel>(size) as Array<Any?>
            }

            9 -> {
                return arrayOfNulls<ContentGroupEventLiveOrRecordRowPreview>(size) as Array<Any?>
            }

            10 -> {
                return arrayOfNulls<GridAssetDetailNavigationData>(size) as Array<Any?>
            }

            11 -> {
                return arrayOfNulls<ImagePreview>(size) as Array<Any?>
            }

            12 -> {
                return arrayOfNulls<UiParticipant>(size) as Array<Any?>
            }

            13 -> {
                return arrayOfNulls<PopcornImageSource>(size) as Array<Any?>
            }

            14 -> {
                return arrayOfNulls<PopcornText>(size) as Array<Any?>
            }

            15 -> {
                return arrayOfNulls<PopcornTimePeriod>(size) as Array<Any?>
            }

            16 -> {
                return arrayOfNulls<SpannableBuilder>(size) as Array<Any?>
            }

            17 -> {
                return arrayOfNulls<DrmErrorContext>(size) as Array<Any?>
            }

            18 -> {
                return arrayOfNulls<SuccessPaymentData>(size) as Array<Any?>
            }

            19 -> {
                return arrayOfNulls<PendingTierUpsell>(size) as Array<Any?>
            }

            20 -> {
                return arrayOfNulls<SideMenuActionEvent>(size) as Array<Any?>
            }

            21 -> {
                return arrayOfNulls<Counter>(size) as Array<Any?>
            }

            22 -> {
                return arrayOfNulls<Trace>(size) as Array<Any?>
            }

            23 -> {
                return arrayOfNulls<Sorting>(size) as Array<Any?>
            }

            24 -> {
                return arrayOfNulls<AssetData>(size) as Array<Any?>
            }

            25 -> {
                return arrayOfNulls<ContentGroupResponse>(size) as Array<Any?>
            }

            26 -> {
                return arrayOfNulls<PromoPopupPreview>(size) as Array<Any?>
            }

            27 -> {
                return arrayOfNulls<MenuItemDescription>(size) as Array<Any?>
            }

            28 -> {
                return arrayOfNulls<MenuItemInfo>(size) as Array<Any?>
            }

            else -> {
                // Matches the else branch of createFromParcel. Changing any mapping needs the same
                // change in both methods.
                return arrayOfNulls<FilterButton>(size) as Array<Any?>
            }
        }
    }
}
