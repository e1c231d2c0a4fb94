package app.content.flow;

// Piece: import only the fenced decompiled operator chain uses; waits in src/pending/java.
/*
import flowables.FlowableConversion;
*/
// Piece: import only the fenced decompiled operator chain uses; waits in src/pending/java.
/*
import io.reactivex.internal.operators.flowable.l_2;
*/
// Piece: import only the fenced decompiled operator chain uses; waits in src/pending/java.
/*
import gj0.g_2;
*/
// Piece: the decompiled copy of RxJava's operator chain (SingleFlatMap, Single.toFlowable, the buffered flow and its
// conversion back to a Single, SingleMap twice, SingleFlatMap); the public calls below stand beside it; waits in src/pending/java.
/*
        io.reactivex.internal.operators.single.c_2 areasSingle = new io.reactivex.internal.operators.single.c_2(contentAreas, areasMapper, 0);

        // Turns the single into a buffered flow before the update stages run.
        l_2 bufferedFlow = SharedHelpers.createBufferedFlow(areasSingle.o());

        FlowableConversion conversion = new FlowableConversion(bufferedFlow, 2);

        // Stage indexes 0, 1 and 2 select which update each ContentAreaUpdateFunction applies.
        // They run strictly in that order, each on the output of the one before.
        ContentAreaUpdateFunction firstUpdate = new ContentAreaUpdateFunction(this, 0);
        ContentAreaClickHandler firstMapper = new ContentAreaClickHandler(firstUpdate, 18);

        g_2 firstStage = new g_2(2, conversion, firstMapper);

        ContentAreaUpdateFunction secondUpdate = new ContentAreaUpdateFunction(this, 1);
        ContentAreaClickHandler secondMapper = new ContentAreaClickHandler(secondUpdate, 19);

        g_2 secondStage = new g_2(2, firstStage, secondMapper);

        ContentAreaUpdateFunction thirdUpdate = new ContentAreaUpdateFunction(this, 2);
        ContentAreaClickHandler thirdMapper = new ContentAreaClickHandler(thirdUpdate, 20);

        // The third stage wraps the second stage's output back into a single, which is what this
        // method returns.
        io.reactivex.internal.operators.single.c_2 result = new io.reactivex.internal.operators.single.c_2(secondStage, thirdMapper, 0);
*/
