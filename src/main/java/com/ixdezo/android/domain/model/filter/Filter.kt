/*
 * Holds a filter's variants, pinned and selected variants, and lazily caches whether it is a
 * category filter. It is made Parcelable by hand, so writeToParcel and CREATOR.createFromParcel
 * must keep the same field order: id, name, three count-prefixed variant lists, the
 * multi-selection flag, then the optional cached category value. equals and hashCode include the
 * cached isCategory, so a copy compared before and after isCategory() is called may not match.
 */
package com.ixdezo.android.domain.model.filter

import android.os.Parcel
import android.os.Parcelable

data class Filter(
    val id: String,
    val name: String,
    val variants: List<FilterVariant>,
    val pinnedVariants: List<FilterVariant>,
    val selectedVariants: List<FilterVariant> = emptyList(),
    private val multiSelectionEnabled: Boolean,
    @Volatile internal var isCategory: Boolean? = null
) : Parcelable {
    /**
     * Returns the cached value if there is one; otherwise sets it to true when any variant is a
     * FilterVariant.Category, stores it, and returns it.
     */
    fun isCategory(): Boolean {
        return isCategory ?: run {
            val isCategory = variants.any { it is FilterVariant.Category }
            this.isCategory = isCategory
            return isCategory
        }
    }

    /**
     * A category filter reports false even when multiSelectionEnabled is true.
     */
    fun isMultiSelectionEnabled(): Boolean {
        if (isCategory()) return false
        return multiSelectionEnabled
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Filter) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (variants != other.variants) return false
        if (pinnedVariants != other.pinnedVariants) return false
        if (selectedVariants != other.selectedVariants) return false
        if (multiSelectionEnabled != other.multiSelectionEnabled) return false
        // This compares the cached field, so a null cache and a computed false are not equal.
        if (isCategory != other.isCategory) return false

        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + variants.hashCode()
        result = 31 * result + pinnedVariants.hashCode()
        result = 31 * result + selectedVariants.hashCode()
        result = 31 * result + multiSelectionEnabled.hashCode()
        // A null cache hashes as 0, the same contribution as an unset value.
        result = 31 * result + (isCategory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Filter(id=$id, name=$name, variants=$variants, " +
                "pinnedVariants=$pinnedVariants, selectedVariants=$selectedVariants, " +
                "multiSelectionEnabled=$multiSelectionEnabled, isCategory=$isCategory)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            // Each list is written as its size followed by that many parcelables, so the reader
            // knows how many to read back.
            writeInt(variants.size)
            variants.forEach {
                writeParcelable(it, flags)
            }
            writeInt(pinnedVariants.size)
            pinnedVariants.forEach {
                writeParcelable(it, flags)
            }
            writeInt(selectedVariants.size)
            selectedVariants.forEach {
                writeParcelable(it, flags)
            }
            writeInt(if (multiSelectionEnabled) 1 else 0)

            // A presence flag keeps null distinct from false: null writes 0, true writes 1 then 1,
            // and false writes 1 then 0.
            if (isCategory == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isCategory!!) 1 else 0)
            }
        }
    }
    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            return with(parcel) {
                // The cast throws if the parcel holds a null string, so id and name must never be
                // written as null.
                val id = readString() as String
                val name = readString() as String
                val variantSize = readInt()
                val variants = mutableListOf<FilterVariant>()
                // The variant items are loaded with Filter's class loader, and the !! throws if
                // any item reads back as null.
                repeat(variantSize) { variants.add(readParcelable(Filter::class.java.classLoader)!!) }

                val pinnedVariantsSize = readInt()
                val pinnedVariants = mutableListOf<FilterVariant>()
                repeat(pinnedVariantsSize) { pinnedVariants.add(readParcelable(Filter::class.java.classLoader)!!) }

                val selectedVariantsSize = readInt()
                val selectedVariants = mutableListOf<FilterVariant>()
                repeat(selectedVariantsSize) { selectedVariants.add(readParcelable(Filter::class.java.classLoader)!!) }

                val multiSelectionEnabled = readInt() != 0

                // When this flag is 0, no second int follows, which matches the writer's null
                // case.
                val nullableCategory = readInt()
                val isCategory = when (nullableCategory) {
                    0 -> null
                    else -> {
                        readInt() != 0
                    }
                }
                Filter(
                    id, name, variants, pinnedVariants, selectedVariants, multiSelectionEnabled, isCategory
                )
            }
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }

}
