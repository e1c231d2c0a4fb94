package app.parcel4

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * Builds a Google Play services safe-parcelable through the library's own CREATOR, for classes
 * whose constructors are package-private in the served library.
 *
 * The values are written as a safe-parcel object whose field ids follow their position (first
 * value = field 1, ...), then the CREATOR reads that object back. A null value writes no field,
 * so the CREATOR keeps its own default for it; ids the served class does not know are skipped by
 * its CREATOR.
 */
fun rebuildSafeParcel(creator: Parcelable.Creator<*>, vararg fields: Any?): Any? =
    rebuildSafeParcelIds(creator, IntArray(fields.size) { it + 1 }, *fields)

/**
 * Like [rebuildSafeParcel], but each value is written under the field id at the same position
 * in [ids], for classes whose field ids have gaps.
 */
@Suppress("UNCHECKED_CAST")
fun rebuildSafeParcelIds(creator: Parcelable.Creator<*>, ids: IntArray, vararg fields: Any?): Any? {
    require(ids.size == fields.size) { "${ids.size} ids for ${fields.size} values" }
    val parcel = Parcel.obtain()
    try {
        val header = SafeParcelWriter.beginObjectHeader(parcel)
        fields.forEachIndexed { index, value ->
            val id = ids[index]
            when (value) {
                null -> Unit
                is Int -> SafeParcelWriter.writeInt(parcel, id, value)
                is Long -> SafeParcelWriter.writeLong(parcel, id, value)
                is Boolean -> SafeParcelWriter.writeBoolean(parcel, id, value)
                is String -> SafeParcelWriter.writeString(parcel, id, value, false)
                is IBinder -> SafeParcelWriter.writeIBinder(parcel, id, value, false)
                is Parcelable -> SafeParcelWriter.writeParcelable(parcel, id, value, 0, false)
                is List<*> -> SafeParcelWriter.writeStringList(parcel, id, value as List<String>, false)
                else -> throw IllegalArgumentException("Unsupported safe-parcel field $id: ${value.javaClass}")
            }
        }
        SafeParcelWriter.finishObjectHeader(parcel, header)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel)
    } finally {
        parcel.recycle()
    }
}
