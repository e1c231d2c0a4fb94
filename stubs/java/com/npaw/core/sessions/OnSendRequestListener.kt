// Stand-in for the NPAW SDK's OnSendRequestListener (SDK not served here).
package com.npaw.core.sessions

interface OnSendRequestListener {
    fun willSendRequest(service: String?, params: Map<String, String>)

    fun didSendRequest(service: String?, params: Map<String, String>, success: Boolean)
}
