package com.selletix.presentation.tv.payment.api.securitymode

/** Which payment label a product shows in security mode. */
enum class SecurityModeLabelState {
    AUTH_REQUIRED,
    RESTORE_ACCESS,
    SUBSCRIPTION,
    AVAILABLE
}
