package com.lordeLio.dto.profile.mapper

import com.fasterxml.jackson.databind.ObjectMapper
import com.ixdezo.android.domain.model.login.UserType
import com.lordeLio.dto.profile.Profile
import org.junit.Assert.assertEquals
import org.junit.Test

/** The account's profiles as the server sends them, read into the app's users. */
class ProfileMapperTest {
    private fun profile(extra: String) = ObjectMapper().readValue(
        """{"id":"p1","sessionId":"s","accountId":"acc","mobile":"","externalAccountId":"","profileUid":"u",$extra}""", Profile::class.java
    )

    /** A kids profile keeps its type, a blank picture gets the default avatar, a blocked status blocks; an unknown type reads as adult. */
    @Test
    fun mapsTypeAvatarAndStatus() {
        val mapper = ProfileMapper(TVUserAvatarUrlResolver())
        val kid = mapper.mapSingle(profile(""""subscriberType":"KIDS","profilePicUrl":" ","status":"blocked""""))
        assertEquals(UserType.KIDS, kid.userType)
        assertEquals("https://img.dev.streaming.example/avatar/square/ADULT/01.jpg", kid.avatar)
        assertEquals(true to "Blocked", kid.isUserBlocked to kid.status)

        val adult = mapper.mapSingle(profile(""""subscriberType":"GUEST","profilePicUrl":"https://example.org/a.jpg","status":"Active""""))
        assertEquals(UserType.ADULT, adult.userType)
        assertEquals("https://example.org/a.jpg", adult.avatar)
        assertEquals(false to "Active", adult.isUserBlocked to adult.status)
    }
}
