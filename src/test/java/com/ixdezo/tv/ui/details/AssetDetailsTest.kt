package com.ixdezo.tv.ui.details

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.ApplicationComponent
import app.subscription.payment.PaymentFlowDialogFragment
import app.widget.adapter.WidgetPreviewAdapter
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsGridFragment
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
 * play button offers to buy it.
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

}
