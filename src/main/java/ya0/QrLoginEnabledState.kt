package ya0

/** Whether the auth type screen offers QR-code login. */
data class QrLoginEnabledState(val isEnabled: Boolean)
