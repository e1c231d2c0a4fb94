/*
 * Exposes one untyped target as an RxJava mapping function and as a menu-opening callback; apply
 * casts and calls the target according to the type code, and openMenu needs the target to be a
 * fragment whose binding is non-null.
 */
package app.backfill

import androidx.appcompat.widget.AppCompatButton
import com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.AutoPlayNextMovieFragment
import io.reactivex.functions.Function as MapFunction
import app.dispatch4.SwitchLambda2
import contracts.OpenMenuContract

// One adapter for several callbacks; type selects which wrapped target is invoked.
class MultiAdapter(val target: Any, val type: Int) :
    MapFunction<Any?, Any>,
    OpenMenuContract {

    override fun apply(o1: Any): Any = when (type) {
        0 -> {
            (target as (Any?) -> Any?).invoke(o1)
            // Type 0 discards the lambda's result and always returns true.
            true
        }
        5 -> (target as SwitchLambda2).invoke(o1) as io.reactivex.SingleSource<*>
        else -> throw IllegalArgumentException("MultiAdapter type " + type)
    }


    override fun openMenu() {
        val vBinding = (target as AutoPlayNextMovieFragment).binding!!
        (vBinding.button as AppCompatButton).requestFocus()
    }
}
