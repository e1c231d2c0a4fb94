/*
 * Stores the last show time of each catfish banner as a JSON map in a preferences DataStore.
 * getBannerTimeMap decodes the whole map with Gson, and getCatfishLastShowTime looks up one key in
 * it. clearLastShowTime removes the stored entry.
 */
package com.selletix.presentation.tv.packages.core.subscription.promo.catfish.data_store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.ixdezo.android.data.storage.data_store.BaseDataStore
import com.google.gson.Gson as JsonSerializer
import promo.catfish.CatfishShowTimeMapType as BannerTimeSerializer
import promo.catfish.PromoCatfishBannerStore.lastShowTimeMapKey as KEY_PROMO_CATFISH_LAST_SHOW_MAP
import promo.catfish.PromoCatfishBannerStore.promoCatfishBannerDataStore as dataStore

internal class PromoCatfishBannerDataStoreImpl(
    context: Context
) : BaseDataStore() {

    override val dataStore: DataStore<Preferences> = context.dataStore

    suspend fun getBannerTimeMap(): Map<String, Long> {
        // An empty stored string means nothing was saved, so it returns an empty map without
        // parsing.
        return getStringBlocking(KEY_PROMO_CATFISH_LAST_SHOW_MAP, "").let { json ->
            if (json.isEmpty()) return mutableMapOf()

            // Any exception while decoding gives an empty map, so bad JSON acts like no history.
            try {
                val serializer = JsonSerializer()
                // The result is a new mutable copy, and changing it does not write back to the
                // store.
                serializer.fromJson<Map<String, Long>>(json, BannerTimeSerializer().type).toMutableMap()
            } catch (_: Throwable) {
                mutableMapOf()
            }
        }
    }

    suspend fun getCatfishLastShowTime(dataKey: String): Long {
        // A key never recorded reads as 0L.
        return getBannerTimeMap()[dataKey] ?: 0L
    }

    suspend fun clearLastShowTime() {
        // All banners share one key, so this clears every banner's time at once.
        dataStore.edit {
            it.remove(KEY_PROMO_CATFISH_LAST_SHOW_MAP)
        }
    }
}
