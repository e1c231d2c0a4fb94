package app.content.flow

import app.live.programs.LiveProgramsUseCase
import com.ixdezo.android.domain.model.live.epg.Program
import io.reactivex.Single
// Piece: import only ProgramRequestAction uses, constructed by no line of the tree; waits in src/pending/java.
/*
 import io.reactivex.disposables.Disposable
*/

internal class ProgramListAction(
    private val loader: LiveProgramsUseCase,
    private val channelId: String,
    private val period: String,
    private val defaultText: String,
) : (List<Program>) -> Single<List<Program>> {

    override fun invoke(
        localList: List<Program>
    ): Single<List<Program>> {
        // Only an empty local list triggers a remote request by period; any cached programs are
        // returned unchanged.
        if (localList.isEmpty()) {
            return loader
                .getProgramsByPeriod(channelId, period, defaultText)
        }

        return Single.just(localList)
    }
}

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
