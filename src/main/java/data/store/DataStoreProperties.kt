@file:JvmName("DataStoreProperties")

package data.store

import android.content.Context
import app.parcel.b_2

/**
 * Each delegate is bound to a fixed store name, so renaming it points to a new, empty store.
 */
val Context.authDataStore by b_2.x("auth_data_store")

val Context.peltaVioDataStore by b_2.x("match_center_data_store")
