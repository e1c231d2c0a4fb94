package app.playback

// Piece: imports only the fenced event load uses; waits in src/pending/java.
/*
 import eventsource.EventLoader
 import eventsource.EventMapper
*/
// Piece: imports only the fenced event load uses; waits in src/pending/java.
/*
 import sources.CallableSource
*/
// Piece: the event load and its mapping built from RxJava's internal operator classes, copied from the library's code; the public calls below do the same; waits in src/pending/java.
/*
            val oneOrderFlow = EventLoader(0, assetRepositoryImpl, eventId)
            val composeOneOrder = CallableSource(oneOrderFlow, 1)
            val eventMapper = EventMapper(assetRepositoryImpl, eventId, 6)
            val transform = MultiCallbackAdapter(eventMapper, 9)
            val playbackDetails: SingleResult<*> = io.reactivex.internal.operators.single.c_2(composeOneOrder, transform, 0)
*/
// Piece: the event load and its mapping built from RxJava's internal operator classes, copied from the library's code; the public calls below do the same; waits in src/pending/java.
/*
            io.reactivex.internal.operators.single.c_2(subscribeOn, onErrorResumeNext, 0)
*/
