/*
 * Builds a lazy layout's interval content by passing itself to a builder function and exposing the
 * interval list that builder fills.
 */
package app.lazylist;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;

public final class LazyListState extends androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent {
    public final MutableIntervalList intervals = new MutableIntervalList();

    public LazyListState(Function1 content) {
        // The field initializer runs before this call, so the builder already sees an empty list
        // it can add to.
        content.invoke(this);
    }

    @Override
    public final MutableIntervalList getIntervals() {
        return this.intervals;
    }
}
