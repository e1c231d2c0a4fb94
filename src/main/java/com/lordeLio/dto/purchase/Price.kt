/*
 * Carries an amount and its currency, which Jackson fills straight into the fields, while
 * @Parcelize generates the Parcelable code so a Price can be written into a Parcel.
 */
package com.lordeLio.dto.purchase

import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * Price amount with its currency.
 */
@Parcelize
@Keep
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
class Price(@JsonProperty("amount") var amount: Float = 0F,
            @JsonProperty("currency") var currency: String = ""): Parcelable {

    companion object {
        /**
         * One shared instance with amount -1 instead of the default 0; its fields are var, so
         * changing it alters the default price of every object built with Price.EMPTY.
         */
        val EMPTY = Price(-1F, "")
    }
}
