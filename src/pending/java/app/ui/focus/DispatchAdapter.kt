package app.ui.focus

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import android.view.FocusFinder
 import android.view.KeyEvent
 import android.view.View
 import android.view.ViewGroup

 import androidx.leanback.widget.BrowseFrameLayout
 import androidx.leanback.widget.p_2

 import com.ixdezo.android.domain.model.asset.live.LiveChannel
 import com.ixdezo.android.domain.model.live.epg.Program
 import com.brimetec.data.repository.SubscriptionContentAreaRepositoryImpl
 import home.HomeNavigationOwner
 import app.adapters.AssetInfoAdapter as KeyEventHost
 import app.ui.keys2.KeyEventListener
 import live.cache.LiveChannelCache
 import routing.HomeRouting
 import scaling.ScaleHolder
 import app.channel.events.ChannelCurrentProgramRequestEnd
 import io.reactivex.functions.BiFunction as c_2
 import io.reactivex.functions.Function as g_2
*/
// Piece: the scale helper, which no line of the tree calls; it waits in src/pending/java.
/*
    fun scale(value: Float): Float {
        return (target as ScaleHolder).scaleProvider.currentScale() * value
    }
*/
// Piece: the content-area mapper and pass-through functions (kinds 0, 3, 4, 5, 7), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> SubscriptionContentAreaRepositoryImpl.mapContentArea(target as ContentAreaFunction, value)
            3 -> (target as (Any) -> Any).invoke(value)
            4 -> (target as (Any) -> Any).invoke(value)
            5 -> (target as (Any) -> Any).invoke(value)
            7 -> (target as (Any) -> Any).invoke(value)
*/
// Piece: the pass-through functions (kinds 14-28), constructed by no line of the tree; waits in src/pending/java.
/*
            14 -> (target as (Any) -> Any).invoke(value)
            15 -> (target as (Any) -> Any).invoke(value)
            16 -> (target as (Any) -> Any).invoke(value)
            18 -> (target as (Any) -> Any).invoke(value)
            19 -> (target as (Any) -> Any).invoke(value)
            21 -> (target as (Any) -> Any).invoke(value)
            // Kind 22 returns true instead of the function's result.
            22 -> {
                // The result is ignored; the caller only needs a confirmation.
                (target as (Any) -> Any).invoke(value)
                true
            }
            23 -> (target as (Any) -> Any).invoke(value)
            25 -> (target as (Any) -> Any).invoke(value)
            26 -> (target as (Any) -> Any).invoke(value)
            27 -> (target as (Any) -> Any).invoke(value)
            28 -> (target as (Any) -> Any).invoke(value)
*/
// Piece: the home focus-left routing (kind 17), constructed by no line of the tree; waits in src/pending/java.
/*
            17 -> {
                val owner = target as HomeNavigationOwner
                if (direction == View.FOCUS_LEFT) {
                    val contract = owner.navigator
                    HomeRouting.onFocusLeft(contract)
                    view
                } else {
                    null
                }
            }
*/
// Piece: the two-argument function (kind 6), constructed by no line of the tree; waits in src/pending/java.
/*
            6 -> (target as (Any, Any) -> Any).invoke(first, second)
*/
