package app.subscription4

// Piece: imports of the ContentAreaClickHandler cases that wait fenced below; waits in src/pending/java.
/*
 import app.content.flow.MappingFunction
*/
// Piece: imports of the ContentAreaClickHandler cases that wait fenced below; waits in src/pending/java.
/*
 import app.content.flow.ProgramUpdateAction
*/
// Piece: imports of the ContentAreaClickHandler cases that wait fenced below; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuRowPreview
 import com.ixdezo.android.domain.model.live.epg.Program
 import com.ixdezo.android.domain.model.play.PlayableInfo
*/
// Piece: imports of the ContentAreaClickHandler cases that wait fenced below; waits in src/pending/java.
/*
 import com.brimetec.data.repository.SubscriptionContentAreaRepositoryImpl
*/
// Piece: imports of the ContentAreaClickHandler cases that wait fenced below; waits in src/pending/java.
/*
 import contentareas.ContentAreaRequest
*/
// Piece: ContentAreaClickHandler case 0, constructed by no line of the tree; waits in src/pending/java.
/*
        // Cases 0 and 4 run the same call; value must be a List.
        0 -> (delegate as OrdersFunction).invoke(value as List<*>) as AsyncSingleSource<*>
*/
// Piece: ContentAreaClickHandler cases 4-7, constructed by no line of the tree; waits in src/pending/java.
/*
        4 -> (delegate as OrdersFunction).invoke(value as List<*>) as AsyncSingleSource<*>
        5 -> (delegate as (Any?) -> Any?).invoke(value) as HorizontalMenuRowPreview.HorizontalMenuAreasPreview
        6 -> (delegate as (Any?) -> Any?).invoke(value) as PlayableInfo
        7 -> (delegate as (Any?) -> Any?).invoke(value) as AsyncSingleSource<*>
*/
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
// Piece: ContentAreaClickHandler cases 16, 17, constructed by no line of the tree; waits in src/pending/java.
/*
        16 -> (delegate as MappingFunction).invoke(value) as List<*>
        17 -> (delegate as ProgramUpdateAction).invoke(value as List<Program>) as AsyncSingleSource<*>
*/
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
