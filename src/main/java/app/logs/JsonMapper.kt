package app.logs

import android.util.Log

/** Debug logging of the local store and its streams: the message is the format filled with the arguments. */
object JsonMapper {

    @JvmStatic
    fun debug(tag: String, format: String, vararg args: Any?) {
        Log.d(tag, String.format(format, *args))
    }
}
