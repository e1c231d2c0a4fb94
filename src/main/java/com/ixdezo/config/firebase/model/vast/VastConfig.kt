/*
 * Top-level section combining an enabled flag, a required trigger, and optional pattern and md
 * sections.
 */
package com.ixdezo.config.firebase.model.vast

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class VastConfig(
    @field:JsonField("is") val enabled: Boolean = false,
    @field:JsonField("tg_c") val trigger: Trigger,
    @field:JsonField("tmpl_c") val pattern: Pattern? = null,
    @field:JsonField("md_c") val md: MdConfig? = null
)
