package app.connection

// Piece: the imports only the fenced logging stages below use; waits in src/pending/java.
/*
 import app.backfill.BackfillDispatcher
*/
// Piece: the imports only the fenced logging stages below use; waits in src/pending/java.
/*
 import app.playback.ConsumerDispatcher
*/
// Piece: the imports only the fenced logging stages below use; waits in src/pending/java.
/*
 import flows.CallbackStage
 import flows.SourceStage
 import io.reactivex.internal.functions.Functions
*/
    // Piece: the state flow's type, the made-up CallbackStage (RxJava's doOn stages), declared nowhere; waits in src/pending/java.
/*
    internal val stateFlow: CallbackStage
*/
        // Piece: the state processor wrapped in copies of RxJava's doOn stages (CallbackStage, SourceStage, with logging consumers declared nowhere); the processor is handed out through RxJava's public Flowable instead; waits in src/pending/java.
/*
        // The state processor is wrapped in two callback stages; the outer one adds a handler
        // built with ContentAreaClickHandler(0).
        stateFlow = CallbackStage(
            CallbackStage(
                SourceStage(
                    stateSubject,
                    ConsumerDispatcher(10, BackfillDispatcher(19))
                ),
                ConsumerDispatcher(11, BackfillDispatcher(20)),
                Functions.EMPTY_ACTION
            ),
            Functions.emptyConsumer<Any?>(),
            ContentAreaClickHandler(0)
        )
*/
