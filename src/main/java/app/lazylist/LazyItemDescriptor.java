/*
 * Holds one lazy-list interval's key function, content-type function and item content lambda. The
 * key and type functions are returned through the interval interface, while callers read the
 * content field directly.
 */
package app.lazylist;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

public final class LazyItemDescriptor implements LazyLayoutIntervalContent.Interval {
    public final Function1 key;
    public final Function1 type;
    public final androidx.compose.runtime.internal.a_2 content;

    public LazyItemDescriptor(Function1 key, Function1 type, androidx.compose.runtime.internal.a_2 content) {
        this.key = key;
        this.type = type;
        this.content = content;
    }

    @Override
    public final Function1 getKey() {
        return this.key;
    }

    @Override
    public final Function1 getType() {
        return this.type;
    }
}
