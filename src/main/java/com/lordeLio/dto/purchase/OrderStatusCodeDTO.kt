/*
 * Carries a single integer status code that Jackson reads from the "code" key, and implements
 * Parcelable so the value can be passed through a Parcel.
 */
package com.lordeLio.dto.purchase

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
class OrderStatusCodeDTO(
    @JsonProperty("code") var code: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
    }

    /**
     * createFromParcel must read exactly what writeToParcel wrote, here one Int; any mismatch
     * shifts later values in a shared parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderStatusCodeDTO> {
        override fun createFromParcel(parcel: Parcel): OrderStatusCodeDTO {
            return OrderStatusCodeDTO(parcel.readInt())
        }

        override fun newArray(size: Int): Array<OrderStatusCodeDTO?> {
            return arrayOfNulls(size)
        }
    }
}
