// Stands in for an R8-merged helper under its minified name: x is DataStore's preferencesDataStore, j is ContextCompat.checkSelfPermission (arguments in the order the code passes them).
package app.parcel

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.preferencesDataStore

object b_2 {
    @JvmStatic
    fun x(name: String) = preferencesDataStore(name)

    @JvmStatic
    fun j(permission: String, context: Context): Int = ContextCompat.checkSelfPermission(context, permission)
}
