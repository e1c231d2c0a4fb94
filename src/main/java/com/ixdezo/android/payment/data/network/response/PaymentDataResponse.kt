/*
 * Models a payment result in three shapes that share uuid, merchant, status and reason: Web with a
 * payment URL and QR code, GPay with optional MPI redirect fields, and Data with nullable amount
 * and 3DS fields. Gson does not choose a subtype by itself, so the caller has to name the concrete
 * class when parsing.
 */
package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every subclass passes merchant explicitly, so the empty-string default is never used by these
 * subclasses.
 */
sealed class PaymentDataResponse(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("merchant") val merchant: String = "",
    @SerializedName("status") val status: String,
    @SerializedName("reason") val reason: String?
) {

    /**
     * Here amount, qrCode and paymentUrl are all non-null.
     */
    class Web(
        uuid: String,
        merchant: String,
        status: String,
        reason: String?,
        @SerializedName("amount") val amount: Amount,
        @SerializedName("qrCode") val qrCode: String,
        @SerializedName("paymentUrl") val paymentUrl: String
    ) : PaymentDataResponse(uuid, merchant, status, reason)

    /**
     * The four redirect fields are nullable and default to null.
     */
    class GPay(
        uuid: String,
        merchant: String,
        status: String,
        reason: String?,
        @SerializedName("amount") val amount: Amount,
        @SerializedName("actionMPI") val actionMPI: String? = null,
        @SerializedName("pareq") val pareq: String? = null,
        @SerializedName("md") val md: String? = null,
        @SerializedName("termUrl") val termUrl: String? = null
    ) : PaymentDataResponse(uuid, merchant, status, reason)

    /**
     * Unlike the other variants, amount may be null here.
     */
    class Data(
        uuid: String,
        merchant: String,
        status: String,
        reason: String?,
        @SerializedName("amount") val amount: Amount?,
        @SerializedName("isNeed3DS") val isNeed3DS: String? = null,
        @SerializedName("actionMPI") val actionMPI: String? = null,
        @SerializedName("tdsUrl") val tdsUrl: String? = null
    ) : PaymentDataResponse(uuid, merchant, status, reason) {
        /**
         * Named values for the isNeed3DS field, which is a String rather than a Boolean.
         */
        companion object {
            const val NEED_3DS_YES = "Y"
            const val NEED_3DS_NO = "N"
        }
    }
}
