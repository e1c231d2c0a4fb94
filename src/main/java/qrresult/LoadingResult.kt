package qrresult

import app.result.QrResult

/** The QR-code screen's content while its code is being made. */
data object LoadingResult : QrResult
