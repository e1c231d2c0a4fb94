package updaterdata

/** The values the last update check worked with, each under a short key. */
class StatusStore {

    val values: MutableMap<String, Any?> = LinkedHashMap()

    fun put(value: Any?, key: String) {
        values[key] = value
    }
}
