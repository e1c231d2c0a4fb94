/*
 * Carries the inputs of one row-focus sequence: the scroll task and its posted follow-up share
 * this instance, and the follow-up calls presenterProvider, onFocus and onFallback.
 */
package app.row;

import homegrid.callbacks.HomeGridProvider;

/**
 * Providers and callbacks shared by the RowFocusTask steps; pending marks a focus sequence still
 * under way.
 */
public final class FocusState {

    /**
     * Its value is cast to GridWidgetContract so its focus frames can be hidden before onFocus
     * runs.
     */
    public final HomeGridProvider presenterProvider;

    public final kotlin.jvm.functions.Function2 onFocus;

    public final kotlin.jvm.functions.Function0 onFallback;

    /**
     * Invoked twice by the scroll step (to scroll, then to post) and again by the focus step; a
     * null result skips that action.
     */
    public final HomeGridProvider recyclerProvider;

    public final HomeGridProvider viewProvider;

    public final HomeGridProvider onComplete;

    public boolean pending;

    public FocusState(
            HomeGridProvider recyclerProvider,
            HomeGridProvider presenterProvider,
            HomeGridProvider viewProvider,
            kotlin.jvm.functions.Function2 onFocus,
            kotlin.jvm.functions.Function0 onFallback,
            HomeGridProvider onComplete
    ) {
        this.recyclerProvider = recyclerProvider;
        this.presenterProvider = presenterProvider;
        this.viewProvider = viewProvider;
        this.onFocus = onFocus;
        this.onFallback = onFallback;
        this.onComplete = onComplete;
    }
}
