package app.progress

import preferences.Settings

/** Moves a season's episode paging on once a page has arrived. */
object SettingsUpdater {

    /**
     * [loadedCount] episodes arrived: the offset moves past them and the next page may be asked
     * for; a page shorter than the page size was the last one, so the total becomes the offset.
     */
    @JvmStatic
    fun update(settings: Settings, loadedCount: Int) {
        settings.offset += loadedCount
        settings.requested = false
        if (loadedCount < settings.pageSize) {
            settings.total = settings.offset
        }
    }
}
