/*
 * Models the rows of a playback settings list as two immutable, parcelable kinds: a type row, and
 * a value row that adds a lock flag and an optional target quality. Both kinds expose focus and
 * selection through the shared abstract properties, so callers can treat any row alike. Each kind
 * writes its fields to a Parcel in a fixed order, and the matching creator class reads them back
 * in that same order, so the two must be changed together. Changing one flag means building a new
 * instance, which is what ValuePreview's copy and withFocused do.
 */
package com.selletix.presentation.tv.playback.settings.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId

/**
 * Sealed, so every subtype is declared in this class, and a `when` over SettingsPreview covering
 * TypePreview and ValuePreview is exhaustive.
 */
public sealed class SettingsPreview() : WidgetPreviewWithId, Parcelable {

    public abstract val isFocused: Boolean

    public abstract val icon: Int

    public abstract val isSelected: Boolean

    public abstract val title: String

    public class TypePreview(
        override val id: String,
        override val title: String,
        override val icon: Int,
        public val focused: Boolean,
        public val selected: Boolean
    ) : SettingsPreview() {
        /**
         * Mirrors the focused constructor field, so code holding any SettingsPreview can read
         * focus without knowing the subtype.
         */
        override val isFocused: Boolean get() = focused

        override val isSelected: Boolean get() = selected

        /**
         * Returns 0 because only strings and ints are written, with no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares all five constructor fields, the same ones hashCode uses, so equal instances
         * always hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is TypePreview) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (icon != other.icon) return false
            if (focused != other.focused) return false
            if (selected != other.selected) return false

            return true
        }

        /**
         * Folds the fields in with multiplier 31, and maps booleans to 1231 or 1237 as
         * java.lang.Boolean.hashCode does.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + icon
            result = 31 * result + if (focused) 1231 else 1237
            result = 31 * result + if (selected) 1231 else 1237
            return result
        }

        override fun toString(): String {
            return "TypePreview(id=$id, title=$title, icon=$icon, focused=$focused, selected=$selected)"
        }

        /**
         * The write order is id, title, icon, focused, selected, and TypePreviewCreator reads in
         * exactly this order. Booleans go out as 1 or 0 and come back true for any non-zero int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeInt(icon)
            parcel.writeInt(if (focused) 1 else 0)
            parcel.writeInt(if (selected) 1 else 0)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<TypePreview> = TypePreviewCreator()
        }
    }

    public class ValuePreview(
        override val id: String,
        override val title: String,
        override val icon: Int,
        public val focused: Boolean,
        public val selected: Boolean,
        public val locked: Boolean,
        public val targetQuality: String?
    ) : SettingsPreview() {
        override val isFocused: Boolean get() = focused

        override val isSelected: Boolean get() = selected

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ValuePreview) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (icon != other.icon) return false
            if (focused != other.focused) return false
            if (selected != other.selected) return false
            if (locked != other.locked) return false
            if (targetQuality != other.targetQuality) return false

            return true
        }

        /**
         * A null targetQuality adds 0, so two previews differing only by null and a string whose
         * hash is 0 still compare unequal through equals.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + icon
            result = 31 * result + if (focused) 1231 else 1237
            result = 31 * result + if (selected) 1231 else 1237
            result = 31 * result + if (locked) 1231 else 1237
            result = 31 * result + (targetQuality?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ValuePreview(id=$id, title=$title, icon=$icon, focused=$focused, selected=$selected, isLocked=$locked, targetQuality=$targetQuality)"
        }

        /**
         * Same order as TypePreview with locked appended, then targetQuality last. writeString
         * accepts null, which ValuePreviewCreator reads back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeInt(icon)
            parcel.writeInt(if (focused) 1 else 0)
            parcel.writeInt(if (selected) 1 else 0)
            parcel.writeInt(if (locked) 1 else 0)
            parcel.writeString(targetQuality)
        }

        /** A copy with another selection. */
        public fun copy(isSelected: Boolean): ValuePreview = ValuePreview(id, title, icon, focused, isSelected, locked, targetQuality)

        public companion object {
            // An extension declared in the companion, so it must be in scope to be called. It
            // keeps every field except focus. For example, focused=false, selected=true becomes
            // focused=true, selected=true.
            @JvmStatic
            public fun ValuePreview.withFocused(value: Boolean): ValuePreview =
                ValuePreview(id, title, icon, value, selected, locked, targetQuality)

            @JvmField
            public val CREATOR: Parcelable.Creator<ValuePreview> = ValuePreviewCreator()
        }
    }
}
