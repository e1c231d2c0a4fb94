package app.content.flow;



import io.reactivex.Single;

import app.callbacks.SwitchFunction;
import app.image2.SideMenuFactory;
import app.subscription4.ContentAreaClickHandler;
import app.util.SharedHelpers;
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
