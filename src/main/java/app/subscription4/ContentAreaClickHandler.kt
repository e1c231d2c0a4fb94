/*
 * Adapts one delegate to two callback shapes. As an Rx Function, apply casts the delegate to the
 * type that caseIndex implies and returns its result cast to the expected type. As a fragment
 * result listener, it treats the delegate as MainActivity and sends the dismiss event to its view
 * model. The index is fixed at construction, so each caller must pair a delegate with the index
 * that matches its type.
 */
package app.subscription4

import android.os.Bundle

import app.content.flow.ContentAreaUpdateFunction
import app.content.flow.ProgramListAction
import app.preview.PreviewFunction
import mainstate.DismissUpdate as MainStateEvent

import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.main.MainActivityViewModel
import com.ixdezo.tv.usecase.AuthEventHandler

import io.reactivex.internal.operators.completable.CompletableEmpty as CompletableDone


import androidx.fragment.app.FragmentResultListener as ResultListener



import io.reactivex.SingleSource as AsyncSingleSource

import io.reactivex.functions.Function as Mapper



class ContentAreaClickHandler(
    val delegate: Any,
    val caseIndex: Int
) : Mapper<Any, Any>, ResultListener {

    /**
     * Any other index throws IllegalArgumentException. A delegate or result of the wrong type
     * throws ClassCastException. Cases 2 and 3 run the same code, as do 18 and 19.
     */
    override fun apply(value: Any): Any = when (caseIndex) {
        1 -> (delegate as AuthEventHandler).invoke(value) as AsyncSingleSource<*>
        2 -> (delegate as PreviewFunction).invoke(value) as List<*>
        3 -> (delegate as PreviewFunction).invoke(value) as List<*>
        8 -> (delegate as (Any?) -> Any?).invoke(value) as AsyncSingleSource<*>
        // The update's return value is dropped, and the already completed Completable singleton is
        // returned instead.
        14 -> {
            (delegate as ContentAreaUpdateFunction).invoke(value)
            CompletableDone.INSTANCE
        }
        15 -> (delegate as (Any?) -> Any?).invoke(value) as AsyncSingleSource<*>
        18 -> (delegate as ContentAreaUpdateFunction).invoke(value) as List<*>
        19 -> (delegate as ContentAreaUpdateFunction).invoke(value) as List<*>
        20 -> (delegate as ContentAreaUpdateFunction).invoke(value) as AsyncSingleSource<*>
        // The other cases wait with their piece.
        else -> throw IllegalArgumentException("caseIndex $caseIndex")
    }

    /**
     * Ignores requestKey and result, so every result delivered here sends the same event. A
     * delegate that is not a MainActivity throws.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val activity = delegate as MainActivity
        activity.mainViewModel.sendEvent(MainStateEvent)
    }
}
