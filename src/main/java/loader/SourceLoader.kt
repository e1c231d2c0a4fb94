package loader

import mapper.ResponseMapper
import okhttp3.Call
import okhttp3.Request
import java.util.concurrent.Callable

/**
 * Runs the request on the given call factory and hands the response to the mapper; the mapper's
 * result is the loaded value. [kind] is the loader's selector as its caller passes it.
 */
class SourceLoader(
    private val callFactory: Call.Factory,
    private val request: Request,
    private val mapper: ResponseMapper,
    @JvmField val kind: Int,
) : Callable<String> {

    override fun call(): String = callFactory.newCall(request).execute().use { response -> mapper.map(response) }
}
