/*
 * Exposes the stored login session from SharedPreferences as a SessionStore. Each property reads
 * the preference keys again on every access, with no caching. A User is built only when both the
 * session id and the user id are stored, and the other fields fall back to defaults when their
 * keys are absent.
 */
package app.prefs2

import android.content.SharedPreferences
import com.ixdezo.android.domain.model.login.Gender
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.login.UserType
import session.SessionStore

class UserPrefsStore(val prefs: SharedPreferences) : SessionStore {

    /**
     * A missing id comes back as an empty string, not null.
     */
    override val userId: String
        get() = prefs.getString("prefUserId", null).orEmpty()

    override val user: User?
        get() {
            val sessionId = prefs.getString("prefKeySessionId", null)
            val userId = prefs.getString("prefUserId", null)

            // If either key is missing there is no session, so a partly stored record yields null
            // instead of a User with a blank identity.
            return if (sessionId == null || userId == null) {
                null
            } else {
                User(
                    sessionId = sessionId,
                    id = userId,
                    accountId = prefs.getString("prefKeyUserAccountId", "").orEmpty(),
                    isOtpAuth = prefs.getBoolean("prefKeyIsOtp", false),
                    avatar = prefs.getString("prefKeyUserAvatar", null),
                    firstName = prefs.getString("prefKeyUserFirstName", null),
                    lastName = prefs.getString("prefKeyUserLastName", null),
                    email = prefs.getString("prefKeyUserEmail", null),
                    hasEmail = prefs.getBoolean("prefKeyHasEmail", false),
                    nickname = prefs.getString("prefKeyUserNickname", null),
                    isAdmin = prefs.getBoolean("prefKeyIsAdmin", false),
                    isPinCodeEntered = prefs.getBoolean("prefKeyPinCodeEntered", false),
                    gender = prefs.getString("prefKeyGender", null)?.let { Gender.valueOf(it) },
                    birthDate = prefs.getString("prefKeyBirthDate", null),
                    userType = prefs.getString("prefKeyUserType", null)?.let { UserType.valueOf(it) }
                        ?: UserType.ADULT,
                    hasPassword = prefs.getBoolean("prefKeyHasPassword", false),
                    profileUid = prefs.getString("prefKeyProfileUid", null).orEmpty(),
                    isUserBlocked = prefs.getBoolean("prefKeyIsUserBlocked", false),
                    status = prefs.getString("prefKeyAccountStatus", null),
                    verifiedAge = prefs.getString("prefKeyVerifiedAge", null)
                )
            }
        }

    /**
     * Reads the same flag that user exposes as isOtpAuth, but it works even when no session is
     * stored.
     */
    fun isOtp(): Boolean = prefs.getBoolean("prefKeyIsOtp", false)
}
