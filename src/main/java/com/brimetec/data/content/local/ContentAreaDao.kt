package com.brimetec.data.content.local

import vi0.f_2
import vi0.s_2

interface ContentAreaDao {

    fun getAll(): s_2<List<ContentAreaEntity>>

    fun getTypes(): s_2<List<String>>

    fun getAreaById(areaId: String): s_2<ContentAreaEntity>

    /**
     * Returns one row id per inserted entity, in input order.
     */
    fun insert(entity: List<ContentAreaEntity>): List<Long>

    fun clear()

    fun update(entity: List<ContentAreaEntity>): Int

    /**
     * Returns the number of rows removed; newIds are the ids to keep for that type.
     */
    fun deleteOutdated(newIds: List<String>, type: String): Int

    fun observeAreas(): f_2<*>
}
