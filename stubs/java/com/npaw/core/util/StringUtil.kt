// Stand-in for the NPAW SDK's StringUtil (SDK not served here): turns param values into strings.
package com.npaw.core.util

object StringUtil {
    fun stringify(value: Any?): String? = when (value) {
        null -> null
        is Map<*, *> -> org.json.JSONObject(value.mapKeys { it.key.toString() }).toString()
        is Collection<*> -> org.json.JSONArray(value).toString()
        else -> value.toString()
    }
}
