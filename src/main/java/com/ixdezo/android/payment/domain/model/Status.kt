package com.ixdezo.android.payment.domain.model

// Stands in for the payment status that no file of the tree declares (values as its callers name them).
enum class Status { CREATED, PENDING, COMPLETED, FAILED, REJECTED, UNKNOWN;

    companion object {
        fun fromString(value: String?): Status = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
