/*
 * Defines the item models for an electronic programme guide screen as one sealed tree: channel
 * entries, programme entries, day selectors, content groups, and a separate sealed set of position
 * markers that channel and programme items carry. Each leaf type implements the Parcelable methods
 * by hand, through a static CREATOR that reads fields back in exactly the order writeToParcel
 * wrote them. Singleton leaves write one int and read it back, so restoring them always returns
 * the same instance. Nullable scalars are written as a presence int followed by the value, and
 * enums travel as their constant name.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.base.event.ChannelAdditionalInfo
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.content.preview.AssetPreview
import com.ixdezo.android.domain.model.live.epg.CatchupState
import com.ixdezo.android.domain.model.live.epg.ProgramId
import com.ixdezo.android.domain.model.tiers.upsell.EpgTier
import java.util.UUID

/**
 * Root of the preview tree; the nested sealed groups below split it into channel, programme, day,
 * marker-free content-group and position-marker families, so a when over a group can be
 * exhaustive.
 */
sealed class EpgBasePreview : WidgetPreview {

    /**
     * Common contract for every channel entry, letting callers read id, favourite flag, live flag,
     * name and position marker without checking which leaf they hold.
     */
    sealed class ChannelBasePreview : EpgBasePreview() {

        abstract val contentGroupId: String
        abstract val isFavorite: Boolean
        /**
         * Nullable because the loading and header entries return null, while the empty, plug and
         * real channel entries always supply a string.
         */
        abstract val uuid: String?
        abstract val isLive: Boolean
        abstract val name: String
        /**
         * Each channel leaf fixes or receives one AdapterPositionMarker; only ChannelPreview takes
         * it from its caller.
         */
        abstract val adapterPositionMarker: AdapterPositionMarker

        /**
         * A plain class rather than a data class, so two instances with the same contentGroupId
         * are still unequal; only contentGroupId is parcelled and every other member is a
         * constant.
         */
        class LoadingPreview(override val contentGroupId: String) : ChannelBasePreview() {

            override val isFavorite: Boolean = false
            override val uuid: String? = null
            override val isLive: Boolean = false
            /**
             * Reuses the group id as the display name, so a loading entry for group X reports name
             * X.
             */
            override val name: String = contentGroupId
            override val adapterPositionMarker = AdapterPositionMarker.Loading

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<LoadingPreview> =
                    object : Parcelable.Creator<LoadingPreview> {
                        // A null string read back becomes an empty contentGroupId, so the restored
                        // object never holds null.
                        override fun createFromParcel(parcel: Parcel) =
                                LoadingPreview(parcel.readString() ?: "")

                        // Required by Parcelable.Creator for typed arrays; it only allocates nulls
                        // and reads nothing from a parcel.
                        override fun newArray(size: Int) = arrayOfNulls<LoadingPreview?>(size)
                    }
            }

            /**
             * Zero means no file descriptors are written; the same holds for every
             * describeContents in this tree.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes the single field that createFromParcel reads back; adding a field here
             * requires a matching read at the same position.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(contentGroupId)
            }
        }

        /**
         * Plain class with identity equality; headerName doubles as the name, and both strings are
         * parcelled in constructor order.
         */
        class ChannelHeaderPreview(
            val headerName: String,
            override val contentGroupId: String,
        ) : ChannelBasePreview() {

            override val uuid: String? = null
            override val isFavorite: Boolean = false
            override val isLive: Boolean = false
            override val name: String = headerName
            /**
             * Fixed to the Header marker, so code that switches on adapterPositionMarker can tell
             * header entries apart without a type check.
             */
            override val adapterPositionMarker = AdapterPositionMarker.Header

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ChannelHeaderPreview> =
                    object : Parcelable.Creator<ChannelHeaderPreview> {
                        // Reads headerName then contentGroupId, mirroring the two writeString
                        // calls in writeToParcel; swapping either side swaps the two values on
                        // restore.
                        override fun createFromParcel(parcel: Parcel) = ChannelHeaderPreview(
                            parcel.readString() ?: "",
                            parcel.readString() ?: "",
                        )

                        override fun newArray(size: Int) = arrayOfNulls<ChannelHeaderPreview?>(size)
                    }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(headerName)
                dest.writeString(contentGroupId)
            }
        }

