/*
 * Keeps the signed-in user's session and profile fields, a few player settings and some UI flags
 * in the SharedPreferences exposed by the wrapped UserPrefsStore, under fixed string keys. Writes
 * pass the prefs, key and value to f_2.x, while reads call the typed SharedPreferences getters
 * directly. Because of that split, a key must be read with the same type it was saved with.
 * saveUser fills the account keys in one pass and clearPrefs removes them. userId, user and the
 * OTP flag are taken from the store itself.
 */
package com.brimetec.data.local

import com.bumptech.glide.f_2
import com.ixdezo.android.domain.model.login.User
import app.media.item.UserDefaults
import app.prefs2.UserPrefsStore
import session.SessionStore
import tv.oneplusone.player.core.settings.SettingType

class UserPrefsDecorator(
    private val basePreference: UserPrefsStore
) : SessionStore {

    /**
     * Removes the account keys through one editor, so logout lands as a single batch. The swipe
     * count, the profile-chooser flag and the setting keys built by toKey are not in the list and
     * survive it. apply updates memory at once and writes to disk in the background.
     */
    fun clearPrefs() {
        val prefs = basePreference.prefs
        val editor = prefs.edit()

        editor.remove("prefKeyProfileUid")
        editor.remove("prefKeyIsAuthenticated")
        editor.remove("prefKeySessionId")
        editor.remove("prefUserId")
        editor.remove("prefKeyUserEmail")
        editor.remove("prefKeyUserAvatar")
        editor.remove("prefKeyUserNickname")
        editor.remove("prefKeyUserFirstName")
        editor.remove("prefKeyUserLastName")
        editor.remove("prefKeyIsAdmin")
        editor.remove("prefKeyIsOtp")
        editor.remove("prefKeyPinCodeEntered")
        editor.remove("prefKeyBirthDate")
        editor.remove("prefKeyGender")
        editor.remove("prefKeyUserType")
        editor.remove("prefKeyUserAccountId")
        editor.remove("prefKeyVerifiedAge")
        editor.remove("prefKeyAccountStatus")

        editor.apply()
    }

    fun saveFistLogin() {
    }

    fun hadFistLogin(): Boolean {
        return true
    }

    /**
     * Builds setting keys from the enum constant's name, so SettingType.RATIO maps to
     * "prefKeyUserRATIO". Renaming a constant orphans its stored value.
     */
    private fun toKey(key: Enum<*>) = "prefKeyUser${key.name}"

    fun saveSessionId(sessionId: String) {
        f_2.x(basePreference.prefs, "prefKeySessionId", sessionId)
    }

    fun getSessionId(): String {
        // orEmpty turns a missing key into "", so callers cannot tell an unsaved session from an
        // empty one.
        return basePreference.prefs.getString("prefKeySessionId", null).orEmpty()
    }

    fun saveProfileUid(profileUid: String) {
        f_2.x(basePreference.prefs, "prefKeyProfileUid", profileUid)
    }

    fun getProfileUid(): String {
        return basePreference.prefs.getString("prefKeyProfileUid", null).orEmpty()
    }

    /**
     * Among the methods here, only saveUser sets this flag. After clearPrefs removes it, the read
     * falls back to false.
     */
    fun isUserAuthenticated(): Boolean {
        return basePreference.prefs.getBoolean("prefKeyIsAuthenticated", false)
    }

    override val userId: String get() {
        return basePreference.userId
    }

    fun isUserOtp(): Boolean {
        return basePreference.isOtp()
    }

    override val user: User?
        get() = basePreference.user

    fun getEmail(): String {
        return basePreference.prefs.getString("prefKeyUserEmail", null).orEmpty()
    }

    fun saveEmail(email: String) {
        f_2.x(basePreference.prefs, "prefKeyUserEmail", email)
    }

    fun saveAgeVerified(isVerified: Boolean) {
        f_2.x(basePreference.prefs, "prefKeyVerifiedAge", isVerified)
    }

    fun getAgeVerified(): Boolean {
        return basePreference.prefs.getBoolean("prefKeyVerifiedAge", false)
    }

    fun saveSwipeCount(swipes: Int) {
        f_2.x(basePreference.prefs, "prefKeySwipeCount", swipes)
    }

    fun getSwipeCount(): Int {
        return basePreference.prefs.getInt("prefKeySwipeCount", 0)
    }

    /**
     * The three overloads share one key per SettingType. Each type must be saved with the value
     * type getUserDefaults reads for it, or the typed getter there throws ClassCastException.
     */
    fun saveUserDefaults(type: SettingType, data: Int) {
        f_2.x(basePreference.prefs, toKey(type), data)
    }

    fun saveUserDefaults(type: SettingType, data: String) {
        f_2.x(basePreference.prefs, toKey(type), data)
    }

    fun saveUserDefaults(type: SettingType, data: Boolean) {
        f_2.x(basePreference.prefs, toKey(type), data)
    }

    fun getUserDefaults(): UserDefaults {
        val prefs = basePreference.prefs
        val subtitle = prefs.getString(toKey(SettingType.SUBTITLE), null).orEmpty()
        // -1 marks an unset ratio or quality index. Unset strings fall back to "" and the subtitle
        // switch to false.
        val ratio = prefs.getInt(toKey(SettingType.RATIO), -1)
        val audioTrack = prefs.getString(toKey(SettingType.AUDIO_TRACK), null).orEmpty()
        val isSubtitleOn = prefs.getBoolean(toKey(SettingType.IS_SUBTITLE_AVAILABLE), false)
        val initialQualityIndex = prefs.getInt(toKey(SettingType.QUALITY), -1)
        return UserDefaults(subtitle, ratio, initialQualityIndex, audioTrack, null, isSubtitleOn)
    }

    /**
     * Marks the session as authenticated together with the profile data. The nullable gender is
     * passed as its name or null, and userType is passed by name.
     */
    fun saveUser(user: User) {
        val prefs = basePreference.prefs
        f_2.x(prefs, "prefKeyProfileUid", user.profileUid)
        f_2.x(prefs, "prefKeyIsAuthenticated", true)
        f_2.x(prefs, "prefKeySessionId", user.sessionId)
        f_2.x(prefs, "prefUserId", user.id)
        f_2.x(prefs, "prefKeyUserEmail", user.email)
        f_2.x(prefs, "prefKeyUserAvatar", user.avatar)
        f_2.x(prefs, "prefKeyUserNickname", user.nickname)
        f_2.x(prefs, "prefKeyUserFirstName", user.firstName)
        f_2.x(prefs, "prefKeyUserLastName", user.lastName)
        f_2.x(prefs, "prefKeyIsAdmin", user.isAdmin)
        f_2.x(prefs, "prefKeyIsOtp", user.isOtpAuth)
        f_2.x(prefs, "prefKeyPinCodeEntered", user.isPinCodeEntered)
        f_2.x(prefs, "prefKeyBirthDate", user.birthDate)
        f_2.x(prefs, "prefKeyGender", user.gender?.name)
        f_2.x(prefs, "prefKeyUserType", user.userType.name)
        f_2.x(prefs, "prefKeyUserAccountId", user.accountId)
        f_2.x(prefs, "prefKeyHasPassword", user.hasPassword)
        f_2.x(prefs, "prefKeyHasEmail", user.hasEmail)
        f_2.x(prefs, "prefKeyIsUserBlocked", user.isUserBlocked)
        f_2.x(prefs, "prefKeyVerifiedAge", user.verifiedAge)
        f_2.x(prefs, "prefKeyAccountStatus", user.status)
    }

    fun getUserType(): String {
        // Comes from the store's OTP flag, not from the saved prefKeyUserType: true gives "MOBILE"
        // and false gives "FTTB".
        return if (basePreference.isOtp()) {
            "MOBILE"
        } else {
            "FTTB"
        }
    }

    fun getAccountId(): String {
        return basePreference.prefs.getString("prefKeyUserAccountId", null).orEmpty()
    }

    fun getAccountStatus(): String {
        // The elvis keeps the result non-null even if getString yields null.
        return basePreference.prefs.getString("prefKeyAccountStatus", "Unknown") ?: "Unknown"
    }

    fun shouldSkipProfileChooser(): Boolean {
        return basePreference.prefs.getBoolean("prefKeySkipProfileChooser", false)
    }

    fun setSkipProfileChooser(toSkip: Boolean) {
        f_2.x(basePreference.prefs, "prefKeySkipProfileChooser", toSkip)
    }

}
