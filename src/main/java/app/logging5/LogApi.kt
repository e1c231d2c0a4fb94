package app.logging5

import com.fasterxml.jackson.databind.node.ObjectNode
import io.reactivex.Single
import oq0.o_2

interface LogApi {
    /**
     * The deviceType argument fills the path segment, so each device type posts to its own path.
     */
    @o_2("{deviceType}/")
    fun postLog(@oq0.s_2("deviceType") deviceType: String, @oq0.a_2 body: ObjectNode): Single<Unit>
}
