// Stands in for the missing PinCodeApi contract (the PIN code check and its status), written from the brimetec WildfireNetworkService that implements it.
package remote

import io.reactivex.Completable
import io.reactivex.Single

interface PinCodeApi {
    fun requestCheckPinCode(pinCode: String): Single<Boolean>

    fun requestCheckPinCodeStatus(): Single<Boolean>

    fun requestResetPinCodeStatus(): Completable
}
