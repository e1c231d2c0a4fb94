package remote

import io.reactivex.Single

/** Asks the server whether playback without sign-in is available; FreeAccessCallback stores the answer. */
interface FreeAccessApi {
    fun requestFreePlayAvailability(): Single<Boolean>
}
