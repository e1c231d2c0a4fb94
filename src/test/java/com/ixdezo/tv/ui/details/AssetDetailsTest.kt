package com.ixdezo.tv.ui.details

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.payment.ui.ServerErrorDialog
import app.playback.state.PlayTrailerState
import app.subscription.payment.PaymentFlowDialogFragment
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.base.fragment.callback_fragment.SubscriptionCallbackFragment
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsGridFragment
import com.ixdezo.tv.ui.details.assetDetails.more_info.AssetMoreInfoFragment
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.ixdezo.tv.ui.profile.PurchaseSteps
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.core.subscription.details.SubscriptionDetailsFragment
import com.selletix.presentation.tv.packages.core.subscription.payment.PurchaseFlowFragment
import com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListFragment
import com.selletix.presentation.tv.payment.core.methods.PaymentMethodsFragment
import com.ixdezo.android.domain.model.asset.AssetId
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerPlayState
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Asset details, by the remote: OK on the home's focused card opens the asset's details (AssetDetailsGridFragment) with the
 * stand-in's name, plot and genre and the free movie's play button focused; DPAD down to its related movies and OK on
 * m-2's card opens m-2's details, whose watch-list button (DPAD right, OK) puts m-2 on the signed-in account's watch list
 * (`api/v1/lists/watchlist`); the unpaid m-3 (down among m-2's related movies, OK) offers to buy it and OK opens the
 * payment dialog, whose first page shows m-3's package with its price and its connect button focused; OK on it shows the
 * package's ways to pay with the account's saved card; a guest's Buy opens the same offers. An id the stand-in does not know (the home navigator's call a card's click makes) opens the server
 * error screen; m-1's "more info" button (DPAD right twice, OK) opens its full
 * description; the remote's play key opens the trailer playing on m-1's details full screen; Back on m-1's details
 * returns to the Movies grid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class AssetDetailsTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    private fun details(main: android.app.Activity, name: String) = DetailsSteps.details(run, main, name)

    @Test
    fun movieDetailsAndWatchList() {
        val main = run.startHome()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // The account signs in, so the watch list is its own.
        LoginSteps.logIn(run, main, "test", "secret")
        // DPAD right focuses the Movies grid's card of m-1, OK opens its details: name, plot and genre from the stand-in,
        // the play button focused.
        val first = DetailsSteps.openCard(run, main, "m-1", "First Light")
        val texts = run.texts(first.requireView())
        assertTrue(texts.toString(), texts.contains("A short film about a sunrise."))
        assertTrue(texts.toString(), texts.any { it.contains("Drama") })
        // The free movie's play button offers to watch it (the play button state of a free asset).
        assertEquals(main.getString(R.string.button_label_watch_movie), (run.focused() as TextView).text.toString())
        // DPAD down to m-1's related movies, OK on m-2's card: m-2's details.
        val second = DetailsSteps.openRelated(run, main, first, "m-2", "River Run")
        // DPAD right from the play button to the watch-list button, whose tip shows; OK puts m-2 on the account's list.
        DetailsSteps.toButton(run, R.id.btnFavorite, 1)
        assertTrue(run.texts(second.requireView()).contains(main.getString(R.string.asset_details_add_to_favorite_tips)))
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("m-2 on the watch list", run.runUntil(20) { "m-2" in run.server.watchlist("test") })
        // The unpaid m-3 (its product not paid), down among m-2's related movies: the play button offers to buy it.
        val paid = DetailsSteps.openRelated(run, main, second, "m-3", "Gold Coast")
        assertEquals(main.getString(R.string.button_label_asset_details_est), (run.focused() as TextView).text.toString())
        run.shot(main, "AssetDetailsTest")
        // OK on "Buy" opens the payment dialog, whose purchase flow reads m-3's asset data.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val flow = { paid.childFragmentManager.fragments.filterIsInstance<PaymentFlowDialogFragment>().firstOrNull() }
        assertTrue("payment dialog", run.runUntil(30) {
            flow()?.dialog?.isShowing == true && flow()!!.childFragmentManager.fragments.filterIsInstance<PurchaseFlowFragment>().firstOrNull()?.view != null
        })
        // The flow's first page, in the dialog's window: m-3's offers, its package Premium with its price and its
        // connect button, focused.
        PurchaseSteps.expect(run, "m-3's offers") { run.fragment<ProductListFragment>(main)?.view != null && "Premium" in PurchaseSteps.texts(run) }
        val offers = PurchaseSteps.texts(run)
        assertTrue(offers.toString(), offers.contains(main.getString(R.string.payment_products_asset_title, "Gold Coast")))
        // Its price in the catalogue's currency for its period (pr-premium: 99 UAH a month).
        val month = main.getString(R.string.months_short)
        val uah = main.getString(R.string.payment_currency_uah)
        assertTrue(offers.toString(), offers.contains("99 $uah/$month"))
        // The dialog's window opens in touch mode here (on a TV it is not), where no button takes focus: the first arrow
        // key leaves it and focuses the connect button.
        PurchaseSteps.pressUntil(run, KeyEvent.KEYCODE_DPAD_RIGHT, "connect focused", 2) { PurchaseSteps.focusedTexts(run) == listOf("Connect") }
        shotOf(run.top(), "AssetDetailsTest-buy")
        // OK: the package's ways to pay, as on the packages route, with the account's saved card.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        PurchaseSteps.expect(run, "payment methods") {
            run.fragment<PaymentMethodsFragment>(main)?.view != null && PurchaseSteps.texts(run).any { "1111" in it } && PurchaseSteps.focusedNode(run) != null
        }
        // The package, period and price above; the saved card by its masked number and type, the payment system's
        // web method by the payment on the phone it opens.
        val methods = PurchaseSteps.texts(run)
        assertTrue(methods.toString(), methods.contains("Premium  \u2022  $month  \u2022  99 $uah"))
        assertTrue(methods.toString(), methods.containsAll(listOf("4111 **** **** 1111", main.getString(R.string.payment_card_type_visa), main.getString(R.string.payment_qr_title))))
    }

    /**
     * As a guest, Buy on m-3 (the Movies grid's second row) opens the same offers, with no sign-in asked at this step;
     * DPAD down to the offer's Details and OK open Premium's details.
     */
    @Test
    fun guestBuyShowsTheOffers() {
        val main = run.startHome()
        DetailsSteps.openCard(run, main, "m-3", "Gold Coast", rowsDown = 1)
        assertEquals(main.getString(R.string.button_label_asset_details_est), (run.focused() as TextView).text.toString())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        PurchaseSteps.expect(run, "m-3's offers") { run.fragment<ProductListFragment>(main)?.view != null && "Premium" in PurchaseSteps.texts(run) }
        PurchaseSteps.pressUntil(run, KeyEvent.KEYCODE_DPAD_RIGHT, "connect focused", 2) { PurchaseSteps.focusedTexts(run) == listOf("Connect") }
        shotOf(run.top(), "AssetDetailsTest-guest")
        val details = main.getString(R.string.subscription_list_package_details_button)
        PurchaseSteps.pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, details, 3) { PurchaseSteps.focusedTexts(run) == listOf(details) }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        PurchaseSteps.expect(run, "Premium's details") {
            run.fragment<SubscriptionDetailsFragment>(main)?.view?.let { run.viewWithText(it, "Connect") } != null
        }
        shotOf(run.top(), "AssetDetailsTest-offer-details")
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
        shotOf(error()!!, "AssetDetailsTest-error")
    }

    /**
     * The call the details make for a callback request (the home navigator's), with the side menu closed by the remote: the
     * callback screen shows its texts; its number field, focused, shows a typed digit and, after DEL, no longer shows it.
     */
    @Test
    fun subscriptionCallbackShowsItsScreen() {
        val main = run.startHome()
        val grid = run.fragment<HomeGridFragment>(main)!!
        assertTrue("card of m-1", run.runUntil(30) { run.card(grid.requireView(), "m-1") != null })
        DetailsSteps.leaveMenu(run, main)
        grid.fragmentComponent.homeContentNavigation.showSubscriptionCallback(SubscriptionCallbackType.Default)
        val screen = { run.fragment<SubscriptionCallbackFragment>(main)?.view }
        val subtitle = main.getString(R.string.subscription_callback_screen_subtitle)
        assertTrue("callback screen", run.runUntil(60) { screen()?.let { subtitle in composeTexts(it) } == true })
        assertTrue("number field focused", run.runUntil(10) { LoginSteps.fieldFocused(screen()!!) })
        run.type("5")
        assertEquals("5", LoginSteps.focusedText(screen()!!))
        run.press(KeyEvent.KEYCODE_DEL)
        assertEquals("", LoginSteps.focusedText(screen()!!))
    }

    /** A dialog's window [view] to `<shots>/<name>.png`. */
    private fun shotOf(view: View, name: String) = System.getProperty("shots")?.let { dir ->
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** m-1's details: a movie shows no season or episode; its "more info" button opens its full description. */
    @Test
    fun moreInfoShowsThePlot() {
        val main = run.startHome()
        LoginSteps.logIn(run, main, "test", "secret")
        val first = DetailsSteps.openCard(run, main, "m-1", "First Light")
        val texts = run.texts(first.requireView())
        assertTrue(texts.toString(), texts.none { it.contains(main.getString(R.string.details_season, "-1")) })
        run.shot(main, "AssetDetailsTest-m1")
        // DPAD right twice from the play button to "more info", OK.
        DetailsSteps.toButton(run, R.id.btnAssetInfo, 2)
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val moreInfo = { run.fragment<AssetMoreInfoFragment>(main)?.view }
        // Its plot (a text view in the Compose screen, as the plot is HTML) under the asset's name.
        assertTrue("more info", run.runUntil(60) { moreInfo()?.let { run.texts(it).contains("A short film about a sunrise.") } == true })
        // Its name and its age rating (the stand-in's parentalRating "0").
        assertTrue(composeTexts(moreInfo()!!).toString(), composeTexts(moreInfo()!!).containsAll(listOf("First Light", "0+")))
        run.shot(main, "AssetDetailsTest-moreinfo")
    }

    /** A trailer playing on m-1's details: the remote's play key opens it full screen, where it plays on, not started over. */
    @Test
    fun playKeyExpandsThePlayingTrailer() {
        val main = run.startHome()
        val first = DetailsSteps.openCard(run, main, "m-1", "First Light")
        val trailer = first.viewModel.gridAssetTrailerManager
        val playing = PlayTrailerState("http://127.0.0.1:8089/stream/m-1/index.m3u8", TrailerPlayState.PLAY)
        trailer.setPlayState(playing)
        shadowOf(Looper.getMainLooper()).idle()
        // The home's trailer view takes the focus here as its player starts; it goes back to the play button.
        first.requireView().findViewById<View>(R.id.btnPlay).requestFocus()
        assertEquals(R.id.btnPlay, run.focused()?.id)
        run.press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertTrue("full screen", first.viewModel.isTrailerFullscreen())
        assertTrue("started over: ${trailer.readOnlyPlayState.value}", !run.runUntil(5) { trailer.readOnlyPlayState.value != playing })
        assertTrue("still full screen", first.viewModel.isTrailerFullscreen())
    }

    /** Back on m-1's details (the remote's key) shows the Movies grid with m-1's card again. */
    @Test
    fun backReturnsToTheGrid() {
        val main = run.startHome()
        LoginSteps.logIn(run, main, "test", "secret")
        DetailsSteps.openCard(run, main, "m-1", "First Light")
        run.press(KeyEvent.KEYCODE_BACK)
        val card = { run.fragment<HomeGridFragment>(main)?.view?.let { run.card(it, "m-1") } }
        assertTrue("the grid again", run.runUntil(60) { details(main, "First Light") == null && card() != null })
        assertTrue("the app stays open", !main.isFinishing)
        run.shot(main, "AssetDetailsTest-back")
    }
}
