// Kind-numbered instances the code builds as coroutine context keys (compared by identity).
package app.ui.compose4;

import kotlin.coroutines.CoroutineContext;

public final class ComposerEmpty implements CoroutineContext.Key<CoroutineContext.Element> {

    /** Key of the elements that ask ContinuationContext for theirs; compared by identity. */
    public static final ComposerEmpty CONTEXT_KEY = new ComposerEmpty(0);

    public final int kind;

    public ComposerEmpty(int kind) {
        this.kind = kind;
    }
}
