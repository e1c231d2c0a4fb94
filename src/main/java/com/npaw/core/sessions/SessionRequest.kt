/*
 * Bundles a service name, its parameters and a target session with success and failure callbacks,
 * which default to no-ops.
 */
package com.npaw.core.sessions

import com.npaw.shared.core.sessions.Session

data class SessionRequest(
    val service: String,
    val params: Map<String, String>,
    val session: Session,
    val onSuccessCallback: () -> Unit = {},
    val onFailCallback: () -> Unit = {},
)
