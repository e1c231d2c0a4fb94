package com.ixdezo.tv

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.widget.adapter.WidgetPreviewAdapter
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsGridFragment
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J4: from the home, a click on the card of the movie m-1 opens its details screen, which shows the movie's name and
 * plot from the stand-in's detailed asset.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class AssetDetailsTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /** The shown card (an item view of a row's list) whose preview has the asset id [id]. */
    private fun card(view: View, id: String): View? {
        if (!view.isShown) return null
        if (view is RecyclerView) {
            val items = (view.adapter as? WidgetPreviewAdapter)?.currentList.orEmpty()
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val position = view.getChildAdapterPosition(child)
                if (position >= 0 && items.isNotEmpty() && (items[position % items.size] as? WidgetPreviewWithId)?.id == id) return child
            }
        }
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { card(group.getChildAt(it), id) } }
    }

    @Test
    fun cardOpensTheMoviesDetails() {
        val main = run.startHome()
        val decor = main.window.decorView
        run.runUntil(20) { card(decor, "m-1") != null }
        val card = card(decor, "m-1")
        assertNotNull("the card of m-1 on the home", card)
        card!!.performClick()
        // The app's navigation opens the details screen of m-1, which loads the asset from the stand-in.
        assertTrue("details of m-1 loaded", run.runUntil(30) {
            run.fragment<AssetDetailsGridFragment>(main)?.viewModel?.detailsStateFlow?.value?.selsaLixWrapper?.selsaLix?.name == "First Light"
        })
        val details = run.fragment<AssetDetailsGridFragment>(main)!!
        assertEquals("m-1", details.viewModel.assetId)
        assertEquals("A short film about a sunrise.", details.viewModel.detailsStateFlow.value.selsaLixWrapper.selsaLix.plot)
        run.runUntil(5) { false }
        println("DETAILS TEXTS " + run.texts(main.window.decorView))
        run.shot(main, "AssetDetailsTest")
    }
}
