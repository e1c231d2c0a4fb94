/*
 * Runs UserAge21AutoConfirmationUseCase against a real WFSession whose Retrofit API talks to a
 * local StandInServer, and reads the result from ProfileManager's active profile. setUp starts the
 * server, points every environment URL at it, logs in and makes the returned profile active. Each
 * test therefore starts logged in with no verified age. The headers object reads sessionId on each
 * request, so requests after the log-in carry the session and the auth-user state. Each test gets
 * its own server, which tearDown stops.
 */
package com.selletix.presentation.tv.playback.ui.live.age_verification.use_cases

import adapters.ResponseAdapterFactory
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.ContentApi
import app.user.UserSessionStore
import auth.UnauthorizedListener
import com.brimetec.data.local.ProfileManager
import com.brimetec.data.network.wildfire.WFSession
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.login.UserType
import com.lordeLio.dto.account_settings.mapper.ProfileSettingsMapper
import com.lordeLio.dto.profile.mapper.ProfileMapper
import com.lordeLio.dto.profile.mapper.UserAvatarUrlResolver
import com.lordeLio.header.WFHeadersProvider
import com.lordeLio.interceptor.WFHeaderInterceptor
import com.lordeLio.network.handle_api.NetworkResult
import com.lordeLio.network.request.RequestBodyCreator
import com.lordeLio.server_info.ServerInfoManager
import com.lordeLio.server_info.ServerParams
import com.lordeLio.util.http_client.Cookies
import com.lordeLio.util.serialization.PackUtils
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import perf.NoOpTraceSection
import perf.TraceSection
import perf.Tracer
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import standin.server.StandInServer

/**
 * The automatic age-21 confirmation that follows a successful log-in (AuthSuccessProfileConfirmation), sent
 * through WFSession to the stand-in server and kept in the active profile of ProfileManager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class UserAge21AutoConfirmationUseCaseTest {
    private lateinit var server: StandInServer
    private lateinit var session: WFSession
    private lateinit var profiles: ProfileManager
    private lateinit var useCase: UserAge21AutoConfirmationUseCase
    /**
     * Empty until the log-in in setUp; the headers provider below reads it on every call, not
     * once.
     */
    private var sessionId = ""

    private val headers = object : WFHeadersProvider {
        override fun provideDeviceId() = "test-device"
        override fun provideSessionId() = sessionId
        override fun provideOSVersion() = "15"
        override fun provideAppVersion() = "1.30.0"
        override fun provideDeviceType() = "ANDROID_TV"
        override fun provideDeviceFormFactor() = "TABLET"
        override fun provideUserAgent() = "AndroidTv-15"
        // The auth state follows sessionId: an empty one gives "anonym", any other value
        // "auth-user".
        override fun provideAuthState() = if (sessionId.isEmpty()) "anonym" else "auth-user"
        override fun provideLocale() = WFSession.enforceLocale()
    }

    @Before
    fun setUp() {
        // The port is read back from server.port() below rather than fixed, so the URLs follow
        // whatever port the server got.
        server = StandInServer.start(0)
        val base = "http://127.0.0.1:${server.port()}/"
        // Every URL is the same base, so whichever environment ServerInfoManager settles on,
        // requests reach this server.
        val params = object : ServerParams {
            override val anonymousLogin = "anonymous"
            override val anonymousPassword = "anonymous"
            override val devUrl = base
            override val prodUrl = base
            override val preProdUrl = base
            override val authDevUrl = base
            override val authPreProdUrl = base
            override val authProdUrl = base
            override val providerId = "1"
            override val resolutionServer = base
        }
        val app = RuntimeEnvironment.getApplication()
        val serverInfoManager = ServerInfoManager(app.getSharedPreferences("wf", Context.MODE_PRIVATE), params)
        // The API client adds the session headers to each request, adapts responses with
        // ResponseAdapterFactory and converts JSON with the shared PackUtils mapper. Its base is
        // the suffixed server URL.
        val api = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(WFHeaderInterceptor(headers)).build())
            .addCallAdapterFactory(ResponseAdapterFactory())
            .addConverterFactory(JacksonConverterFactory.create(PackUtils.mapper))
            .baseUrl(serverInfoManager.getServerInfo().serverWithSuffix)
            .build()
            .create(ContentApi::class.java)
        // WFSession's other collaborators do nothing: unauthorized calls are ignored, the user
        // store keeps no user and the tracer is disabled.
        session = WFSession(
            params,
            RequestBodyCreator(serverInfoManager),
            ProfileMapper(object : UserAvatarUrlResolver {
                // Avatar URLs pass through unchanged.
                override fun invoke(responseImageUrl: String?) = responseImageUrl
            }),
            ProfileSettingsMapper(),
            serverInfoManager,
            object : UnauthorizedListener {
                override fun onUnauthorized() = Unit
            },
            object : UserSessionStore {
                override fun getUserState(): LiveData<*> = MutableLiveData<User?>()
                override fun getUser(): User? = null
                override fun setUser(user: User?) = Unit
                override fun setUsers(list: List<User>?) = Unit
            },
            api,
            object : Tracer {
                override val enabled = false
                override fun start(name: String) = Unit
                override fun stop(name: String) = Unit
                override fun beginSection(name: String): TraceSection = NoOpTraceSection
            },
            Cookies(),
        )
        // ProfileManager is built on the test application and holds the profile that the use case
        // updates.
        profiles = ProfileManager(app)
        useCase = UserAge21AutoConfirmationUseCase(session, profiles)
        // Logged in, with the log-in's profile active, as the use case finds it after a successful log-in.
        val profile = (runBlocking { session.requestLogin("Test", "secret") } as NetworkResult.Success).data
        // The session id comes from the log-in's profile; the cast to Success above throws,
        // failing setUp, if the log-in did not succeed.
        sessionId = profile.sessionId
        profiles.setActive(profile)
        // A precondition for both tests: the freshly logged-in profile has no verified age.
        assertNull(profiles.active.verifiedAge)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** An adult without a verified age is confirmed on the server and the active profile reads 21. */
    @Test
    fun adultWithoutVerifiedAgeIsConfirmed21() = runBlocking {
        useCase.confirmVerifiedAgeAutomaticallyFromUserType(UserType.ADULT, null)
        // The verified age is stored as the String "21", not as a number.
        assertEquals("21", profiles.active.verifiedAge)
    }

    /** A kids profile, or one whose age is already verified, is not confirmed. */
    @Test
    fun kidsOrAlreadyVerifiedProfileIsNotConfirmed() = runBlocking {
        useCase.confirmVerifiedAgeAutomaticallyFromUserType(UserType.KIDS, null)
        assertNull(profiles.active.verifiedAge)
        // The active profile still has no verified age, yet passing "18" skips the confirmation,
        // so the use case decides from its second argument, not from the stored profile.
        useCase.confirmVerifiedAgeAutomaticallyFromUserType(UserType.ADULT, "18")
        assertNull(profiles.active.verifiedAge)
    }
}
