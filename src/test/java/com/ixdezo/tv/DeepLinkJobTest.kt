package com.ixdezo.tv

import android.content.Intent
import android.net.Uri
import com.ixdezo.tv.ui.splashscreen.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Deep links: a VIEW intent with a deep-link URI, which the manifest routes to SplashActivity, goes through
 * SplashActivityViewModel.checkForDeeplink; a URI the app does not know starts to the home as a plain start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class DeepLinkJobTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun unknownLinkStartsToTheHome() {
        // Android resolves the app's VIEW intent to the splash, which starts to the home.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("com.kyivstar.tv.tvapp://nowhere42"))
        assertEquals(SplashActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)?.activityInfo?.name)
        val main = run.startHome(view)
        assertTrue(run.texts(main.window.decorView).contains("New movies"))
        run.shot(main, "DeepLinkJobTest-unknown")
    }
}
