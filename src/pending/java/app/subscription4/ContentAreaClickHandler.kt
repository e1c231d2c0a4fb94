package app.subscription4

import android.os.Bundle

import app.content.flow.ContentAreaUpdateFunction
// Piece: imports of the ContentAreaClickHandler cases that wait fenced below; waits in src/pending/java.
/*
 import app.content.flow.MappingFunction
*/
import app.content.flow.ProgramListAction
// Piece: imports of the ContentAreaClickHandler cases that wait fenced below; waits in src/pending/java.
/*
 import app.content.flow.ProgramUpdateAction
*/
import app.preview.PreviewFunction
import mainstate.DismissUpdate as MainStateEvent

// Piece: imports of the ContentAreaClickHandler cases that wait fenced below; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuRowPreview
 import com.ixdezo.android.domain.model.live.epg.Program
 import com.ixdezo.android.domain.model.play.PlayableInfo
*/
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.main.MainActivityViewModel
import com.ixdezo.tv.usecase.AuthEventHandler
// Piece: imports of the ContentAreaClickHandler cases that wait fenced below; waits in src/pending/java.
/*
 import com.brimetec.data.repository.SubscriptionContentAreaRepositoryImpl
*/

import io.reactivex.internal.operators.completable.CompletableEmpty as CompletableDone

// Piece: imports of the ContentAreaClickHandler cases that wait fenced below; waits in src/pending/java.
/*
 import contentareas.ContentAreaRequest
*/

import androidx.fragment.app.FragmentResultListener as ResultListener



import io.reactivex.SingleSource as AsyncSingleSource

import io.reactivex.functions.Function as Mapper



class ContentAreaClickHandler(
    val delegate: Any,
    val caseIndex: Int
) : Mapper<Any, Any>, ResultListener {

    /**
     * caseIndex must match the delegate type given at construction; a mismatch throws
     * ClassCastException when apply runs.
     */
    override fun apply(value: Any): Any = when (caseIndex) {
// Piece: ContentAreaClickHandler case 0, constructed by no line of the tree; waits in src/pending/java.
/*
        // Cases 0 and 4 run the same call; value must be a List.
        0 -> (delegate as OrdersFunction).invoke(value as List<*>) as AsyncSingleSource<*>
*/
        1 -> (delegate as AuthEventHandler).invoke(value) as AsyncSingleSource<*>
        2 -> (delegate as PreviewFunction).invoke(value) as List<*>
        3 -> (delegate as PreviewFunction).invoke(value) as List<*>
// Piece: ContentAreaClickHandler cases 4-7, constructed by no line of the tree; waits in src/pending/java.
/*
        4 -> (delegate as OrdersFunction).invoke(value as List<*>) as AsyncSingleSource<*>
        5 -> (delegate as (Any?) -> Any?).invoke(value) as HorizontalMenuRowPreview.HorizontalMenuAreasPreview
        6 -> (delegate as (Any?) -> Any?).invoke(value) as PlayableInfo
        7 -> (delegate as (Any?) -> Any?).invoke(value) as AsyncSingleSource<*>
*/
        8 -> (delegate as (Any?) -> Any?).invoke(value) as AsyncSingleSource<*>
// Piece: ContentAreaClickHandler cases 9-13, constructed by no line of the tree; waits in src/pending/java.
/*
        9 -> (delegate as (Any?) -> Any?).invoke(value) as AsyncSingleSource<*>
        10 -> (delegate as (Any?) -> Any?).invoke(value) as List<*>
        11 -> (delegate as (Any?) -> Any?).invoke(value) as AsyncSingleSource<*>
        12 -> (delegate as (Any?) -> Any?).invoke(value) as List<*>
        // Cases 13 and 14 drop the update result and always return a completed Completable.
        13 -> {
            (delegate as ContentAreaUpdateFunction).invoke(value)
            CompletableDone.INSTANCE
        }
*/
        14 -> {
            (delegate as ContentAreaUpdateFunction).invoke(value)
            CompletableDone.INSTANCE
        }
        15 -> (delegate as (Any?) -> Any?).invoke(value) as AsyncSingleSource<*>
// Piece: ContentAreaClickHandler cases 16, 17, constructed by no line of the tree; waits in src/pending/java.
/*
        16 -> (delegate as MappingFunction).invoke(value) as List<*>
        17 -> (delegate as ProgramUpdateAction).invoke(value as List<Program>) as AsyncSingleSource<*>
*/
        18 -> (delegate as ContentAreaUpdateFunction).invoke(value) as List<*>
        19 -> (delegate as ContentAreaUpdateFunction).invoke(value) as List<*>
        20 -> (delegate as ContentAreaUpdateFunction).invoke(value) as AsyncSingleSource<*>
// Piece: ContentAreaClickHandler cases 22-28 and else, constructed by no line of the tree; waits in src/pending/java.
/*
        // Indices 21 and 24 have no branch and go to the else branch, which casts the delegate to
        // ContentAreaRequest.
        22 -> (delegate as (Any?) -> Any?).invoke(value) as AsyncSingleSource<*>
        23 -> (delegate as (Any?) -> Any?).invoke(value) as List<*>
        25 -> (delegate as (Any?) -> Any?).invoke(value) as AsyncSingleSource<*>
        26 -> (delegate as (Any?) -> Any?).invoke(value) as AsyncSingleSource<*>
        27 -> SubscriptionContentAreaRepositoryImpl.mapWithRequest(delegate as ContentAreaRequest, value)
        28 -> SubscriptionContentAreaRepositoryImpl.mapWithFunction(delegate as MappingFunction, value)
        else -> SubscriptionContentAreaRepositoryImpl.resolveWithRequest(delegate as ContentAreaRequest, value)
*/
        // The other cases wait with their piece.
        else -> throw IllegalArgumentException("caseIndex $caseIndex")
    }

    /**
     * Only valid when delegate is a MainActivity; requestKey and result are ignored and a fixed
     * MainStateEvent is always sent.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val activity = delegate as MainActivity
        activity.mainViewModel.sendEvent(MainStateEvent)
    }
}
