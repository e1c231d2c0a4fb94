// Stands in for an R8-merged class under its minified name, its members told apart by kind: a once-only retry action (3), the settings screens' block analytics (8), a retained component's creation extras (9), the live player's fast-ad state (12), a JSON composer's writer (15) and the text direction heuristic (16).
package com.google.android.gms.internal.measurement

import app.input.events.SettingsBlockAnalyticsModel
import text.TextDirectionAlgorithm

private const val SETTINGS_ANALYTICS = 8
private const val TEXT_DIRECTION = 16

class k4_2(value: Any?, @JvmField val kind: Int, flag: Boolean) {
    @JvmField
    var B: Boolean = flag

    @JvmField
    var C: Any? = value

    constructor(kind: Int) : this(if (kind == SETTINGS_ANALYTICS) SettingsBlockAnalyticsModel("") else null, kind, false)

    constructor(value: Any?, kind: Int) : this(value, kind, false)

    constructor(kind: Int, flag: Boolean) : this(null, kind, flag)

    /** A heuristic judged by [algorithm]; text it cannot judge, or every text without one, is right-to-left when [defaultIsRtl]. */
    constructor(algorithm: TextDirectionAlgorithm?, defaultIsRtl: Boolean) : this(algorithm, TEXT_DIRECTION, defaultIsRtl)

    private val settings: SettingsBlockAnalyticsModel
        get() = C as SettingsBlockAnalyticsModel

    /** Records a choice stored in a settings block: the block and the value it changed to. */
    fun a(blockName: String, value: String) {
        settings.blockName = blockName
        settings.markerChange = true.toString()
        settings.changedValue = value
    }

    fun trackTitle(title: String) {
        settings.blockName = title
    }

    fun trackCheckedOption(value: String) {
        settings.selectedValue = value
    }

    fun trackChangedValue(isChecked: Boolean, value: String) {
        settings.markerChange = isChecked.toString()
        settings.changedValue = value
    }

    /** Whether the first [count] characters of [text] read right-to-left. */
    fun f(text: CharSequence, count: Int): Boolean {
        require(count >= 0 && count <= text.length)
        val algorithm = C as TextDirectionAlgorithm? ?: return B
        return when (algorithm.checkRtl(text, 0, count)) {
            TextDirectionAlgorithm.STATE_TRUE -> true
            TextDirectionAlgorithm.STATE_FALSE -> false
            else -> B
        }
    }
}
