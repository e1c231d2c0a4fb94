package com.ixdezo.tv.ui.auth.login.utils

/**
 * The ways to log in offered on the choose-auth-type screen, in the order its buttons show them.
 */
enum class ChooseAuthType {
    MOBILE_NUMBER,
    PERSONAL_ACCOUNT,
    QR_CODE,
}