        /**
         * A single shared instance whose equals and toString come from data object; unlike
         * LoadingPreview and ChannelHeaderPreview it returns a non-null uuid.
         */
        data object EmptyChannelPreview : ChannelBasePreview() {

            override val contentGroupId: String = ""
            override val isFavorite: Boolean = false
            override val uuid: String = "-1"
            override val isLive: Boolean = false
            override val name: String = ""
            override val adapterPositionMarker = AdapterPositionMarker.Empty

            @JvmField
            val CREATOR: Parcelable.Creator<EmptyChannelPreview> =
                object : Parcelable.Creator<EmptyChannelPreview> {
                    override fun createFromParcel(parcel: Parcel): EmptyChannelPreview {
                        // The marker int is read and ignored so the parcel position moves past it;
                        // skipping this read would shift every value read after this object in the
                        // same parcel.
                        parcel.readInt()
                        return EmptyChannelPreview
                    }

                    override fun newArray(size: Int) = arrayOfNulls<EmptyChannelPreview?>(size)
                }

            override fun describeContents(): Int {
                return 0
            }

            // Singletons only write a presence marker.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        /**
         * The full channel entry; it is a data class, so equality and hashCode cover all
         * constructor properties, including the marker and both favourite flags.
         */
        data class ChannelPreview(
            override val contentGroupId: String,
            val index: Int,
            override val uuid: String,
            override val name: String,
            val image: String,
            val number: String?,
            val isPurchased: Boolean?,
            val accessInfo: AssetAccessInfo?,
            val catchUpTier: EpgTier?,
            override val isFavorite: Boolean,
            val isCatchupEnable: Boolean,
            val isVirtual: Boolean,
            val favoriteImage: Int?,
            val currentProgram: String?,
            val pastSavedDays: Int,
            val futureSavedDays: Int,
            val currentProgramFinish: Long?,
            val isProtected: Boolean,
            val purchaseState: AssetPreview.PurchaseState,
            val isFavoriteContentGroup: Boolean,
            private val isLiveChannel: Boolean,
            override val adapterPositionMarker: AdapterPositionMarker,
        ) : ChannelBasePreview() {

            /**
             * isLive is served from the private isLiveChannel constructor property, which is what
             * gets parcelled, so the override has no separate backing state.
             */
            override val isLive: Boolean
                get() = isLiveChannel

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ChannelPreview> =
                    object : Parcelable.Creator<ChannelPreview> {
                        // Rebuilds a channel in the exact order of writeToParcel; the three
                        // nullable scalars read a presence int first and only read the value when
                        // it is non-zero, nullable strings stay null, and purchaseState and the
                        // marker are forced non-null with !!, so a parcel lacking them throws
                        // during restore.
                        override fun createFromParcel(parcel: Parcel) =
                                ChannelPreview(
                                    contentGroupId = parcel.readString() ?: "",
                                    index = parcel.readInt(),
                                    uuid = parcel.readString() ?: "",
                                    name = parcel.readString() ?: "",
                                    image = parcel.readString() ?: "",
                                    number = parcel.readString(),
                                    isPurchased = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                                    accessInfo = parcel.readParcelable<AssetAccessInfo>(
                                        AssetAccessInfo::class.java.classLoader
                                    ),
                                    catchUpTier = parcel.readParcelable<EpgTier>(EpgTier::class.java.classLoader),
                                    isFavorite = parcel.readInt() == 1,
                                    isCatchupEnable = parcel.readInt() == 1,
                                    isVirtual = parcel.readInt() == 1,
                                    favoriteImage = if (parcel.readInt() == 0) null else parcel.readInt(),
                                    currentProgram = parcel.readString(),
                                    pastSavedDays = parcel.readInt(),
                                    futureSavedDays = parcel.readInt(),
                                    currentProgramFinish = if (parcel.readInt() == 0) null else parcel.readLong(),
                                    isProtected = parcel.readInt() == 1,
                                    purchaseState =
                                        AssetPreview.PurchaseState.valueOf(parcel.readString()!!),
                                    isFavoriteContentGroup = parcel.readInt() == 1,
                                    isLiveChannel = parcel.readInt() == 1,
                                    adapterPositionMarker = parcel.readParcelable<AdapterPositionMarker>(
                                        AdapterPositionMarker::class.java.classLoader
                                    )!!,
                                )

                        override fun newArray(size: Int) = arrayOfNulls<ChannelPreview?>(size)
                    }
            }

            override fun describeContents(): Int = 0

