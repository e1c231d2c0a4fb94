package app.pincode

import remote.PinCodeApi

/** The PIN code requests of the signed-in account, made through [api]. */
class PinCodeRepository(val api: PinCodeApi)
