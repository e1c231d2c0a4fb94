package app.content.flow

// Piece: import only ProgramRequestAction uses, constructed by no line of the tree; waits in src/pending/java.
/*
 import io.reactivex.disposables.Disposable
*/
// Piece: ProgramRequestAction (the subscribe hook notifying the program source), constructed by no line of the tree; waits in src/pending/java.
/*
/**
 * Notifies the program source when a programs request is subscribed.
 */
internal class ProgramRequestAction(
    private val loader: LiveProgramsUseCase,
    private val channelId: String,
    private val period: String,
    private val defaultText: String,
) : (Disposable) -> Unit {

    override fun invoke(
        disposable: Disposable
    ) {
        // The disposable is ignored; this fires once per subscription, so each resubscribe
        // notifies the source again.
        loader.programSource.onProgramsRequested(channelId, period, defaultText)
    }
}
*/