            /**
             * Every write here has a counterpart read at the same position in createFromParcel;
             * adding, removing or reordering a field must change both together or all later fields
             * are misread.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(contentGroupId)
                dest.writeInt(index)
                dest.writeString(uuid)
                dest.writeString(name)
                dest.writeString(image)
                dest.writeString(number)
                // Nullable Boolean encoding: null writes 0; true writes 1 then 1; false writes 1
                // then 0. The reader sees 0 and returns null, otherwise reads the second int and
                // maps non-zero to true.
                if (isPurchased == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(if (isPurchased) 1 else 0)
                }
                // writeParcelable also handles null, and readParcelable then returns null, so
                // these two nullable objects need no presence flag of their own.
                dest.writeParcelable(accessInfo, flags)
                dest.writeParcelable(catchUpTier, flags)
                dest.writeInt(if (isFavorite) 1 else 0)
                dest.writeInt(if (isCatchupEnable) 1 else 0)
                dest.writeInt(if (isVirtual) 1 else 0)
                // Same presence scheme for the nullable Int: a favoriteImage of 42 writes 1 then
                // 42, and null writes only 0, so the reader reads the value only after seeing a
                // non-zero flag.
                if (favoriteImage == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(favoriteImage)
                }
                dest.writeString(currentProgram)
                dest.writeInt(pastSavedDays)
                dest.writeInt(futureSavedDays)
                // The finish time follows its presence int as a long, so a null value costs one
                // int and a present one costs an int plus a long.
                if (currentProgramFinish == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(currentProgramFinish)
                }
                dest.writeInt(if (isProtected) 1 else 0)
                // The enum goes out by name and comes back through valueOf, so renaming a
                // PurchaseState constant stops parcels written before the rename from restoring.
                dest.writeString(purchaseState.name)
                dest.writeInt(if (isFavoriteContentGroup) 1 else 0)
                dest.writeInt(if (isLiveChannel) 1 else 0)
                // Written last and read last; it must be non-null here because the reader applies
                // !! to the result of readParcelable.
                dest.writeParcelable(adapterPositionMarker, flags)
            }
        }

        /**
         * A single fixed entry carrying the FAVORITES id and uuid with isFavorite set to true and
         * the Default marker; nothing but the presence int is parcelled.
         */
        data object FavoritePlugPreview : ChannelBasePreview() {

            override val contentGroupId: String = "FAVORITES"
            override val isFavorite: Boolean = true
            override val uuid: String = "FAVORITES"
            override val isLive: Boolean = false
            override val name: String = "Plug favorites channel"
            override val adapterPositionMarker = AdapterPositionMarker.Default

            @JvmField
            val CREATOR: Parcelable.Creator<FavoritePlugPreview> =
                object : Parcelable.Creator<FavoritePlugPreview> {
                    override fun createFromParcel(parcel: Parcel): FavoritePlugPreview {
                        // Consumes the marker int written by writeToParcel before returning the
                        // shared instance.
                        parcel.readInt()
                        return FavoritePlugPreview
                    }

                    override fun newArray(size: Int) = arrayOfNulls<FavoritePlugPreview?>(size)
                }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }
    }

    sealed class ProgramBasePreview : EpgBasePreview() {

        /**
         * Programme-side entry holding a channel id and two day counts; all three fields are
         * parcelled in constructor order and a null channel id is restored as an empty string.
         */
        data class CuUpsellPreview(
            val channelId: String,
            val pastSavedDays: Int,
            val targetCatchupDays: Int,
        ) : ProgramBasePreview() {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CuUpsellPreview> =
                    object : Parcelable.Creator<CuUpsellPreview> {
                        // Reads the string and then the two ints in the order writeToParcel writes
                        // them; swapping the int reads would swap pastSavedDays and
                        // targetCatchupDays.
                        override fun createFromParcel(parcel: Parcel) =
                                CuUpsellPreview(
                                    parcel.readString() ?: "",
                                    parcel.readInt(),
                                    parcel.readInt(),
                                )

                        override fun newArray(size: Int) = arrayOfNulls<CuUpsellPreview?>(size)
                    }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(channelId)
                dest.writeInt(pastSavedDays)
                dest.writeInt(targetCatchupDays)
            }
        }

