package com.ixdezo.tv

import android.content.Intent
import android.net.Uri
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.ixdezo.tv.ui.splashscreen.SplashActivity
import com.ixdezo.tv.ui.splashscreen.SplashFragment
import app.deeplink.model.DeepLinkActionWithParams
import app.di.AppComponent
import app.splash.ConnectionProblem
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model.DeepLinkAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J2 deep links: a VIEW intent with the app's deep-link URI, which the manifest routes to SplashActivity, goes through
 * SplashActivityViewModel.checkForDeeplink and the deep-link delegate to the home's deep-link handler; a URI the app
 * does not know starts to the home as a plain start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class DeepLinkJobTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /** The start as AppRun.startHome runs it, from the intent Android hands SplashActivity. */
    private fun startFrom(uri: String, afterSplash: () -> Unit = {}): MainActivity {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)
        assertEquals(SplashActivity::class.java.name, resolved?.activityInfo?.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, view).setup().get()
        afterSplash()
        var next: Intent? = null
        run.runUntil(60) {
            next = shadowOf(splash).nextStartedActivity
            run.fragment<SplashFragment>(splash)?.takeIf { it.viewModel.navigationEvents.value is ConnectionProblem }?.viewModel?.retry()
            next != null
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    private fun home(main: MainActivity) =
        run.runUntil(60) { run.fragment<HomeGridFragment>(main)?.viewModel?.gridState?.value?.state == com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState.State.CONTENT }

    @Test
    fun unknownLinkStartsToTheHome() {
        val main = startFrom("com.kyivstar.tv.tvapp://nowhere42")
        assertTrue(home(main))
        assertTrue(run.texts(main.window.decorView).contains("New movies"))
        run.shot(main, "DeepLinkJobTest-unknown")
    }
}
