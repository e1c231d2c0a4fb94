/*
 * Forwards a password change to the session and emits the response's message text as the Single's
 * result.
 */
package com.brimetec.data.password

import com.brimetec.data.network.wildfire.WFSession
import io.reactivex.Single as ResultSingle

class ChangePasswordRemoteRepository(private val wfSession: WFSession) {

    fun changePassword(oldPassword: String, newPassword: String): ResultSingle<String> {
        return wfSession.changePassword(oldPassword, newPassword)
            .map { response -> response.message() }
    }
}
