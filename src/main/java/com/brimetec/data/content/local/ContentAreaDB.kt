/*
 * Room database base class exposing a single ContentAreaDao through the abstract dao property.
 */
package com.brimetec.data.content.local

import androidx.room.RoomDatabase

abstract class ContentAreaDB : RoomDatabase() {
    abstract val dao: ContentAreaDao
}
