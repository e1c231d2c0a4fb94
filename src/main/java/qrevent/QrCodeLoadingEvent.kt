package qrevent

import logoutresult.QrCodeLogoutState

/** The logout that precedes a new QR code has started. */
data object QrCodeLoadingEvent : QrCodeLogoutState
