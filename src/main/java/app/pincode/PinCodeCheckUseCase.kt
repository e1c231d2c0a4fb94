package app.pincode

import auth.AuthInMemoryStorage

/**
 * What the PIN checks need: whether someone is signed in ([storage]) and the account's PIN
 * requests ([repository]). The application component builds it (`pinCodeCheckUseCase()`): the
 * menu navigation asks the PIN status of a protected area only for a signed-in user, the PIN
 * screen's view model checks the entered PIN with it, and the splash resets the PIN status of a
 * signed-in adult.
 */
class PinCodeCheckUseCase(
    val storage: AuthInMemoryStorage,
    val repository: PinCodeRepository,
)
