/*
 * The clicks the QR-code screen reports: close, primary button and secondary button.
 */
package tv.oneplusone.ui.tv.qr.code.ui.screen

sealed interface BaseQrCodeScreenUiEvent {
    data object CloseClick : BaseQrCodeScreenUiEvent

    data object PrimaryClick : BaseQrCodeScreenUiEvent

    data object SecondaryClick : BaseQrCodeScreenUiEvent
}
