package qrevent

import logoutresult.QrCodeLogoutState

/** The QR login was confirmed and the signed-in session is in place. */
data object QrCodeConfirmedEvent : QrCodeLogoutState
