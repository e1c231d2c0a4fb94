/*
 * Room database base class whose only member exposes the search history DAO.
 */
package com.brimetec.data.search.local

import androidx.room.RoomDatabase

abstract class SearchTvHistoryDB : RoomDatabase() {
    abstract val dao: SearchHistoryDao
}
