package com.ixdezo.tv

import androidx.core.os.BundleCompat
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start: App, then the launcher SplashActivity, which opens MainActivity with the home screen,
 * against the stand-in server on the port the app's server settings name. With -Dstart.png=PATH it writes
 * the home screen to PATH.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class StartTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun splashOpensTheHomeScreen() {
        val main = run.startHome()
        val grid = run.fragment<HomeGridFragment>(main)
        // The cards' posters load from the stand-in; each card shows its title once its poster is there.
        run.runUntil(20) { run.texts(main.window.decorView).containsAll(listOf("First Light", "Gold Coast")) }
        run.shot(main, "start", System.getProperty("start.png") ?: System.getProperty("shots")?.let { "$it/start.png" })
        // The home opens on the catalogue's first area, Movies, with the rows of its content groups.
        assertEquals("MOVIES", grid?.requireArguments()?.let { BundleCompat.getParcelable(it, "contentArea", ContentArea::class.java) }?.areaId)
        val rows = grid?.viewModel?.gridState?.value?.rows.orEmpty().filterIsInstance<GridBaseRowPreview.ContentGroupRowPreview<*>>()
        assertEquals(listOf("cg-new", "cg-premium"), rows.map { it.rowId })
        // The grid draws them: each row under its group's name.
        assertEquals(listOf("New movies", "Premium"), run.texts(main.window.decorView).filter { it == "New movies" || it == "Premium" })
    }

    @Test
    fun aStoredEnvironmentThisVersionLacksStartsOnTheDefault() {
        // A server choice that another version stored names an environment this one has not: the start goes on with
        // the default server, as with no choice stored.
        RuntimeEnvironment.getApplication().getSharedPreferences("main", 0).edit()
            .putString("server_info", """{"environment":"STAGE","server":"http://127.0.0.1:8089/"}""").commit()
        LoginSteps.newProcess()
        val grid = run.fragment<HomeGridFragment>(run.startHome())
        val rows = grid?.viewModel?.gridState?.value?.rows.orEmpty().filterIsInstance<GridBaseRowPreview.ContentGroupRowPreview<*>>()
        assertEquals(listOf("cg-new", "cg-premium"), rows.map { it.rowId })
    }
}
