package com.ixdezo.android.domain.exception

/** What is wrong with a typed mobile number; NONE when it is valid. The error text is chosen by ordinal. */
enum class MobileNumberTextErrorType {
    EMPTY,
    INCORRECT,
    UNSUPPORTED,
    NONE
}
