/*
 * ContentProvider that ignores the scope and returns a value computed by the given function on the
 * first request and reused afterwards.
 */
package app.ui.compose4;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class LazyValueSource implements ContentProvider {
    public final Lazy value;

    public LazyValueSource(Function0 action) {
        this.value = kotlin.LazyKt.lazy(action);
    }

    @Override // app.ui.compose4.ContentProvider
    public final Object provideContent(ContentScope scope) {
        return this.value.getValue();
    }
}
