package com.ixdezo.tv.ui.match_center

import android.content.Context

import com.ixdezo.tv.base.datastore.BasePreferenceDataStore

import datastores.matchCenterDataStoreName

import kotlinx.coroutines.flow.first

import peltavio.PeltaVioPreferenceKeys

class PeltaVioDataStoreImpl(context: Context) : BasePreferenceDataStore() {

    private val dataStore = context.matchCenterDataStoreName

    override fun getDataStore() = dataStore

    suspend fun getShowScore(): Boolean {
        // Reads one snapshot of the stored preferences; an unset key yields false, so the score
        // stays hidden until it is turned on.
        return dataStore.data.first()[PeltaVioPreferenceKeys.SHOW_SCORE] ?: false
    }
}
