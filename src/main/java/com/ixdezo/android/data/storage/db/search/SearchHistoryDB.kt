/*
 * Abstract Room database at schema version 1; Room generates SearchHistoryDB_Impl from it.
 */
package com.ixdezo.android.data.storage.db.search

import androidx.room.RoomDatabase
import androidx.room.Database as DatabaseDefinition

@DatabaseDefinition(version = 1)
abstract class SearchHistoryDB : RoomDatabase()
