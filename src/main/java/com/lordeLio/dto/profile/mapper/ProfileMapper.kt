/*
 * Converts a Profile DTO into domain User or UserProfile objects. mapSingle sends the image URL
 * through the injected UserAvatarUrlResolver, while mapToUserProfile copies it raw, so the two
 * results can carry different avatars for the same profile. Both look up gender and subscriber
 * type by enum name and absorb failed lookups: gender becomes null and user type falls back to
 * ADULT. mapList applies mapSingle to each element, keeping order.
 */
package com.lordeLio.dto.profile.mapper

import com.lordeLio.dto.ImageEntity
import com.lordeLio.dto.profile.Profile
import com.lordeLio.dto.profile.RegistrationStatus
import com.ixdezo.android.domain.model.login.Avatar
import com.ixdezo.android.domain.model.login.Gender
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.login.UserProfile
import com.ixdezo.android.domain.model.login.UserType
import mapper.SingleMapper

class ProfileMapper(private val avatarImageProvider: UserAvatarUrlResolver) : SingleMapper<Profile, User> {

    override fun mapSingle(source: Profile): User {

        // Arguments up to isAdmin are positional, so their order must match User's constructor.
        // Gender is looked up by the DTO's JSON name, so Unknown's empty name fails and yields
        // null. The blocked flag is true only for RegistrationStatus.Blocked, and a null status
        // becomes Unknown's JSON name.
        return User(
            source.sessionId,
            source.id,
            source.accountId,
            source.isOtpAuth,
            avatarImageProvider(source.imageUrl),
            source.firstName,
            source.lastName,
            source.userId,
            source.isHasEmail,
            source.nickName,
            source.isAdmin,
            gender = runCatching { Gender.valueOf(source.gender.jsonName) }.getOrNull(),
            birthDate = source.birthday?.toString(),
            userType = runCatching { UserType.valueOf(source.subscriberType) }.getOrDefault(UserType.ADULT),
            hasPassword = source.isHasPassword,
            mobile = source.mobile,
            externalAccountId = source.externalAccountId,
            profileUid = source.profileUid,
            isUserBlocked = source.status == RegistrationStatus.Blocked,
            status = source.status?.jsonName ?: RegistrationStatus.Unknown.jsonName,
            verifiedAge = source.verifiedAge
        )
    }

    /**
     * A null image URL becomes an empty string, so Avatar never receives null.
     */
    fun mapAvatar(imageEntity: ImageEntity): Avatar = Avatar(imageEntity.url.orEmpty())

    /**
     * Unlike mapSingle, this skips the avatar resolver, puts userId into email, and leaves out
     * mobile, the external IDs and the status string.
     */
    fun mapToUserProfile(source: Profile): UserProfile {

        return UserProfile(
            sessionId = source.sessionId,
            id = source.id,
            accountId = source.accountId,
            firstName = source.firstName,
            lastName = source.lastName,
            nickname = source.nickName,
            avatar = source.imageUrl,
            gender = runCatching { Gender.valueOf(source.gender.jsonName) }.getOrNull(),
            birthDate = source.birthday?.toString(),
            email = source.userId,
            hasEmail = source.isHasEmail,
            userType = runCatching { UserType.valueOf(source.subscriberType) }.getOrDefault(UserType.ADULT),
            hasPassword = source.isHasPassword,
            isUserBlocked = source.status == RegistrationStatus.Blocked,
            verifiedAge = source.verifiedAge
        )
    }

    fun mapList(list: List<Profile>): List<User> = list.map(::mapSingle)


    /**
     * For admins, a null or empty avatar is replaced by the default main-profile image; for
     * everyone else the given value is returned as is, null included.
     */
    private fun resolveAdminAvatar(isAdmin: Boolean, responseAvatar: String?): String? {
        return if (isAdmin) {
            if (responseAvatar.isNullOrEmpty())
                DEFAULT_AVATAR_FOR_MAIN_PROFILE
            else
                responseAvatar
        } else {
            responseAvatar
        }

    }

    companion object {
        /**
         * Fallback image read only by resolveAdminAvatar.
         */
        private const val DEFAULT_AVATAR_FOR_MAIN_PROFILE =
            "https://img.dev.streaming.example/avatar/square/ADULT/01.jpg"
    }
}
