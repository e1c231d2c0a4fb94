/*
 * Stateless singleton coroutine-context element registered under ScaleKeys.KEY whose scale is
 * always 0; lookup, removal and combination fall back to Kotlin's default Element implementations.
 */
package compose.ui;

import kotlin.coroutines.CoroutineContext;

import app.ui.compose4.ContextElement;
import kotlin.coroutines.CoroutineContext.Key;

import kotlin.jvm.functions.Function2;

import motion.ScaleElement;
import motion.ScaleKeys;

public final class EmptyCoroutineElement implements ScaleElement {
    /**
     * Shared instance; the class has no fields, so every instance behaves alike.
     */
    public static final EmptyCoroutineElement EMPTY = new EmptyCoroutineElement();

    @Override
    public final Object fold(Object obj, Function2 action2) {
        // As a single element, folding applies the action once, to the initial value and this.
        return action2.invoke(obj, this);
    }

    @Override
    public final ContextElement get(Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final Key getKey() {
        return ScaleKeys.KEY;
    }

    @Override
    public final float getScale() {
        return 0.0f;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
