package updatelog

import java.util.Collections

/**
 * Collects the steps of one app update check as short key to value pairs (insertion order); the
 * update popup reports them, joined, when it is shown and then clears them.
 */
class UpdateFlowLogger {
    val steps: MutableMap<String, String> = Collections.synchronizedMap(LinkedHashMap())

    fun logStep(value: Any?, key: String) {
        steps[key] = value.toString()
    }

    /** Records whether the offered update is required (true) or optional (false). */
    fun logUpdateResult(isRequired: Boolean, key: String) = logStep(isRequired, key)
}
