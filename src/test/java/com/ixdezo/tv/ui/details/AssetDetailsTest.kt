package com.ixdezo.tv.ui.details

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.payment.ui.ServerErrorDialog
import app.di.ApplicationComponent
import app.subscription.payment.PaymentFlowDialogFragment
import app.widget.adapter.WidgetPreviewAdapter
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsGridFragment
import com.ixdezo.tv.ui.details.assetDetails.more_info.AssetMoreInfoFragment
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.ixdezo.tv.ui.main.home.HomeFragment
import com.kyivstar.tv.nonmarket.R
import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import com.selletix.presentation.tv.packages.core.subscription.payment.PurchaseFlowFragment
import kotlinx.coroutines.runBlocking
import com.ixdezo.android.domain.model.asset.AssetId
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import java.io.File
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J4: a card's click on the home opens the asset's details (AssetDetailsGridFragment) with the stand-in's name, plot
 * and genre and the free movie's play button; the home navigator (the call a card's click makes) opens m-2's details,
 * whose watch-list button puts m-2 on the signed-in account's watch list (`api/v1/lists/watchlist`); the unpaid m-3's
 * play button offers to buy it. An id the stand-in does not know opens the server error screen; m-1's "more info"
 * button opens its full description; Back on m-1's details returns to the Movies grid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class AssetDetailsTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /** The details screen on top that shows [name]. */
    private fun details(main: android.app.Activity, name: String): AssetDetailsGridFragment? =
        run.fragments(main).filterIsInstance<AssetDetailsGridFragment>()
            .lastOrNull { it.view?.let { v -> run.texts(v).contains(name) } == true }

    @Test
    fun movieDetailsAndWatchList() {
        val main = run.startHome()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // The account signs in (the login screen's call), so the watch list is its own.
        val home = run.fragment<HomeFragment>(main)!!
        val component = (home.generatedComponent() as ApplicationComponent).appComponent
        assertTrue(runBlocking { component.createAuthRepository().loginByContract("test", "secret") } is NetworkResult.Success)
        // The Movies grid's card of m-1 opens its details: name, plot and genre from the stand-in.
        val grid = run.fragment<HomeGridFragment>(main)!!
        assertTrue("card of m-1", run.runUntil(20) { run.card(grid.requireView(), "m-1") != null })
        run.card(grid.requireView(), "m-1")!!.performClick()
        assertTrue("m-1's details", run.runUntil(30) { details(main, "First Light") != null })
        val first = details(main, "First Light")!!
        val texts = run.texts(first.requireView())
        assertTrue(texts.toString(), texts.contains("A short film about a sunrise."))
        assertTrue(texts.toString(), texts.any { it.contains("Drama") })
        // The free movie's play button offers to watch it (the play button state of a free asset).
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.button_label_watch_movie)))
        // A card's click opens details through the home navigator (AbstractHomeGridFragment.bindPreview): m-2's.
        first.navigator.showGridAssetDetail(GridAssetDetailNavigationData(
            id = AssetId("m-2"), type = "movie", contentGroupId = "cg-new",
            navigationTypeLocation = NavigationTypeLocation.CONTENT_GROUP))
        assertTrue("m-2's details", run.runUntil(30) { details(main, "River Run") != null })
        val second = details(main, "River Run")!!
        // Its watch-list button puts m-2 on the account's watch list.
        val button = second.requireView().findViewById<View>(R.id.btnFavorite)
        assertNotNull(button)
        button.performClick()
        assertTrue("m-2 on the watch list", run.runUntil(20) { "m-2" in run.server.watchlist("test") })
        // The unpaid m-3 (its product not paid): the play button offers to buy it instead of watching it.
        second.navigator.showGridAssetDetail(GridAssetDetailNavigationData(
            id = AssetId("m-3"), type = "movie", contentGroupId = "cg-premium",
            navigationTypeLocation = NavigationTypeLocation.CONTENT_GROUP))
        assertTrue("m-3's details", run.runUntil(30) { details(main, "Gold Coast") != null })
        val play = run.texts(details(main, "Gold Coast")!!.requireView().findViewById<View>(R.id.btnPlay))
        assertTrue(play.toString(), play.contains(main.getString(R.string.button_label_asset_details_est)))
        assertTrue(play.toString(), !play.contains(main.getString(R.string.button_label_watch_movie)))
        run.shot(main, "AssetDetailsTest")
        // "Buy" opens the payment dialog, whose purchase flow reads m-3's asset data.
        val paid = details(main, "Gold Coast")!!
        paid.requireView().findViewById<View>(R.id.btnPlay).performClick()
        val flow = { paid.childFragmentManager.fragments.filterIsInstance<PaymentFlowDialogFragment>().firstOrNull() }
        assertTrue("payment dialog", run.runUntil(30) {
            flow()?.dialog?.isShowing == true && flow()!!.childFragmentManager.fragments.filterIsInstance<PurchaseFlowFragment>().firstOrNull()?.view != null
        })
    }

    /** The texts the Compose screens under [view] show (their semantics' text). */
    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The call a card's click makes (the home navigator's), for an id the stand-in does not know: the error screen. */
    @Test
    fun unknownAssetShowsServerError() {
        val main = run.startHome()
        val grid = run.fragment<HomeGridFragment>(main)!!
        assertTrue("card of m-1", run.runUntil(30) { run.card(grid.requireView(), "m-1") != null })
        grid.fragmentComponent.homeContentNavigation.showGridAssetDetail(GridAssetDetailNavigationData(
            id = AssetId("m-404"), type = "movie", contentGroupId = "cg-new",
            navigationTypeLocation = NavigationTypeLocation.CONTENT_GROUP))
        val error = { run.fragment<ServerErrorDialog>(main)?.dialog?.takeIf { it.isShowing }?.window?.decorView }
        val title = main.getString(R.string.popup_server_error_title)
        assertTrue("server error screen", run.runUntil(60) { error()?.let { title in composeTexts(it) } == true })
        assertTrue(composeTexts(error()!!).contains(main.getString(R.string.popup_server_error_description)))
        // The dialog draws in its own window: its picture goes to shots/AssetDetailsTest-error.png.
        System.getProperty("shots")?.let { dir ->
            val view = error()!!
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(dir, "AssetDetailsTest-error.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** m-1's details: a movie shows no season or episode; its "more info" button opens its full description. */
    @Test
    fun moreInfoShowsThePlot() {
        val main = run.startHome()
        val grid = run.fragment<HomeGridFragment>(main)!!
        assertTrue("card of m-1", run.runUntil(30) { run.card(grid.requireView(), "m-1") != null })
        run.card(grid.requireView(), "m-1")!!.performClick()
        assertTrue("m-1's details", run.runUntil(60) { details(main, "First Light") != null })
        val first = details(main, "First Light")!!
        val texts = run.texts(first.requireView())
        assertTrue(texts.toString(), texts.none { it.contains(main.getString(R.string.details_season, "-1")) })
        run.shot(main, "AssetDetailsTest-m1")
        first.requireView().findViewById<View>(R.id.btnAssetInfo).performClick()
        val moreInfo = { run.fragment<AssetMoreInfoFragment>(main)?.view }
        // Its plot (a text view in the Compose screen, as the plot is HTML) under the asset's name.
        assertTrue("more info", run.runUntil(60) { moreInfo()?.let { run.texts(it).contains("A short film about a sunrise.") } == true })
        // Its name and its age rating (the stand-in's parentalRating "0").
        assertTrue(composeTexts(moreInfo()!!).toString(), composeTexts(moreInfo()!!).containsAll(listOf("First Light", "0+")))
        run.shot(main, "AssetDetailsTest-moreinfo")
    }

    /** Back on m-1's details (the remote's key, through the activity) shows the Movies grid with m-1's card again. */
    @Test
    fun backReturnsToTheGrid() {
        val main = run.startHome()
        val grid = run.fragment<HomeGridFragment>(main)!!
        assertTrue("card of m-1", run.runUntil(30) { run.card(grid.requireView(), "m-1") != null })
        run.card(grid.requireView(), "m-1")!!.performClick()
        assertTrue("m-1's details", run.runUntil(60) { details(main, "First Light") != null })
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        val card = { run.fragment<HomeGridFragment>(main)?.view?.let { run.card(it, "m-1") } }
        assertTrue("the grid again", run.runUntil(60) { details(main, "First Light") == null && card() != null })
        assertTrue("the app stays open", !main.isFinishing)
        run.shot(main, "AssetDetailsTest-back")
    }
}
