package app.lazylist;

import kotlin.jvm.functions.Function1;
import app.intervals.IntervalList;

public final class LazyListState extends androidx.compose.foundation.lazy.layout.b_2 {
    /**
     * Filled by the content builder during construction.
     */
    public final IntervalList intervals = new IntervalList(6);

    public LazyListState(Function1 content) {
        // Runs the DSL on this instance, so the intervals must already be initialized before this
        // call.
        content.invoke(this);
    }

    @Override
    public final IntervalList b() {
        return this.intervals;
    }
}
