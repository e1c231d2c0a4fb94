/*
 * Lists the string settings a server configuration is built from: anonymous credentials, api and
 * auth urls for each environment, a provider id and a resolution server.
 */
package com.lordeLio.server_info

interface ServerParams {
    val anonymousLogin: String
    val anonymousPassword: String
    val devUrl: String
    val prodUrl: String
    val preProdUrl: String
    val authDevUrl: String
    val authPreProdUrl: String
    val authProdUrl: String
    val providerId: String
    val resolutionServer: String
}
