package qrevent

import logoutresult.QrCodeLogoutState

/** The session was replaced by an anonymous one, so the QR code is to be generated anew. */
data object QrCodeRefreshEvent : QrCodeLogoutState
