/*
 * Builds styled text piece by piece: appendWithSpans attaches every given span to just the text it
 * appends. The builder can also be parcelled, and the creator reads back a marker int before
 * restoring the text and spans into a fresh builder.
 */
package com.ixdezo.android.core.objects

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils

class SpannableBuilder : SpannableStringBuilder(), Parcelable {
    fun appendWithSpans(text: String, vararg spans: Any) {
        // start and end bracket only the newly appended text, so spans never reach earlier
        // content; an empty text gives zero-length spans at the end.
        val start: Int = length
        append(text)
        val end: Int = length
        for (span in spans) {
            setSpan(span, start, end, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The int 1 is written, followed by the text and its parcelable spans.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        TextUtils.writeToParcel(this, dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SpannableBuilder> = object : Parcelable.Creator<SpannableBuilder> { override fun createFromParcel(parcel: Parcel) = SpannableBuilder().also { parcel.readInt(); it.append(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)) }; override fun newArray(size: Int) = arrayOfNulls<SpannableBuilder>(size) }
    }
}
