/*
 * Describes the kinds of row a grid can show as values that can be written to and read back from
 * an Android Parcel. Most kinds hold a list of item previews and a row id that defaults to a
 * constant of that kind. Each writeToParcel writes its fields in a fixed order, and the matching
 * CREATOR reads them back in the same order. Lists go through writeSizeAndIterate and
 * readSizeAndIterate at the end of the file. copyWithList swaps in a new item list and keeps the
 * other fields, except that the empty rows return themselves unchanged.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId

/**
 * Common contract for every row kind. The nullable bound on T lets most kinds carry null items,
 * and the list helpers below write and read them as null parcelables.
 */
sealed class GridBaseRowPreview<T : WidgetPreview?> : Parcelable, WidgetPreview {

    abstract fun items(): List<T>
    /**
     * Takes an ArrayList, not a List. Data-class kinds return a copy with only the list replaced,
     * so the row id and flags carry over to the new row.
     */
    abstract fun copyWithList(list: ArrayList<T>): GridBaseRowPreview<T>
    abstract fun rowIdentifier(): String

    /**
     * Unlike most kinds, no constructor parameter has a default, so callers must give the view
     * type, id and margin flag. The list and id are still read through items() and
     * rowIdentifier().
     */
    data class ContentGroupRowPreview<T : WidgetPreview?>(
        val list: List<T>,
        val contentGroupViewType: String,
        val rowId: String,
        val shouldSetDefaultStartMargin: Boolean,
    ) : GridBaseRowPreview<T>() {
        override fun items(): List<T> {
            return list
        }

        override fun copyWithList(list: ArrayList<T>): GridBaseRowPreview<T> {
            return copy(list = list)
        }

        override fun rowIdentifier(): String {
            return rowId
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the list, view type, id and margin flag, in that order. createFromParcel reads
         * them in the same order, so a change to one side must be made on the other. The flag goes
         * out as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeSizeAndIterate(list, parcel, flags)
            writeString(contentGroupViewType)
            writeString(rowId)
            writeInt(if (shouldSetDefaultStartMargin) 1 else 0)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks
         * up by reflection when reading the type back.
         */
        companion object CREATOR : Parcelable.Creator<ContentGroupRowPreview<out WidgetPreview>> {
            override fun createFromParcel(parcel: Parcel): ContentGroupRowPreview<out WidgetPreview> {
                // A null string read from the parcel becomes an empty string through orEmpty().
                // Any nonzero int turns the flag on. Items come back typed only as WidgetPreview,
                // so the element type from before writing is not recovered.
                return ContentGroupRowPreview(
                    list = readSizeAndIterate<WidgetPreview>(parcel),
                    contentGroupViewType = parcel.readString().orEmpty(),
                    rowId = parcel.readString().orEmpty(),
                    shouldSetDefaultStartMargin = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<ContentGroupRowPreview<out WidgetPreview>?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both parameters have defaults, so PromotionBannersRowPreview() is an empty row with id
     * ROW_ID.
     */
    data class PromotionBannersRowPreview<T : WidgetPreview?>(
        val list: List<T> = emptyList(),
        val rowId: String = ROW_ID
    ) : GridBaseRowPreview<T>() {
        override fun items(): List<T> = list

        override fun copyWithList(list: ArrayList<T>): GridBaseRowPreview<T> {
            return copy(list = list)
        }

        override fun rowIdentifier(): String {
            return rowId
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the list and then the id. The read at createFromParcel depends on this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeSizeAndIterate(list, parcel, flags)
            writeString(rowId)
        }

        companion object CREATOR : Parcelable.Creator<PromotionBannersRowPreview<out WidgetPreview>> {
            override fun createFromParcel(parcel: Parcel): PromotionBannersRowPreview<out WidgetPreview>? {
                // The arguments are positional and match the constructor order list, rowId, which
                // is also the order they were written.
                return PromotionBannersRowPreview(readSizeAndIterate(parcel), parcel.readString().orEmpty())
            }

            override fun newArray(size: Int): Array<PromotionBannersRowPreview<out WidgetPreview>?> {
                return arrayOfNulls(size)
            }

            const val ROW_ID = "PromotionBannersRow"
        }
    }

    /**
     * Has the same layout as PromotionBannersRowPreview: a defaulted list and a defaulted id,
     * parcelled as list then id.
     */
    data class PromoZoneRowPreview<T : WidgetPreview?>(
        val list: List<T> = emptyList(),
        val rowId: String = ROW_ID
    ) : GridBaseRowPreview<T>() {
        override fun items(): List<T> = list

        override fun copyWithList(list: ArrayList<T>): GridBaseRowPreview<T> {
            return copy(list = list)
        }

        override fun rowIdentifier(): String {
            return rowId
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeSizeAndIterate(list, parcel, flags)
            writeString(rowId)
        }

        companion object CREATOR : Parcelable.Creator<PromoZoneRowPreview<out WidgetPreview>> {
            override fun createFromParcel(parcel: Parcel): PromoZoneRowPreview<out WidgetPreview>? {
                return PromoZoneRowPreview(readSizeAndIterate(parcel), parcel.readString().orEmpty())
            }

            override fun newArray(size: Int): Array<PromoZoneRowPreview<out WidgetPreview>?> {
                return arrayOfNulls(size)
            }

            const val ROW_ID = "PromoZoneRow"
        }
    }

    /**
     * T is bounded by non-null WidgetPreview here, unlike the other kinds, so its items are
     * non-null by type.
     */
    data class SecurityModeRow<T : WidgetPreview>(
        val list: List<T> = emptyList(),
        val rowId: String = ROW_ID
    ) : GridBaseRowPreview<T>() {
        override fun items(): List<T> = list

        override fun copyWithList(list: ArrayList<T>): GridBaseRowPreview<T> {
            return copy(list = list)
        }

        override fun rowIdentifier(): String {
            return rowId
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeSizeAndIterate(list, parcel, flags)
            writeString(rowId)
        }

        companion object CREATOR : Parcelable.Creator<SecurityModeRow<out WidgetPreview>> {
            override fun createFromParcel(parcel: Parcel): SecurityModeRow<out WidgetPreview>? {
                // Named arguments read the list first and then the id, matching writeToParcel.
                return SecurityModeRow(
                    list = readSizeAndIterate(parcel),
                    rowId = parcel.readString().orEmpty(),
                )
            }

            override fun newArray(size: Int): Array<SecurityModeRow<out WidgetPreview>?> {
                return arrayOfNulls(size)
            }

            const val ROW_ID = "SecurityModeRow"
        }
    }

    /**
     * Has the same layout as the other list rows: a list plus an id that defaults to ROW_ID,
     * parcelled in that order.
     */
    data class HorizontalMenuRowPreview<T : WidgetPreview?>(
        val list: List<T> = emptyList(),
        val rowId: String = ROW_ID
    ) : GridBaseRowPreview<T>() {
        override fun items(): List<T> = list

        override fun copyWithList(list: ArrayList<T>): GridBaseRowPreview<T> {
            return copy(list = list)
        }

        override fun rowIdentifier(): String {
            return rowId
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeSizeAndIterate(list, parcel, flags)
            writeString(rowId)
        }

        companion object CREATOR : Parcelable.Creator<HorizontalMenuRowPreview<out WidgetPreview>> {
            override fun createFromParcel(parcel: Parcel): HorizontalMenuRowPreview<out WidgetPreview>? {
                return HorizontalMenuRowPreview(
                    list = readSizeAndIterate(parcel),
                    rowId = parcel.readString().orEmpty(),
                )
            }

            override fun newArray(size: Int): Array<HorizontalMenuRowPreview<out WidgetPreview>?> {
                return arrayOfNulls(size)
            }

            const val ROW_ID = "HorizontalMenuRow"
        }
    }

    /**
     * updatePanelOnly is a var, so it can change after construction. Because it is a constructor
     * property of a data class, changing it also changes equals and hashCode results. copyWithList
     * keeps its current value.
     */
    data class AssetInfoRowPreview<T : WidgetPreview?>(
        val list: List<T> = emptyList(),
        val rowId: String = ROW_ID,
        var updatePanelOnly: Boolean = false,
    ) : GridBaseRowPreview<T>() {
        override fun items(): List<T> = list

        override fun copyWithList(list: ArrayList<T>): GridBaseRowPreview<T> {
            return copy(list = list)
        }

        override fun rowIdentifier(): String {
            return rowId
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the list, id and flag. The flag goes out as 1 or 0 and is the last field read
         * back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeSizeAndIterate(list, parcel, flags)
            writeString(rowId)
            writeInt(if (updatePanelOnly) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<AssetInfoRowPreview<out WidgetPreview>> {
            override fun createFromParcel(parcel: Parcel): AssetInfoRowPreview<out WidgetPreview>? {
                // The arguments are positional in constructor order list, rowId, updatePanelOnly.
                // The third read turns any nonzero int into true.
                return AssetInfoRowPreview(readSizeAndIterate(parcel), parcel.readString().orEmpty(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AssetInfoRowPreview<out WidgetPreview>?> {
                return arrayOfNulls(size)
            }

            const val ROW_ID = "AssetInfoRow"
        }
    }

    /**
     * Has the same list-plus-id layout and list-then-id parcel order as the other simple rows.
     */
    data class EpisodeListRowPreview<T : WidgetPreview?>(
        val list: List<T> = emptyList(),
        val rowId: String = ROW_ID
    ) : GridBaseRowPreview<T>() {
        override fun items(): List<T> = list

        override fun copyWithList(list: ArrayList<T>): GridBaseRowPreview<T> {
            return copy(list = list)
        }

        override fun rowIdentifier(): String {
            return rowId
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeSizeAndIterate(list, parcel, flags)
            writeString(rowId)
        }

        companion object CREATOR : Parcelable.Creator<EpisodeListRowPreview<out WidgetPreview>> {
            override fun createFromParcel(parcel: Parcel): EpisodeListRowPreview<out WidgetPreview>? {
                return EpisodeListRowPreview(readSizeAndIterate(parcel), parcel.readString().orEmpty())
            }

            override fun newArray(size: Int): Array<EpisodeListRowPreview<out WidgetPreview>?> {
                return arrayOfNulls(size)
            }

            const val ROW_ID = "EpisodeListRow"
        }
    }

    /**
     * Has the same list-plus-id layout. Its ROW_ID below is the id given when none is passed.
     */
    data class SeasonListRowPreview<T : WidgetPreview?>(
        val list: List<T> = emptyList(),
        val rowId: String = ROW_ID
    ) : GridBaseRowPreview<T>() {
        override fun items(): List<T> = list

        override fun copyWithList(list: ArrayList<T>): GridBaseRowPreview<T> {
            return copy(list = list)
        }

        override fun rowIdentifier(): String {
            return rowId
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeSizeAndIterate(list, parcel, flags)
            writeString(rowId)
        }

        companion object CREATOR : Parcelable.Creator<SeasonListRowPreview<out WidgetPreview>> {
            override fun createFromParcel(parcel: Parcel): SeasonListRowPreview<out WidgetPreview>? {
                return SeasonListRowPreview(readSizeAndIterate(parcel), parcel.readString().orEmpty())
            }

            override fun newArray(size: Int): Array<SeasonListRowPreview<out WidgetPreview>?> {
                return arrayOfNulls(size)
            }

            const val ROW_ID = "SeasonsListRow"
        }
    }

    /**
     * Has the same list-plus-id layout, parcelled as list then id.
     */
    data class CastAndCrewRowPreview<T : WidgetPreview?>(
        val list: List<T> = emptyList(),
        val rowId: String = ROW_ID
    ) : GridBaseRowPreview<T>() {
        override fun items(): List<T> = list

        override fun copyWithList(list: ArrayList<T>): GridBaseRowPreview<T> {
            return copy(list = list)
        }

        override fun rowIdentifier(): String {
            return rowId
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeSizeAndIterate(list, parcel, flags)
            writeString(rowId)
        }

        companion object CREATOR : Parcelable.Creator<CastAndCrewRowPreview<out WidgetPreview>> {
            override fun createFromParcel(parcel: Parcel): CastAndCrewRowPreview<out WidgetPreview>? {
                return CastAndCrewRowPreview(readSizeAndIterate(parcel), parcel.readString().orEmpty())
            }

            override fun newArray(size: Int): Array<CastAndCrewRowPreview<out WidgetPreview>?> {
                return arrayOfNulls(size)
            }

            const val ROW_ID = "CastAndCrewRow"
        }
    }

    /**
     * Base for rows that never show items. items() always returns an empty list, and copyWithList
     * ignores its argument and returns this, so a list update on such a row has no effect. The
     * properties are open so that the data subclasses can override them with their own constructor
     * properties. Each subclass writes its own parcel.
     */
    abstract class EmptyGridRowPreview(open val rowId: String, open val backgroundImage: String) : GridBaseRowPreview<WidgetPreview>() {
        override fun items(): List<WidgetPreview> = emptyList()

        /**
         * Returning the same instance means a caller comparing the old and new row sees no change.
         */
        override fun copyWithList(list: ArrayList<WidgetPreview>): GridBaseRowPreview<WidgetPreview> {
            return this
        }

        override fun rowIdentifier(): String {
            return rowId
        }

        /**
         * Both fields are required, unlike DefaultEmptyRowPreview.
         */
        data class MyVideoEmptyRowPreview(
            override val rowId: String,
            override val backgroundImage: String,
        ) : EmptyGridRowPreview(rowId, backgroundImage) {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Only the id and background image are written, in that order. No list is stored for
             * empty rows.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeString(rowId)
                writeString(backgroundImage)
            }

            companion object CREATOR : Parcelable.Creator<MyVideoEmptyRowPreview> {
                override fun createFromParcel(parcel: Parcel): MyVideoEmptyRowPreview? {
                    // Reads the id and then the background. A null string becomes empty through
                    // orEmpty().
                    return MyVideoEmptyRowPreview(
                        rowId = parcel.readString().orEmpty(),
                        backgroundImage = parcel.readString().orEmpty(),
                    )
                }

                override fun newArray(size: Int): Array<MyVideoEmptyRowPreview?> {
                    return arrayOfNulls(size)
                }

            }
        }

        /**
         * Both fields have defaults, so DefaultEmptyRowPreview() has id ROW_ID.
         */
        data class DefaultEmptyRowPreview(
            override val rowId: String = ROW_ID,
            override val backgroundImage: String = ""
        ) : EmptyGridRowPreview(rowId, backgroundImage) {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Uses the same two-string layout as MyVideoEmptyRowPreview, id first.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeString(rowId)
                writeString(backgroundImage)
            }

            companion object CREATOR : Parcelable.Creator<DefaultEmptyRowPreview> {
                override fun createFromParcel(parcel: Parcel): DefaultEmptyRowPreview? {
                    return DefaultEmptyRowPreview(
                        rowId = parcel.readString().orEmpty(),
                        backgroundImage = parcel.readString().orEmpty()
                    )
                }

                override fun newArray(size: Int): Array<DefaultEmptyRowPreview?> {
                    return arrayOfNulls(size)
                }

                const val ROW_ID = "EMPTY_ROW"
            }
        }
    }

    /**
     * Also implements WidgetPreviewWithId, so code that keys previews by id can use a blank row
     * directly.
     */
    data class BlankRowPreview<T : WidgetPreview?>(
        val list: List<T> = emptyList(),
        val rowId: String = ROW_ID
    ) : GridBaseRowPreview<T>(), WidgetPreviewWithId {
        override fun items(): List<T> = list

        override fun copyWithList(list: ArrayList<T>): GridBaseRowPreview<T> {
            return copy(list = list)
        }

        override fun rowIdentifier(): String {
            return rowId
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the list and then the id. The id field below is not written; it is rebuilt from
         * rowId when the row is read back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeSizeAndIterate(list, parcel, flags)
            writeString(rowId)
        }

        /**
         * Set once from rowId at construction. Since it is declared in the body, it is not part of
         * equals, hashCode or copy's parameters. copy builds a new instance, so id still matches
         * the new rowId.
         */
        override val id: String = rowId

        companion object CREATOR : Parcelable.Creator<GridBaseRowPreview.BlankRowPreview<out WidgetPreview>> {
            override fun createFromParcel(parcel: Parcel): GridBaseRowPreview.BlankRowPreview<out WidgetPreview>? {
                return BlankRowPreview(readSizeAndIterate(parcel), parcel.readString().orEmpty())
            }

            override fun newArray(size: Int): Array<GridBaseRowPreview.BlankRowPreview<out WidgetPreview>?> {
                return arrayOfNulls(size)
            }

            const val ROW_ID = "BLANK_ROW"
        }
    }

    /**
     * contentGroupType has no default and must be given. needExtraRecyclerPaddingBottom defaults
     * to true.
     */
    data class FilterRowPreview<T : WidgetPreview?>(
        val list: List<T>,
        val contentGroupType: String,
        val rowId: String = ROW_ID,
        val needExtraRecyclerPaddingBottom: Boolean = true
    ) : GridBaseRowPreview<T>() {
        override fun items(): List<T> = list

        /** Whether the grid keeps room under its last row of items. */
        val hasBottomPadding: Boolean get() = needExtraRecyclerPaddingBottom

        override fun copyWithList(list: ArrayList<T>): GridBaseRowPreview<T> {
            return copy(list = list)
        }

        override fun rowIdentifier(): String {
            return rowId
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes four fields in constructor order: list, type, id, and the padding flag as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeSizeAndIterate(list, parcel, flags)
            writeString(contentGroupType)
            writeString(rowId)
            writeInt(if (needExtraRecyclerPaddingBottom) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<GridBaseRowPreview.FilterRowPreview<out WidgetPreview>> {
            override fun createFromParcel(parcel: Parcel): GridBaseRowPreview.FilterRowPreview<out WidgetPreview>? {
                // Reads in write order. A nonzero int means padding is on, so a row written with
                // the default true comes back true.
                return FilterRowPreview(
                    list = readSizeAndIterate(parcel),
                    contentGroupType = parcel.readString().orEmpty(),
                    rowId = parcel.readString().orEmpty(),
                    needExtraRecyclerPaddingBottom = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<GridBaseRowPreview.FilterRowPreview<out WidgetPreview>?> {
                return arrayOfNulls(size)
            }

            const val ROW_ID = "FilterRow"
        }
    }
}

/** Writes the list size, then every item as a parcelable. */
private fun writeSizeAndIterate(list: List<*>, parcel: Parcel, flags: Int) {
    // The count goes first so the reader knows how many items follow. For example, a list of two
    // items is written as the int 2 followed by two parcelables.
    parcel.writeInt(list.size)
    for (item in list) {
        // Any non-null item that is not Parcelable fails this cast with ClassCastException. Null
        // items are written as null parcelables and read back as null.
        parcel.writeParcelable(item as Parcelable?, flags)
    }
}

/** Reads a list written by [writeSizeAndIterate]. */
@Suppress("UNCHECKED_CAST")
private fun <T : WidgetPreview?> readSizeAndIterate(parcel: Parcel): List<T> {
    // The count written by writeSizeAndIterate. A negative value makes the ArrayList constructor
    // throw IllegalArgumentException.
    val size = parcel.readInt()
    val list = ArrayList<T>(size)
    repeat(size) {
        // Item classes are resolved with the class loader of GridBaseRowPreview. Because of type
        // erasure, the cast to T is not checked here, so an item of the wrong type only fails
        // where it is later used as that type.
        list.add(parcel.readParcelable<Parcelable>(GridBaseRowPreview::class.java.classLoader) as T)
    }
    return list
}