        /**
         * A data class with two var properties, isPlayingProgram and adapterPositionMarker; both
         * belong to the primary constructor, so changing either changes equals and hashCode for
         * that instance.
         */
        data class ProgramPreview(
            val assetId: ProgramId,
            val contentGroupId: String,
            val start: Long,
            val finish: Long,
            val duration: Int,
            val formattedTime: String,
            val title: String,
            val description: String,
            val catchupState: CatchupState,
            val formattedDate: String,
            var isPlayingProgram: Boolean,
            val channelAdditionalInfo: ChannelAdditionalInfo,
            var adapterPositionMarker: AdapterPositionMarker,
        ) : ProgramBasePreview() {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ProgramPreview> =
                    object : Parcelable.Creator<ProgramPreview> {
                        // Restores fields in write order; the programme id, channel info and
                        // marker are forced non-null with !!, and a null catchup-state name
                        // becomes an empty string, which valueOf rejects by throwing
                        // IllegalArgumentException.
                        override fun createFromParcel(parcel: Parcel) =
                                ProgramPreview(
                                    assetId = parcel.readParcelable<ProgramId>(ProgramId::class.java.classLoader)!!,
                                    contentGroupId = parcel.readString() ?: "",
                                    start = parcel.readLong(),
                                    finish = parcel.readLong(),
                                    duration = parcel.readInt(),
                                    formattedTime = parcel.readString() ?: "",
                                    title = parcel.readString() ?: "",
                                    description = parcel.readString() ?: "",
                                    catchupState = CatchupState.valueOf(parcel.readString() ?: ""),
                                    formattedDate = parcel.readString() ?: "",
                                    isPlayingProgram = parcel.readInt() == 1,
                                    channelAdditionalInfo = parcel.readParcelable<ChannelAdditionalInfo>(
                                        ChannelAdditionalInfo::class.java.classLoader
                                    )!!,
                                    adapterPositionMarker = parcel.readParcelable<AdapterPositionMarker>(
                                        AdapterPositionMarker::class.java.classLoader
                                    )!!,
                                )

                        override fun newArray(size: Int) = arrayOfNulls<ProgramPreview?>(size)
                    }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The nested parcelables are written with writeParcelable, so the reader must
                // supply their class loader and finds each CREATOR by class name.
                dest.writeParcelable(assetId, flags)
                dest.writeString(contentGroupId)
                dest.writeLong(start)
                dest.writeLong(finish)
                dest.writeInt(duration)
                dest.writeString(formattedTime)
                dest.writeString(title)
                dest.writeString(description)
                // CatchupState is stored as its constant name, so the reader depends on that name
                // still existing in the enum.
                dest.writeString(catchupState.name)
                dest.writeString(formattedDate)
                // Booleans are stored as 1 or 0 and read back as true only for exactly 1.
                dest.writeInt(if (isPlayingProgram) 1 else 0)
                dest.writeParcelable(channelAdditionalInfo, flags)
                dest.writeParcelable(adapterPositionMarker, flags)
            }
        }

        /**
         * A day separator among programme entries: the header type goes as its enum name and the
         * date string follows; the reader forces the type name non-null with !! before valueOf.
         */
        data class ProgramDayHeaderPreview(
            val dayType: ProgramDayHeaderType,
            val adapterDate: String,
        ) : ProgramBasePreview() {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ProgramDayHeaderPreview> =
                    object : Parcelable.Creator<ProgramDayHeaderPreview> {
                        // Reads the type name first, then the date, mirroring writeToParcel; a
                        // null date string is restored as empty.
                        override fun createFromParcel(parcel: Parcel) =
                                ProgramDayHeaderPreview(
                                    ProgramDayHeaderType.valueOf(parcel.readString()!!),
                                    parcel.readString() ?: "",
                                )

                        override fun newArray(size: Int) = arrayOfNulls<ProgramDayHeaderPreview?>(size)
                    }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(dayType.name)
                dest.writeString(adapterDate)
            }
        }

        /**
         * Singleton placeholder for the programme list, parcelled only as a marker int.
         */
        data object EmptyProgramPreview : ProgramBasePreview() {

            @JvmField
            val CREATOR: Parcelable.Creator<EmptyProgramPreview> =
                object : Parcelable.Creator<EmptyProgramPreview> {
                    override fun createFromParcel(parcel: Parcel): EmptyProgramPreview {
                        // Reads the marker so any data written after this object stays aligned.
                        parcel.readInt()
                        return EmptyProgramPreview
                    }

                    override fun newArray(size: Int) = arrayOfNulls<EmptyProgramPreview?>(size)
                }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }
    }

    /**
     * Contract for the selectable day entries; finishTime and isSelected are var, so a day item
     * can be updated in place after creation.
     */
    sealed class ProgramDaysPreview : EpgBasePreview() {

        abstract val channelId: String
        abstract val uuid: String
        abstract val formattedDate: String
        abstract val startTime: Long
        abstract var finishTime: Long
        abstract var isSelected: Boolean
        abstract val day: String
        abstract val dayLabel: String
        /**
         * Null when the leaf has no string resource, as with AnotherDayPreview and the empty
         * entry; the named days point at their own resource.
         */
        abstract val labelResId: Int?

        open fun select() {
            // Only sets the flag and never clears it, so deselecting another day has to be done by
            // assigning isSelected = false on that entry; being open, subclasses may override it.
            isSelected = true
        }

        /**
         * Singleton placeholder for the day list whose own mutable finishTime and isSelected are
         * shared by every reference to the object.
         */
        data object EmptyProgramDaysPreview : ProgramDaysPreview() {

            /**
             * Both ids come from a random UUID created once when the object initialises, so they
             * stay fixed for the life of the process but differ in each new process; they are not
             * parcelled, and the restored object keeps the current process's values.
             */
            override val channelId: String = UUID.randomUUID().toString()
            override val uuid: String = UUID.randomUUID().toString()
            override val formattedDate: String = ""
            override val startTime: Long = 0L
            override var finishTime: Long = 0L
            override var isSelected: Boolean = false
            override val day: String = ""
            override val dayLabel: String = ""
            override val labelResId: Int? = null

            @JvmField
            val CREATOR: Parcelable.Creator<EmptyProgramDaysPreview> =
                object : Parcelable.Creator<EmptyProgramDaysPreview> {
                    override fun createFromParcel(parcel: Parcel): EmptyProgramDaysPreview {
                        parcel.readInt()
                        return EmptyProgramDaysPreview
                    }

                    override fun newArray(size: Int) = arrayOfNulls<EmptyProgramDaysPreview?>(size)
                }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        /**
         * Day entry for the current day; day and dayLabel are computed from constructor values and
         * are not parcelled, only the six constructor fields.
         */
        data class TodayPreview(
            override val channelId: String,
            override val uuid: String,
            override val formattedDate: String,
            override val startTime: Long,
            override var finishTime: Long,
            override var isSelected: Boolean,
        ) : ProgramDaysPreview() {

            override val day = "Today"
            /**
             * Built from formattedDate with a middle dot between, so a formattedDate of X yields
             * the label Today · X.
             */
            override val dayLabel = "Today \u00b7 $formattedDate"
            override val labelResId: Int? = R.string.epg_today

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TodayPreview> =
                    object : Parcelable.Creator<TodayPreview> {
                        // Reads the three strings, the two longs and the selection flag in the
                        // same order writeToParcel writes them.
                        override fun createFromParcel(parcel: Parcel) =
                                TodayPreview(
                                    channelId = parcel.readString() ?: "",
                                    uuid = parcel.readString() ?: "",
                                    formattedDate = parcel.readString() ?: "",
                                    startTime = parcel.readLong(),
                                    finishTime = parcel.readLong(),
                                    isSelected = parcel.readInt() == 1,
                                )

                        override fun newArray(size: Int) = arrayOfNulls<TodayPreview?>(size)
                    }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(channelId)
                dest.writeString(uuid)
                dest.writeString(formattedDate)
                dest.writeLong(startTime)
                dest.writeLong(finishTime)
                dest.writeInt(if (isSelected) 1 else 0)
            }
        }

        /**
         * Same fields and parcel layout as TodayPreview but with empty day and dayLabel and a
         * different string resource, so a parcel from one cannot be told apart by layout alone;
         * the class name written by writeParcelable is what selects the right CREATOR.
         */
        data class YesterdayPreview(
            override val channelId: String,
            override val uuid: String,
            override val formattedDate: String,
            override val startTime: Long,
            override var finishTime: Long,
            override var isSelected: Boolean,
        ) : ProgramDaysPreview() {

            override val day = ""
            override val dayLabel = ""
            override val labelResId: Int? = R.string.live_epg_yesterday

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<YesterdayPreview> =
                    object : Parcelable.Creator<YesterdayPreview> {
                        // Mirrors writeToParcel field for field; null strings come back as empty.
                        override fun createFromParcel(parcel: Parcel) =
                                YesterdayPreview(
                                    channelId = parcel.readString() ?: "",
                                    uuid = parcel.readString() ?: "",
                                    formattedDate = parcel.readString() ?: "",
                                    startTime = parcel.readLong(),
                                    finishTime = parcel.readLong(),
                                    isSelected = parcel.readInt() == 1,
                                )

                        override fun newArray(size: Int) = arrayOfNulls<YesterdayPreview?>(size)
                    }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(channelId)
                dest.writeString(uuid)
                dest.writeString(formattedDate)
                dest.writeLong(startTime)
                dest.writeLong(finishTime)
                dest.writeInt(if (isSelected) 1 else 0)
            }
        }

        /**
         * The only day entry that takes day from its caller; it has no label resource and an empty
         * dayLabel, so the caller-supplied day text is what identifies it.
         */
        data class AnotherDayPreview(
            override val channelId: String,
            override val uuid: String,
            override val day: String,
            override val formattedDate: String,
            override val startTime: Long,
            override var finishTime: Long,
            override var isSelected: Boolean,
        ) : ProgramDaysPreview() {

            override val dayLabel = ""
            override val labelResId: Int? = null

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AnotherDayPreview> =
                    object : Parcelable.Creator<AnotherDayPreview> {
                        // day is read third, between uuid and formattedDate, matching its position
                        // in writeToParcel rather than the order of the other day classes.
                        override fun createFromParcel(parcel: Parcel) =
                                AnotherDayPreview(
                                    channelId = parcel.readString() ?: "",
                                    uuid = parcel.readString() ?: "",
                                    day = parcel.readString() ?: "",
                                    formattedDate = parcel.readString() ?: "",
                                    startTime = parcel.readLong(),
                                    finishTime = parcel.readLong(),
                                    isSelected = parcel.readInt() == 1,
                                )

                        override fun newArray(size: Int) = arrayOfNulls<AnotherDayPreview?>(size)
                    }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Seven values in total; the extra day string makes this layout one string longer than
             * the other day classes.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(channelId)
                dest.writeString(uuid)
                dest.writeString(day)
                dest.writeString(formattedDate)
                dest.writeLong(startTime)
                dest.writeLong(finishTime)
                dest.writeInt(if (isSelected) 1 else 0)
            }
        }

        /**
         * Same layout as TodayPreview and YesterdayPreview, differing only in its string resource
         * and empty labels.
         */
        data class TomorrowPreview(
            override val channelId: String,
            override val uuid: String,
            override val formattedDate: String,
            override val startTime: Long,
            override var finishTime: Long,
            override var isSelected: Boolean,
        ) : ProgramDaysPreview() {

            override val day = ""
            override val dayLabel = ""
            override val labelResId: Int? = R.string.live_epg_tomorrow

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TomorrowPreview> =
                    object : Parcelable.Creator<TomorrowPreview> {
                        // Reads fields in the order writeToParcel writes them.
                        override fun createFromParcel(parcel: Parcel) =
                                TomorrowPreview(
                                    channelId = parcel.readString() ?: "",
                                    uuid = parcel.readString() ?: "",
                                    formattedDate = parcel.readString() ?: "",
                                    startTime = parcel.readLong(),
                                    finishTime = parcel.readLong(),
                                    isSelected = parcel.readInt() == 1,
                                )

                        override fun newArray(size: Int) = arrayOfNulls<TomorrowPreview?>(size)
                    }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(channelId)
                dest.writeString(uuid)
                dest.writeString(formattedDate)
                dest.writeLong(startTime)
                dest.writeLong(finishTime)
                dest.writeInt(if (isSelected) 1 else 0)
            }
        }
    }

    /**
     * Position markers are singletons; each one writes a single int and hands back the same
     * instance on restore, so comparing markers with == or is is enough.
     */
    sealed class AdapterPositionMarker : Parcelable {

        data object Default : AdapterPositionMarker() {

            @JvmField
            val CREATOR: Parcelable.Creator<Default> =
                object : Parcelable.Creator<Default> {
                    // Consumes the marker int so the enclosing parcel stays aligned for the fields
                    // read after the marker.
                    override fun createFromParcel(parcel: Parcel): Default {
                        parcel.readInt()
                        return Default
                    }

                    override fun newArray(size: Int) = arrayOfNulls<Default?>(size)
                }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        /**
         * Singleton marker with the same one-int parcel layout as the other markers.
         */
        data object FirsElementInList : AdapterPositionMarker() {

            @JvmField
            val CREATOR: Parcelable.Creator<FirsElementInList> =
                object : Parcelable.Creator<FirsElementInList> {
                    // Reads and discards the marker before returning the shared instance.
                    override fun createFromParcel(parcel: Parcel): FirsElementInList {
                        parcel.readInt()
                        return FirsElementInList
                    }

                    override fun newArray(size: Int) = arrayOfNulls<FirsElementInList?>(size)
                }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        /**
         * Singleton marker, parcelled as one int.
         */
        data object Bottom : AdapterPositionMarker() {

            @JvmField
            val CREATOR: Parcelable.Creator<Bottom> =
                object : Parcelable.Creator<Bottom> {
                    override fun createFromParcel(parcel: Parcel): Bottom {
                        parcel.readInt()
                        return Bottom
                    }

                    override fun newArray(size: Int) = arrayOfNulls<Bottom?>(size)
                }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        /**
         * The marker fixed on ChannelHeaderPreview.
         */
        data object Header : AdapterPositionMarker() {

            @JvmField
            val CREATOR: Parcelable.Creator<Header> =
                object : Parcelable.Creator<Header> {
                    override fun createFromParcel(parcel: Parcel): Header {
                        parcel.readInt()
                        return Header
                    }

                    override fun newArray(size: Int) = arrayOfNulls<Header?>(size)
                }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        /**
         * The marker fixed on EmptyChannelPreview.
         */
        data object Empty : AdapterPositionMarker() {

            @JvmField
            val CREATOR: Parcelable.Creator<Empty> =
                object : Parcelable.Creator<Empty> {
                    override fun createFromParcel(parcel: Parcel): Empty {
                        parcel.readInt()
                        return Empty
                    }

                    override fun newArray(size: Int) = arrayOfNulls<Empty?>(size)
                }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        /**
         * The marker fixed on LoadingPreview.
         */
        data object Loading : AdapterPositionMarker() {

            @JvmField
            val CREATOR: Parcelable.Creator<Loading> =
                object : Parcelable.Creator<Loading> {
                    override fun createFromParcel(parcel: Parcel): Loading {
                        parcel.readInt()
                        return Loading
                    }

                    override fun newArray(size: Int) = arrayOfNulls<Loading?>(size)
                }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }
    }

    /**
     * Content-group entries, either a real group or an empty placeholder.
     */
    sealed class ContentGroupBasePreview : EpgBasePreview() {

        /**
         * Data class with uuid, name and size, parcelled in that order as two strings and an int.
         */
        data class ContentGroupPreview(
            val uuid: String,
            val name: String,
            val size: Int,
        ) : ContentGroupBasePreview() {

            /**
             * The no-argument form gives empty id and name and a size of -1, a value no real count
             * can take.
             */
            constructor() : this("", "", -1)

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ContentGroupPreview> =
                    object : Parcelable.Creator<ContentGroupPreview> {
                        // Reads both strings then the int, matching writeToParcel; null strings
                        // come back as empty.
                        override fun createFromParcel(parcel: Parcel) =
                                ContentGroupPreview(
                                    parcel.readString() ?: "",
                                    parcel.readString() ?: "",
                                    parcel.readInt(),
                                )

                        override fun newArray(size: Int) = arrayOfNulls<ContentGroupPreview?>(size)
                    }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(uuid)
                dest.writeString(name)
                dest.writeInt(size)
            }
        }

        /**
         * Singleton placeholder for the content-group list.
         */
        data object EmptyContentGroupPreview : ContentGroupBasePreview() {

            @JvmField
            val CREATOR: Parcelable.Creator<EmptyContentGroupPreview> =
                object : Parcelable.Creator<EmptyContentGroupPreview> {
                    override fun createFromParcel(parcel: Parcel): EmptyContentGroupPreview {
                        parcel.readInt()
                        return EmptyContentGroupPreview
                    }

                    override fun newArray(size: Int) = arrayOfNulls<EmptyContentGroupPreview?>(size)
                }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes only the marker int that createFromParcel reads back before returning the
             * shared instance.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }
    }
}
