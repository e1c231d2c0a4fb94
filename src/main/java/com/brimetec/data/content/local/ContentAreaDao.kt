/*
 * Declares the content_area queries: reads return Rx Single or Flowable, while insert, update,
 * deleteOutdated and clear return directly.
 */
package com.brimetec.data.content.local

import io.reactivex.Flowable
import io.reactivex.Single

interface ContentAreaDao {

    fun getAll(): Single<List<ContentAreaEntity>>

    fun getTypes(): Single<List<String>>

    fun getAreaById(areaId: String): Single<ContentAreaEntity>

    fun insert(entity: List<ContentAreaEntity>): List<Long>

    fun clear()

    fun update(entity: List<ContentAreaEntity>): Int

    fun deleteOutdated(newIds: List<String>, type: String): Int

    /**
     * Returns Flowable<*>, so subscribers get no typed rows from it.
     */
    fun observeAreas(): Flowable<*>
}
