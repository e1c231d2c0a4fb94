/*
 * Wires a WFSession by hand from a ServerInfoManager, a RequestBodyCreator, profile mappers and a
 * Retrofit ContentApi aimed at a StandInServer. It then checks the start-up path through the
 * session: login, content areas read through ContentAreaRemoteStorage, and the content groups of
 * one area. Every ServerParams URL points at the same local base, so whichever one
 * ServerInfoManager picks, requests reach that server. The mutable sessionId carries the login
 * result into the headers of later calls. unauthorizedCalls counts the listener callbacks, so the
 * failure test can require the session-expired path to fire exactly once.
 */
package com.brimetec.data.network.wildfire

import adapters.ResponseAdapterFactory
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.robolectric.RuntimeEnvironment
import app.remote.ContentApi
import app.user.UserSessionStore
import auth.UnauthorizedListener
import com.brimetec.data.content.remote.ContentAreaRemoteStorage
import com.ixdezo.android.domain.exception.RemoteServerError
import com.ixdezo.android.domain.model.login.User
import com.lordeLio.dto.account_settings.mapper.ProfileSettingsMapper
import com.lordeLio.dto.area.mapper.ContentAreaMapper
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import perf.NoOpTraceSection
import perf.TraceSection
import perf.Tracer
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import standin.server.StandInServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** WFSession over the app's ContentApi client against the stand-in server: the start-up path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class WFSessionStandInTest {
    private lateinit var server: StandInServer
    private lateinit var session: WFSession
    /**
     * Stays empty until the test copies the profile's session id in; the header provider reads it
     * on each request.
     */
    private var sessionId = ""
    /**
     * The UnauthorizedListener handed to WFSession increments this counter.
     */
    private var unauthorizedCalls = 0

    private val headers = object : WFHeadersProvider {
        override fun provideDeviceId() = "test-device"
        override fun provideSessionId() = sessionId
        override fun provideOSVersion() = "15"
        override fun provideAppVersion() = "1.30.0"
        override fun provideDeviceType() = "ANDROID_TV"
        override fun provideDeviceFormFactor() = "TABLET"
        override fun provideUserAgent() = "AndroidTv-15"
        override fun provideAuthState() = if (sessionId.isEmpty()) "anonym" else "auth-user"
        override fun provideLocale() = WFSession.enforceLocale()
    }

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        // The trailing slash matters: this one base is reused for every URL field below.
        val base = "http://127.0.0.1:${server.port()}/"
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
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("wf", Context.MODE_PRIVATE)
        val serverInfoManager = ServerInfoManager(prefs, params)
        // The base URL comes from getServerInfo().serverWithSuffix, so any path suffix is whatever
        // ServerInfoManager appends to the configured URL.
        val api = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(WFHeaderInterceptor(headers)).build())
            .addCallAdapterFactory(ResponseAdapterFactory())
            .addConverterFactory(JacksonConverterFactory.create(PackUtils.mapper))
            .baseUrl(serverInfoManager.getServerInfo().serverWithSuffix)
            .build()
            .create(ContentApi::class.java)
        // The user store holds no user and drops every write, and the tracer is disabled with a
        // no-op section. So login results are seen only through the NetworkResult that
        // requestLogin returns.
        session = WFSession(
            params,
            RequestBodyCreator(serverInfoManager),
            ProfileMapper(object : UserAvatarUrlResolver {
                // Avatar image URLs pass through unchanged.
                override fun invoke(responseImageUrl: String?) = responseImageUrl
            }),
            ProfileSettingsMapper(),
            serverInfoManager,
            object : UnauthorizedListener {
                override fun onUnauthorized() {
                    unauthorizedCalls++
                }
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
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun logsInThenReadsTheAreasAndTheGroupsOfAnArea() {
        // requestLogin suspends, so runBlocking holds the test thread until the result arrives.
        val login = runBlocking { session.requestLogin("Test", "secret") }
        // The cast to Success makes any error result fail here with a ClassCastException.
        val profile = (login as NetworkResult.Success).data
        assertEquals("Test", profile.firstName)
        // Without this copy, the later calls would go out with an empty session id.
        sessionId = profile.sessionId

        // The areas come through the session and ContentAreaMapper, and the ten ids must keep the
        // server's order.
        val areas = ContentAreaRemoteStorage(ContentAreaMapper(), session).getContentAreas().blockingGet()
        assertEquals(listOf("MOVIES", "SERIES", "LIVE_CHANNELS", "MY_AREA", "PROFILE", "SETTINGS", "SEARCH", "ADULT", "SPORT", "PROMO_CODE"), areas.map { it.areaId })

        val groups = session.getContentGroups("MOVIES").blockingGet()
        // Group ids and names are checked in order, so the mapping must keep the server's list
        // order.
        assertEquals(listOf("cg-new", "cg-premium"), groups.contentGroupList.map { it.assetId })
        assertEquals(listOf("New movies", "Premium"), groups.contentGroupList.map { it.name })
        // The server's Date header is the request day the promo check compares.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // convertToCustomFormat must give a non-empty yyyy-MM-dd string equal to today. Today is
        // formatted with Locale.US, so its digits and separators do not follow the device locale.
        assertEquals(today, WFSession.convertToCustomFormat(groups.lastRequestTime).also { assertTrue(it.isNotEmpty()) })
    }

    @Test
    fun wrongPasswordIsAnErrorAndACallWithoutSessionReportsItExpired() {
        // A failed login comes back as NetworkResult.Error rather than a thrown exception, and
        // sessionId stays empty.
        val login = runBlocking { session.requestLogin("test", "wrong") }
        assertTrue(login is NetworkResult.Error)

        // With no session id, the groups call must fail with SessionExpired; await() blocks until
        // the Single ends before the error is checked.
        session.getContentGroups("MOVIES").test().await().assertError(RemoteServerError.SessionExpired::class.java)
        // The same failure must reach the UnauthorizedListener exactly once.
        assertEquals(1, unauthorizedCalls)
    }
}
