package app.content.flow;

// Piece: import only the fenced decompiled operator chain uses; waits in src/pending/java.
/*
import flowables.FlowableConversion;
*/

// Piece: import only the fenced decompiled operator chain uses; waits in src/pending/java.
/*
import io.reactivex.internal.operators.flowable.l_2;
*/

import io.reactivex.Single;

import app.callbacks.SwitchFunction;
import app.image2.SideMenuFactory;
import app.subscription4.ContentAreaClickHandler;
import app.util.SharedHelpers;
// Piece: import only the fenced decompiled operator chain uses; waits in src/pending/java.
/*
import gj0.g_2;
*/
import contentarea.ContentAreaRepository;

public final class ContentAreaFlowFactory {
    public final ContentAreaRepository repository;
    public final ContentAreaSource store;
    public final SideMenuFactory sideMenuFactory;

    // Loads the content areas and passes them through three update stages.
    public final Single buildContentAreasFlow() {
        ContentAreaSource store = this.store;

        // The argument true is passed to the repository on every build of this flow.
        Single contentAreas = store.repository.getContentAreas(true);
        SwitchFunction switchFunction = new SwitchFunction(store, 13);
        ContentAreaClickHandler areasMapper = new ContentAreaClickHandler(switchFunction, 15);
        // Fails early with NullPointerException if the repository returned null.
        contentAreas.getClass();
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
        Single areasSingle = contentAreas.flatMap(areasMapper);
        // Turns the single into a buffered flow and back into a single before the update stages run.
        Single conversion = areasSingle.toFlowable().onBackpressureBuffer().singleOrError();
        // Stage indexes 0, 1 and 2 select which update each ContentAreaUpdateFunction applies.
        // They run strictly in that order, each on the output of the one before.
        Single firstStage = conversion.map(new ContentAreaClickHandler(new ContentAreaUpdateFunction(this, 0), 18));
        Single secondStage = firstStage.map(new ContentAreaClickHandler(new ContentAreaUpdateFunction(this, 1), 19));
        // The third stage's update returns a single, which is what this method returns.
        Single result = secondStage.flatMap(new ContentAreaClickHandler(new ContentAreaUpdateFunction(this, 2), 20));

        return result;
    }

    public ContentAreaFlowFactory(ContentAreaRepository contentAreaRepository, ContentAreaSource contentAreaSource, SideMenuFactory sideMenuFactory) {
        repository = contentAreaRepository;
        store = contentAreaSource;
        this.sideMenuFactory = sideMenuFactory;
    }
}
