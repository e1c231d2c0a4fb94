/*
 * Builds a ContentApi client as Retrofit over OkHttp, with the header interceptor, the response
 * call adapter and the Jackson converter, aimed at a StandInServer, then drives login, content
 * areas, group assets and play info through it. The server is started before the client is built
 * because the base URL needs its port, and it is stopped after each test. The mutable sessionId
 * links the steps: it starts empty, so the first call goes out with no session, and once login
 * sets it every later request carries it through the header provider.
 */
package app.remote

import adapters.ResponseAdapterFactory
import android.net.Uri
import com.ixdezo.android.domain.exception.LoginError
import com.lordeLio.erros.ServerFailureMapper
import com.lordeLio.header.WFHeadersProvider
import com.lordeLio.interceptor.WFHeaderInterceptor
import com.lordeLio.util.serialization.PackUtils
import com.lordeLio.dto.assets.Movie
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import standin.server.StandInServer

/** The app's ContentApi client, built as di/AppModule builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class ContentApiStandInTest {
    private lateinit var server: StandInServer
    private lateinit var api: ContentApi
    /**
     * The header provider reads this on every request, so assigning it after login changes the
     * headers of all later calls without rebuilding the client.
     */
    private var sessionId = ""

    /** What the app's header provider hands the interceptor: the session id of the last login. */
    private val headers = object : WFHeadersProvider {
        override fun provideDeviceId() = "test-device"
        override fun provideSessionId() = sessionId
        override fun provideOSVersion() = "15"
        override fun provideAppVersion() = "1.30.0"
        override fun provideDeviceType() = "ANDROID_TV"
        override fun provideDeviceFormFactor() = "TABLET"
        override fun provideUserAgent() = "AndroidTv-15"
        // The auth state follows the session id: an empty id sends "anonym" and any non-empty one
        // sends "auth-user".
        override fun provideAuthState() = if (sessionId.isEmpty()) "anonym" else "auth-user"
        override fun provideLocale() = "uk"
    }

    @Before
    fun setUp() {
        // The port is read back from the server with port(), so the base URL below is built from
        // it and not from a fixed number.
        server = StandInServer.start(0)
        val client = OkHttpClient.Builder().addInterceptor(WFHeaderInterceptor(headers)).build()
        // Retrofit needs a base URL that ends in a slash, so relative paths resolve under
        // media-stb-ws/.
        api = Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(ResponseAdapterFactory())
            .addConverterFactory(JacksonConverterFactory.create(PackUtils.mapper))
            .baseUrl("http://127.0.0.1:${server.port()}/media-stb-ws/")
            .build()
            .create(ContentApi::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The form body the app's RequestBodyCreator sends: provider id and lower-case login, then the password. */
    private fun loginBody(login: String, password: String): RequestBody =
        "username=${Uri.encode("1\\${login.lowercase()}")}&password=${Uri.encode(password)}"
            .toRequestBody("application/x-www-form-urlencoded".toMediaType())

    /**
     * The calls run in the order the app needs: login comes first because the later calls are sent
     * with the session id it returns.
     */
    @Test
    fun logsInListsAreasReadsAnAssetAndGetsPlayInfo() {
        val profile = api.login(loginBody("Test", "secret")).blockingGet()
        assertTrue(profile.sessionId.isNotEmpty())
        assertEquals("Test", profile.firstName)
        sessionId = profile.sessionId

        val areas = api.contentAreas("").blockingGet()
        // The comparison is order-sensitive, so the ten areas must come back in exactly this
        // order.
        assertEquals(listOf("MOVIES", "SERIES", "LIVE_CHANNELS", "MY_AREA", "PROFILE", "SETTINGS", "SEARCH", "ADULT", "SPORT", "PROMO_CODE"), areas.map { it.areaId })

        // vodList is nullable, so !! makes a missing list fail here with a NullPointerException.
        val assets = api.getContentGroupAssets("cg-new", 0, 10, "").blockingGet().vodList!!
        val movie = assets.first() as Movie
        assertEquals("m-1", movie.id)
        assertEquals("First Light", movie.name)

        val info = api.playAsset(movie.id, "vod", null, "uk").blockingGet()
        val url = info.streams.single().url
        // The URL is also the assertion message, so a failure shows the actual URL; only the
        // prefix up to the asset id is checked.
        assertTrue(url, url.startsWith("http://127.0.0.1:${server.port()}/stream/m-1/"))
    }

    @Test
    fun wrongPasswordMapsToInvalidCredentials() {
        // The try yields null when login succeeds and the exception when it throws, so an
        // unexpected success fails at error!! below.
        val error = try {
            api.login(loginBody("test", "wrong")).blockingGet()
            null
        } catch (e: HttpException) {
            e
        }
        assertEquals(401, error!!.code())
        // This checks that the app's own error mapping turns this HTTP 401 into
        // LoginError.InvalidCredentialsError.
        assertTrue(ServerFailureMapper().mapSingle(error) is LoginError.InvalidCredentialsError)
    }
}
