/*
 * Retrofit endpoint that fetches server info for a named client setting, as an RxJava Single of
 * the full Response.
 */
package com.lordeLio.network.api

import com.lordeLio.server_info.ServerInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Single as s_2

interface ServerResolutionApi {

    @GET("client_settings/{name}")
    fun resolveServer(
        @Path("name") name: String
    ): s_2<Response<ServerInfo>>
}
