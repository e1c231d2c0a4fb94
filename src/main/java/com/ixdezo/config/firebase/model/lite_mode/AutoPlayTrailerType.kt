/*
 * Trailer kinds that Gson reads by constant name; unknown text reads as null.
 */
package com.ixdezo.config.firebase.model.lite_mode

import androidx.annotation.Keep

@Keep
enum class AutoPlayTrailerType {
    LOCAL,
    REMOTE,
    ;

    companion object
}
