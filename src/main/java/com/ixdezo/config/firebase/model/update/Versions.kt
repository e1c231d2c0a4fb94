/*
 * Top-level wrapper for the JSON list of update versions under "versions".
 */
package com.ixdezo.config.firebase.model.update

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Versions(
    @b_2("versions") val versions: List<UpdateVersion>
)
