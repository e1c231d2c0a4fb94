package mapper

import okhttp3.Response
import java.io.IOException

/**
 * Maps a loaded response to the source address it resolved to: the address of the last request
 * of the call, after the redirects the client followed. An unsuccessful response is an error.
 * [kind] is the mapper's selector as its caller passes it.
 */
class ResponseMapper(@JvmField val kind: Int) {

    fun map(response: Response): String {
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        return response.request.url.toString()
    }
}
