/*
 * Exposes one preferences DataStore, backed by the player_debug_view file, as an extension
 * property on Context. The preferencesDataStore delegate keeps a single store instance per
 * process, so every Context that reads playerDebugDataStore gets the same store. JvmName makes
 * Java callers see these members on DataStoreDelegates.
 */
@file:JvmName("DataStoreDelegates")

package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The player's debug switches, kept in their own preferences file.
 */
@JvmField
val dataStoreDelegate: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore("player_debug_view")

val Context.playerDebugDataStore: DataStore<Preferences> by dataStoreDelegate

@JvmField
val delegatedProperties: Array<KProperty<*>> = arrayOf(Context::playerDebugDataStore)
