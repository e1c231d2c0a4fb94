/*
 * Closed set of order outcomes: unknown, success, declined or error.
 */
package com.ixdezo.android.domain.model.billing

enum class OrderStatus {
    UNKNOWN,
    SUCCESS,
    DECLINED,
    ERROR
}
