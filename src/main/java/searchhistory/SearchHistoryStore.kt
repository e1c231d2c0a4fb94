package searchhistory

/**
 * The content area the search history is kept for; the home navigation updates it as areas open.
 */
class SearchHistoryStore {
    var areaId: String = ""
        private set

    fun updateAreaId(areaId: String) {
        this.areaId = areaId
    }
}
