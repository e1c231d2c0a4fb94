/*
 * Room DAO for per-user search history rows in search_history. It covers inserts, timestamp
 * refresh, newest-first reads (one-shot or LiveData, optionally capped), a per-user count and a
 * time-based purge across all users.
 */
package com.brimetec.data.search.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixdezo.android.domain.model.search.SearchHistoryEntity

@Dao
interface SearchHistoryDao {
    /**
     * On a constraint conflict the insert aborts and throws instead of replacing the row. An
     * existing row can instead be moved to the top by updateTimestamp, since history is ordered by
     * adding_time.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(entity: SearchHistoryEntity): Long

    @Query("UPDATE search_history SET adding_time =:newTimestamp WHERE uuid = :uuid AND user_id = :userId ")
    fun updateTimestamp(newTimestamp: Long, uuid: String, userId: String): Int

    @Query("SELECT * from search_history WHERE user_id IS :userId ORDER BY adding_time DESC LIMIT :limit")
    fun getHistory(userId: String, limit: Int): List<SearchHistoryEntity>

    @Query("SELECT * from search_history WHERE user_id IS :userId ORDER BY adding_time DESC")
    fun getHistory(userId: String): List<SearchHistoryEntity>

    @Query("SELECT * from search_history WHERE user_id IS :userId ORDER BY adding_time DESC LIMIT :limit")
    fun observeHistory(userId: String, limit: Int): LiveData<List<SearchHistoryEntity>>

    @Query("SELECT * from search_history WHERE user_id IS :userId ORDER BY adding_time DESC")
    fun observeHistory(userId: String): LiveData<List<SearchHistoryEntity>>

    @Query("SELECT COUNT(uuid) FROM search_history WHERE user_id =:userId")
    fun getCount(userId: String): Int

    /**
     * The cutoff is inclusive and ignores user_id, so rows of every user at or before currentTime
     * are removed.
     */
    @Query("DELETE FROM search_history WHERE adding_time <= :currentTime")
    fun deleteOutdated(currentTime: Long): Int
}
