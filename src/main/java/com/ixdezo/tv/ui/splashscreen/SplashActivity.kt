/*
 * Starts the app on a splash screen. In test and benchmark build types it first logs out
 * synchronously, then sends any view deep link to SplashActivityViewModel. When the activity is
 * not the task root and another live activity exists, it closes itself and reopens that activity
 * instead. Otherwise it starts the flow tracer, applies adjusted display metrics, inflates the
 * layout and waits on an initialization signal before asking NavigationController to open the next
 * screen. The Rx subscription is held in a DisposableBag that is cleared in onDestroy, and later
 * intents reach the same deep link path through onNewIntent.
 */
package com.ixdezo.tv.ui.splashscreen

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import appinit.AppInitHolder
import app.auth2.AuthRepository
import app.splash.SplashActivityBase as BaseActivity
import com.kyivstar.tv.nonmarket.BuildConfig
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.App
import com.ixdezo.tv.ui.main.MainActivity
import com.brimetec.data.local.LocalStorage
import dagger.hilt.android.AndroidEntryPoint
import display.getAdjustedDisplayMetrics
import app.tvplatform.platformConfig
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.await
import app.locale.BaseLocaleStore
import app.logging3.AppLogger
import app.tv.navigation.NavigationController
import perf.PerfTracer
import perf.Tracer
import ui.paymenterror.DisposableBag
import tracing.AppFlowTracerHolder

@AndroidEntryPoint
class SplashActivity : BaseActivity() {
    private val disposables = DisposableBag()
    private val viewModel: SplashActivityViewModel by viewModels()

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var appRouter: BaseLocaleStore

    @Inject
    lateinit var localStorage: LocalStorage

    @Inject
    lateinit var appFlowTracerHolder: AppFlowTracerHolder

    @Inject
    lateinit var perfTracer: Tracer
    @Inject
    lateinit var loginSourceRepository: AuthRepository

    override fun finish() {
        super.finish()
        // The splash leaves with the splash_hide animation, and the next screen has no enter
        // animation.
        overridePendingTransition(0, R.anim.splash_hide)
    }


    override fun onBackPressed() {
        // Back is ignored whenever the platform config has a display profile, so the splash cannot
        // be dismissed on those devices.
        if (platformConfig().displayProfile != null) return
        super.onBackPressed()
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       (perfTracer as PerfTracer).endTrace("app_to_splash")

        // Matching is by substring on the lowercased build type, so a type named benchmarkRelease
        // also matches.
        val runningInTestHarness = listOf(
            "baselineprofile",
            "androidtest",
            "nonminifiedrelease",
            "benchmarkrelease"
        ).any { BuildConfig.BUILD_TYPE.lowercase().contains(it) }

             // Test and benchmark builds start logged out
        if (runningInTestHarness) {
            // This blocks the main thread until logout finishes, so the rest of startup sees a
            // logged-out state; any failure is only printed and startup continues.
            runBlocking(Dispatchers.IO) {
                try {
                     if (loginSourceRepository.isAuth()) {
                        loginSourceRepository.logout(true).await()
                    }

                 } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
        handleIntent(intent)

        // In an existing task, a live tracked activity means the app is already running. The
        // splash then hands back to that activity's class, or to MainActivity if none is found
        // after finishing.
        if (!isTaskRoot) {
            val currentActivity = (application as? App)?.lifecycleCallbacks?.currentActivity?.get()
            if (currentActivity != null &&
                !currentActivity.isFinishing &&
                !currentActivity.isDestroyed
            ) {
                finish()
                (application as? App)?.lifecycleCallbacks?.currentActivity?.get()?.let {
                    if (!it.isFinishing && !it.isDestroyed) {
                        startActivity(Intent(this, it.javaClass))
                        return
                    }
                }

                startActivity(Intent(this, MainActivity::class.java))
                return
            }
        }
        appFlowTracerHolder.tracer.value?.start()

        val configuration = platformConfig()
        val adjustedMetrics = configuration.getAdjustedDisplayMetrics(resources)
        // Metrics are overwritten before inflation so the splash layout is measured with the
        // adjusted values.
        resources.displayMetrics.setTo(adjustedMetrics)

        val rootView =
            layoutInflater.inflate(R.layout.activity_splash, null, false) as FrameLayout

        setContentView(rootView)

        val logger = AppLogger.instance
        // With debug logging on, AppInitHolder.defaultSignal gates navigation; otherwise the
        // logger's subject does.
        val initSignal = if (logger.debugEnabled) {
            AppInitHolder.defaultSignal
        } else {
            logger.subject
        }

        // Continues to the next screen once the app is initialized
        val subscription = initSignal.subscribe {
            navigationController.openNextScreen(this, ::createConfigurationContext)
        }
        disposables.add(subscription)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /** Passes deep link intents to the view model. */
    fun handleIntent(intent: Intent?) {
        if (intent?.action == Intent.ACTION_VIEW && intent.data != null) {
            val link = intent.data.toString()
            viewModel.checkForDeeplink(link)
        }
    }


}
