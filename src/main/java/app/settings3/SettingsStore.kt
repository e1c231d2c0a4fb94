package app.settings3

import preferences.Settings

/**
 * Episode paging state per season number; whoever builds the store assigns [entries].
 */
class SettingsStore {

    lateinit var entries: MutableMap<Int, SettingsHolder>

    /** Only seasons whose page state was asked for. */
    val settings: Map<Int, SettingsHolder>
        get() = entries

    fun pageState(seasonNumber: Int): Settings =
        entries.getOrPut(seasonNumber) { SettingsHolder(Settings(PAGE_SIZE)) }.settings

    private companion object {
        const val PAGE_SIZE = 20
    }
}
