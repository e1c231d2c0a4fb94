// Stands in for Gson under its minified name; its minified members (b/c fromJson, i toJson, f getAdapter) delegate to a Gson instance.
package pj

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class g_2 {
    @JvmField
    val gson = Gson()

    fun <T> b(type: Class<T>, json: String?): T? = gson.fromJson(json, type)

    fun <T> c(json: String?, type: Type): T? = gson.fromJson(json, type)

    fun i(value: Any?): String = gson.toJson(value)

    fun <T> f(token: TypeToken<T>): TypeAdapter<T> = gson.getAdapter(token)
}
