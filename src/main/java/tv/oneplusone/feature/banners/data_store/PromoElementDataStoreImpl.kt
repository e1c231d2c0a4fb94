/*
 * Stores a cooldown state for each banner in Preferences DataStore, with all states kept as one
 * JSON map under the single key promoCooldownKey. The public saveState and getState turn prefix,
 * id and banner type into a map key with buildKey. The private helpers then decode the whole map
 * and read or replace one entry. clear drops the whole map at once.
 */
package tv.oneplusone.feature.banners.data_store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.ixdezo.android.data.storage.data_store.BaseDataStore

import app.prefs.PromoCooldownKeys.promoCooldownKey
import app.prefs.PromoCooldownStateMapToken
import app.prefs.PromoCooldownStateWildcardMapToken

import com.ixdezo.android.domain.model.banner.promoBanner.PromoCooldownState

import com.google.gson.Gson as JsonSerializer

import promo.PromoElementDataStore

import tv.oneplusone.feature.banners.data.type.BannerType

class PromoElementDataStoreImpl(override val dataStore: DataStore<Preferences>) :
    BaseDataStore(), PromoElementDataStore {

    override suspend fun saveState(
        prefix: String,
        id: String,
        state: PromoCooldownState,
        bannerType: BannerType,
    ) {
        val promoCooldownKey = buildKey(prefix, id, bannerType.name)
        saveState(promoCooldownKey, state)
    }

    override suspend fun getState(
        prefix: String,
        id: String,
        bannerType: BannerType,
    ): PromoCooldownState {
        val promoCooldownKey = buildKey(prefix, id, bannerType.name)

        return getState(promoCooldownKey)
    }

    override suspend fun clear() {
        // Removes the single stored map, so the states of all banners are cleared together.
        dataStore.edit { preferences ->
            preferences.remove(promoCooldownKey)
        }
    }

    private suspend fun getState(key: String): PromoCooldownState {
        // A key with no entry yields PromoCooldownState.EMPTY instead of null.
        return getStateMap()[key] ?: PromoCooldownState.EMPTY
    }

    // Unparsable stored JSON is treated as an empty map.
    private suspend fun getStateMap(): Map<String, PromoCooldownState> {
        val jsonString = getValue(promoCooldownKey, "")
        // A missing preference reads as "", which is treated as no saved states and is not parsed.
        if (jsonString.isEmpty()) return mutableMapOf()

        return runCatching {
            JsonSerializer().fromJson<Map<String, PromoCooldownState>>(jsonString, PromoCooldownStateMapToken().type)
        }.getOrDefault(mutableMapOf())
    }

    private suspend fun saveState(key: String, promoState: PromoCooldownState) {
        // Reading, merging and writing happen inside one edit block, so the merge starts from the
        // value current in that transaction.
        dataStore.edit { preferences ->
            val jsonString = preferences[promoCooldownKey] ?: ""

            val promoMap: MutableMap<String, PromoCooldownState> = if (jsonString.isEmpty()) {
                mutableMapOf()
            } else {
                // If the stored JSON can't be parsed, saving starts from an empty map, so the old
                // entries are overwritten by this single one.
                runCatching {
                    JsonSerializer().fromJson<Map<String, PromoCooldownState>>(jsonString, PromoCooldownStateWildcardMapToken().type).toMutableMap()
                }.getOrDefault(mutableMapOf())
            }
            // Saving an existing key replaces its earlier state.
            promoMap[key] = promoState
            preferences[promoCooldownKey] = JsonSerializer().toJson(promoMap)
        }
    }

    companion object {
        /**
         * Builds keys like buildKey("home", "AbC", "TOP") = "home_abc_top". Id and type are
         * lowercased, but the prefix keeps its case.
         */
        fun buildKey(
            prefix: String,
            id: String,
            type: String,
        ): String = "${prefix}_${id.lowercase()}_${type.lowercase()}"
    }
}
