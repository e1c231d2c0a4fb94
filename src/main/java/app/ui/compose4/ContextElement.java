/*
 * Coroutine context element that carries no data and is identified only by the shared KEY. Lookup,
 * removal and combination use the standard Element defaults, so adding it to a context replaces
 * any element already held under KEY.
 */
package app.ui.compose4;

import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.CoroutineContext.Element;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class ContextElement implements Element {
    public static final ComposerEmpty KEY = new ComposerEmpty(6);

    @Override // coroutine.CoroutineElement
    public final Object fold(Object obj, Function2 action2) {
        // Folding a single element calls the operation once, with the incoming accumulator and
        // this element.
        return action2.invoke(obj, this);
    }

    @Override // coroutine.CoroutineElement
    public final Element get(Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override // coroutine.CoroutineElement
    public final Key getKey() {
        return KEY;
    }

    @Override // coroutine.CoroutineElement
    public final CoroutineContext minusKey(Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override // coroutine.CoroutineElement
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
