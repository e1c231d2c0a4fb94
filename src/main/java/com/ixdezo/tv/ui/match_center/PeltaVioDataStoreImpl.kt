/*
 * Keeps the flag that decides whether scores are shown in the peltaVio preference store. It offers
 * a one-shot read, a stream that follows changes, and a write that goes through the base class.
 */
package com.ixdezo.tv.ui.match_center

import android.content.Context

import com.ixdezo.tv.base.datastore.BasePreferenceDataStore

import data.store.peltaVioDataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import peltavio.PeltaVioPreferenceKeys

class PeltaVioDataStoreImpl(context: Context) : BasePreferenceDataStore() {

    override val dataStore = context.peltaVioDataStore

    override fun dataStore() = dataStore

    suspend fun getShowScore(): Boolean {
        // Reads only the first snapshot of the store, so later changes are not seen here, and a
        // key that was never set gives false.
        return dataStore.data.first()[PeltaVioPreferenceKeys.SHOW_SCORE] ?: false
    }

    /** The score flag as it changes, false while unset; repeats when other keys change. */
    fun showScoreFlow(): Flow<Boolean> = observe(PeltaVioPreferenceKeys.SHOW_SCORE, false)

    suspend fun setShowScore(showScore: Boolean) {
        putPreference(PeltaVioPreferenceKeys.SHOW_SCORE, showScore)
    }
}
