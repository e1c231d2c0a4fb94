// Stand-in for the NPAW CDN balancer (SDK not served here): no balancing; only holds an OkHttp client the app may set.
package com.npaw.balancer

import okhttp3.OkHttpClient

class BalancerOptions

class NPAWBalancer(val options: BalancerOptions? = null) {
    val balancer = Balancer()

    class Balancer {
        @Volatile
        private var client: OkHttpClient? = null

        fun getClient(): OkHttpClient? = client

        fun setCustomOkHttpClient(client: OkHttpClient) {
            this.client = client
        }
    }
}
