package com.ixdezo.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.updater.api.model.AppUpdaterUi
import java.io.File
import org.junit.Assert.assertEquals
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdezo.tv.ui.main.MainActivityViewModel
import com.selletix.presentation.tv.updater.ui.AppUpdaterFragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import updater.UpdateHidden

/**
 * App update: MainActivity sends CheckAppUpdate at the start; when the updater config that Remote Config hands out names a
 * recommended version newer than the app's (1.0, its manifest's), the updater dialog MainActivityViewModel asks for
 * shows; with the app's own version the check ends hidden and nothing shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class AppUpdateJobTest {
    private val run = AppRun()
    /**
     * This is the default singleton, the same instance the app reads its config from.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    @After
    fun tearDown() {
        // The key is served null before the run stops, so no updater config carries over to a
        // later test.
        remoteConfig.serve(KEY, null)
        run.stop()
    }

    /**
     * min_supported and min_recommended take the same version. The update URL uses the port of the
     * server that is already running, so it matches the URL checked in
     * newerVersionShowsTheUpdater.
     */
    private fun serveVersion(version: String) = remoteConfig.serve(
        KEY,
        """{"nonMarket":{"min_supported":"$version","min_recommended":"$version","update_url":"http://127.0.0.1:${run.server.port()}/apk/app.apk"}}""",
    )

    @Test
    fun newerVersionShowsTheUpdater() {
        serveVersion("2.0")
        val main = run.startHome()
        // The dialog is added only after the start's check finishes, so the test waits up to 30
        // seconds for it to be resumed.
        assertTrue(run.runUntil(30) { main.supportFragmentManager.findFragmentByTag(AppUpdaterFragment.TAG)?.isResumed == true })
        val dialog = main.supportFragmentManager.findFragmentByTag(AppUpdaterFragment.TAG) as AppUpdaterFragment
        // The recommended (not forced) update, with the link Remote Config names.
        val model = BundleCompat.getParcelable(dialog.requireArguments(), "arg_update_model", AppUpdaterUi.RequiredUpdateUi::class.java)
        assertEquals(R.string.update_recommended_title, model?.titleResId)
        assertEquals(false, model?.isForce)
        // The link must match serveVersion's string exactly, port included.
        assertEquals("http://127.0.0.1:${run.server.port()}/apk/app.apk", model?.action?.url)
        // The test waits for the dialog's window to be laid out, because a width of 0 would be
        // coerced to 1 and give a 1-pixel shot.
        run.runUntil(10) { (dialog.dialog?.window?.decorView?.width ?: 0) > 0 }
        shotOf(dialog.dialog?.window?.decorView, "AppUpdateJobTest")
    }

    @Test
    fun sameVersionShowsNothing() {
        serveVersion("1.0")
        val main = run.startHome()
        val viewModel = ViewModelProvider(main)[MainActivityViewModel::class.java]
        // The test polls the state, not the missing fragment, because the fragment is also missing
        // before the check has run.
        assertTrue(run.runUntil(30) { viewModel.uiState.value.appUpdateState == UpdateHidden })
        assertNull(main.supportFragmentManager.findFragmentByTag(AppUpdaterFragment.TAG))
        assertNotNull(main.window.decorView)
    }

    /** Writes the dialog's window to `<shots>/<name>.png` when -Dshots=DIR is given. */
    private fun shotOf(view: View?, name: String) {
        // Without -Dshots nothing is written. Unlike AppRun.shot, the file always goes to
        // DIR/name.png.
        val dir = System.getProperty("shots") ?: return
        view ?: return
        // A width or height of 0 is raised to 1, since Bitmap.createBitmap rejects a zero size.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(dir).mkdirs()
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private companion object {
        /**
         * The Remote Config key that holds the updater config, served by serveVersion and cleared
         * in tearDown.
         */
        const val KEY = "feature_app_updater_config"
    }
}
