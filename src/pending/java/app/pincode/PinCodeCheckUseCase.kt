package app.pincode

import auth.AuthInMemoryStorage

/**
 * What a PIN-protected area's check needs: whether someone is signed in ([authStorage]) and the
 * account's PIN requests ([pinCodeRepository]). The application component builds it
 * (`pinCodeCheckUseCase()`); the menu navigation asks the PIN status only for a signed-in user.
 */
class PinCodeCheckUseCase(
    val authStorage: AuthInMemoryStorage,
    val pinCodeRepository: PinCodeRepository,
)
