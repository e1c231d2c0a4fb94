package com.ixdezo.tv.service

import adapters.ResponseAdapterFactory
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.ContentApi
import app.user.UserSessionStore
import auth.UnauthorizedListener
import com.brimetec.data.network.wildfire.WFSession
import com.ixdezo.android.domain.model.login.User
import com.lordeLio.dto.account_settings.mapper.ProfileSettingsMapper
import com.lordeLio.dto.profile.mapper.ProfileMapper
import com.lordeLio.dto.profile.mapper.UserAvatarUrlResolver
import com.lordeLio.network.request.RequestBodyCreator
import com.lordeLio.server_info.ServerInfoManager
import com.lordeLio.server_info.ServerParams
import com.lordeLio.util.http_client.Cookies
import com.lordeLio.util.serialization.PackUtils
import okhttp3.OkHttpClient
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The locale receiver: a changed system language is sent to the server in the form it takes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class LocaleChangeReceiverTest {
    /**
     * Started once per test instance and stopped in tearDown; its port() feeds every URL the
     * session can use.
     */
    private val server = StandInServer.start(0)
    /**
     * A blocking queue lets the final assertion wait for a request that may be sent off the test
     * thread.
     */
    private val sent = LinkedBlockingQueue<String>()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun sendsTheNewLocaleToTheServer() {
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
        val context = RuntimeEnvironment.getApplication()
        val serverInfoManager = ServerInfoManager(context.getSharedPreferences("wf", Context.MODE_PRIVATE), params)
        // The interceptor copies the body into a Buffer to read it, then still proceeds. A request
        // with no body is recorded as its path followed by a space.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
            sent.add("${request.url.encodedPath} $body")
            chain.proceed(request)
        }.build()
        // The base URL comes from serverWithSuffix, so the recorded path includes any prefix that
        // suffix adds.
        val api = Retrofit.Builder().client(client)
            .addCallAdapterFactory(ResponseAdapterFactory())
            .addConverterFactory(JacksonConverterFactory.create(PackUtils.mapper))
            .baseUrl(serverInfoManager.getServerInfo().serverWithSuffix)
            .build().create(ContentApi::class.java)
        val receiver = LocaleChangeReceiver()
        // Apart from params, serverInfoManager and api, the session's collaborators are stubs: no
        // stored user, a no-op unauthorized listener and tracing disabled.
        receiver.wfSession = WFSession(
            params, RequestBodyCreator(serverInfoManager),
            ProfileMapper(object : UserAvatarUrlResolver {
                override fun invoke(responseImageUrl: String?) = responseImageUrl
            }),
            ProfileSettingsMapper(), serverInfoManager,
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

        // Locale.setDefault is process-wide. The finally block restores it even if onReceive
        // throws, so later tests see the original locale.
        val before = Locale.getDefault()
        try {
            Locale.setDefault(Locale("ru", "UA"))
            receiver.onReceive(context, Intent(Intent.ACTION_LOCALE_CHANGED))
        } finally {
            Locale.setDefault(before)
        }

        // poll returns null after ten seconds with nothing sent, which fails the comparison. Only
        // the first recorded request is checked.
        assertEquals("/media-stb-ws/api/v1/subscribers/locale/change {\"locale\":\"ru_RU\"}", sent.poll(10, TimeUnit.SECONDS))
    }
}
