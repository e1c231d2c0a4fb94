/*
 * Serves content areas from the local database as domain models and saves them back, passing every
 * row through the entity mapper. Reads and inserts are exposed as Rx types. The time of the last
 * fetch is kept apart from the database, in shared preferences under one key.
 */
package com.brimetec.data.content.local

import android.content.SharedPreferences
import com.ixdezo.android.domain.model.content.ContentArea
import contentarea.ContentAreaLocalSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber
import tv.oneplusone.player.core.error.PlayerError
import io.reactivex.Flowable
import io.reactivex.Single

internal class ContentAreaLocalStorage(
    private val db: ContentAreaDB,
    private val entityMapper: ContentAreaEntityMapper,
    private val sharedPreferences: SharedPreferences
) : ContentAreaLocalSource {

    override fun observeContentAreas(): Flowable<List<ContentArea>> {
        // Each list the DAO stream emits is mapped as a whole into models.
        return (db.dao.observeAreas() as Flowable<List<ContentAreaEntity>>).map {
            it.map { entityMapper.fromEntity(it) }
        }
    }

    override fun clearContentArea() {
        db.dao.clear()
    }

    private fun toDate(time: Long): String {
        val sdf = SimpleDateFormat("HH:mm:ss (dd.MM)", Locale.getDefault())
        return sdf.format(Date(time))
    }

    override fun getFetchTime(): Long {
        // Returns -1 when no fetch time has ever been saved, and callers receive that value
        // unchanged.
        val time = sharedPreferences.getLong(KEY_UPDATE_TIME, -1)
        val log = Timber.Forest
        log.tag("CA_UPDATE")
        log.i("Fetch time : ${toDate(time)}")
        return time
    }

    override fun updateFetchTime(time: Long) {
        val log = Timber.Forest
        log.tag("CA_UPDATE")
        log.i("Time update saved : ${toDate(time)}")
        // commit() writes to storage before this method returns.
        sharedPreferences.edit().putLong(
            KEY_UPDATE_TIME,
            time
        ).commit()
    }

    override fun getContentAreas(): Single<List<ContentArea>> {
        return db.dao.getAll().map { it.map { entityMapper.fromEntity(it) } }
    }

    override fun getContentAreaById(areaId: String): Single<ContentArea> {
        return db.dao.getAreaById(areaId).map {
            entityMapper.fromEntity(it)
        }
    }

    override fun saveContentAreas(newAreas: List<ContentArea>): Single<Int> {
        return Single.create<Int> { emitter ->
            val log = Timber.Forest
            log.tag("CA_UPDATE")
            log.d("saveContentAreas() invoked...")
            // Mapping happens outside the try, so only failures from the insert itself are wrapped
            // as ContentAreaDBException.
            val areasDbModels = newAreas.map { entityMapper.toEntity(it) }

            try {
                // Only returned row ids above zero are counted, so ids [3, -1, 7] give 2.
                val successInsertions = db.dao.insert(areasDbModels).filter { it > 0L }.size
                emitter.onSuccess(successInsertions)
            } catch (e: Exception) {
                emitter.onError(PlayerError.ContentAreaDBException(e.message))
            }
        }
    }

    override fun getTypes(): Single<List<ContentArea.Type>> {
        // A stored type name with no matching enum constant makes valueOf throw, which ends the
        // Single with an error.
        return db.dao.getTypes().map { it.map { entityMapper.fromType(it) } }
    }

    companion object {
        const val KEY_UPDATE_TIME = "area_last_update"
    }
}
