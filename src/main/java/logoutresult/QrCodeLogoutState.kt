package logoutresult

/** The state the QR login screen's logout step reports while it runs. */
sealed interface QrCodeLogoutState {
    /** The logout request has started. */
    data object Loading : QrCodeLogoutState
}
