/*
 * Wraps the history DAO of SearchTvHistoryDB so callers can save, refresh, read, observe, count
 * and prune search history rows per user. Inserts and timestamp refreshes also write an info log
 * under the HISTORY tag.
 */
package com.brimetec.data.search.local

import androidx.lifecycle.LiveData
import com.ixdezo.android.domain.model.search.SearchHistoryEntity
import timber.log.Timber

class SearchLocalSource(private val searchDb: SearchTvHistoryDB) {

    fun saveToHistory(entity: SearchHistoryEntity): Long {
        // The DAO returns a Long, and the log line below reports any value above zero as a
        // successful save.
        val result = searchDb.dao.insert(entity)
        val log = Timber.Forest
        log.tag("HISTORY")
        log.i("Saved to history ${entity.name}, userId: ${entity.userId}. result => ${result > 0}")
        return result
    }

    /**
     * The row is matched by assetId and userId and gets the current wall-clock millis; title only
     * appears in the log, and the Int comes straight from the DAO.
     */
    fun updateTimestamp(title: String, assetId: String, userId: String): Int {
        val log = Timber.Forest
        log.tag("HISTORY")
        log.i("$title already saved! Time stamp updated")
        return searchDb.dao.updateTimestamp(System.currentTimeMillis(), assetId, userId)
    }

    fun getHistory(userId: String): List<SearchHistoryEntity> = searchDb.dao.getHistory(userId)

    fun getHistory(userId: String, limit: Int): List<SearchHistoryEntity> =
        searchDb.dao.getHistory(userId, limit)

    fun observeHistory(userId: String): LiveData<List<SearchHistoryEntity>> =
        searchDb.dao.observeHistory(userId)

    fun observeHistory(userId: String, limit: Int): LiveData<List<SearchHistoryEntity>> =
        searchDb.dao.observeHistory(userId, limit)

    fun countEntities(userId: String): Int = searchDb.dao.getCount(userId)

    /**
     * The threshold is passed through unchanged, and the DAO query decides which rows count as
     * outdated.
     */
    fun deleteOutdated(actualTrashHold: Long): Int = searchDb.dao.deleteOutdated(actualTrashHold)
}
