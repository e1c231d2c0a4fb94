/*
 * Retrofit endpoint that POSTs a JSON body to a path named by deviceType.
 */
package app.logging5

import com.fasterxml.jackson.databind.node.ObjectNode
import io.reactivex.Single
import retrofit2.http.POST

interface LogApi {
    @POST("{deviceType}/")
    fun postLog(@retrofit2.http.Path("deviceType") deviceType: String, @retrofit2.http.Body body: ObjectNode): Single<Unit>
}
