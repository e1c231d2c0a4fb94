/*
 * Wraps a numeric order result code and sorts it: 0, 200 and 201 mean success, and 112 means not
 * enough money.
 */
package com.ixdezo.android.domain.model.billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * code is a mutable var defaulting to 0, so OrderStatusCode() reports isSuccess and isOmoSuccess
 * as true.
 */
@Parcelize
data class OrderStatusCode (var code: Int = 0) : Parcelable {

    fun isOmoSuccess(): Boolean = code == ORDER_CODE_SUCCESS_FOR_OMO

    fun isFTTBPendingSuccess(): Boolean = code == ORDER_CODE_SUCCESS_FOR_FTTB_PENDING

    fun isFTTBSuccess(): Boolean = code == ORDER_CODE_SUCCESS_FOR_FTTB_ACTIVE

    /**
     * True for any of the three success codes; 200 passes here yet fails isFTTBSuccess.
     */
    fun isSuccess(): Boolean {
        return code == ORDER_CODE_SUCCESS_FOR_OMO || code == ORDER_CODE_SUCCESS_FOR_FTTB_PENDING ||
            code == ORDER_CODE_SUCCESS_FOR_FTTB_ACTIVE
    }

    /** An order refused for lack of money (112): its result carries the account balance. */
    val isTypeAddBalance: Boolean
        get() = code == ORDER_CODE_NOT_ENOUGH_MONEY

    companion object {
        const val ORDER_CODE_NOT_ENOUGH_MONEY = 112
        const val ORDER_CODE_SUCCESS_FOR_OMO = 0
        const val ORDER_CODE_SUCCESS_FOR_FTTB_PENDING = 200
        const val ORDER_CODE_SUCCESS_FOR_FTTB_ACTIVE = 201
    }
}
