/*
 * Checks the body RequestBodyCreator builds for an adult's profile update. A creator is built over
 * a real ServerInfoManager, one Adult goes through it, and the test compares two fields and the
 * result of the other overload.
 */
package com.lordeLio.network.request

import android.content.Context
import com.ixdezo.android.domain.model.login.UpdateUserData
import com.lordeLio.server_info.ServerInfoManager
import com.lordeLio.server_info.ServerParamsImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.ResourceProvider
import java.text.SimpleDateFormat
import java.util.Locale

/** The bodies of the profile requests. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class RequestBodyCreatorTest {

    /** An adult's update sends its birth date as yyyy-MM-dd and its password, whichever overload the caller reaches. */
    @Test
    fun adultUpdateSendsTheBirthDateAndPasswordLikeEveryProfileBody() {
        val context: Context = RuntimeEnvironment.getApplication()
        // The creator takes a ServerInfoManager, built here over the "wf" preferences file and the
        // params read from app resources.
        val creator = RequestBodyCreator(
            ServerInfoManager(context.getSharedPreferences("wf", Context.MODE_PRIVATE), ServerParamsImpl(ResourceProvider(context)))
        )
        val adult = UpdateUserData.Adult(
            firstName = "Test",
            birthday = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("1990-05-17"),
            password = "secret"
        )
        val body = creator.createUpdateProfileNode(adult)
        assertEquals("1990-05-17", body.get("birthDate").asText())
        assertEquals("secret", body.get("password").asText())
        // The cast makes Kotlin choose, at compile time, the overload declared for UpdateUserData,
        // so equal nodes mean both overloads build the same body.
        assertEquals(creator.createUpdateProfileNode(adult as UpdateUserData), body)
    }
}
