/*
 * Gathers the global ad settings from short JSON keys: a trigger, two pattern versions, md and
 * exclude blocks, and a VastConfig list.
 */
package com.ixdezo.config.firebase.model.vast

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

/**
 * Both user flags are nullable, so an absent key leaves them null, not false.
 */
@Keep
data class AdConfigGlobal(
    @field:JsonAlias2("g_tg_c") val globalTrigger: TriggerGlobal,
    @field:JsonAlias2("g_tmpl_c_v2") val globalPatternV2: Pattern,
    @field:JsonAlias2("g_tmpl_c") val globalPattern: Pattern,
    @field:JsonAlias2("g_md_c") val globalMd: MdConfig,
    @field:JsonAlias2("g_exl_c") val globalExclude: Exclude,
    @field:JsonAlias2("l_c") val configs: List<VastConfig>,
    @field:JsonAlias2("is_day_user") val isDayUserEnable: Boolean? = null,
    @field:JsonAlias2("is_week_user") val isWeekUserEnable: Boolean? = null
)
