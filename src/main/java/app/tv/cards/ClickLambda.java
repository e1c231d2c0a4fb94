/*
 * Adapts a one-argument callback into a no-argument one: each invoke boxes the stored index, hands
 * it to onClick, ignores onClick's result and returns Unit.INSTANCE.
 */
package app.tv.cards;

import app.version.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickLambda implements Function0 {
    public final Function1 onClick;
    public final int index;

    public ClickLambda(final int index, final Function1 onClick) {
        this.onClick = onClick;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        final Integer value = this.index;
        this.onClick.invoke(value);
        return Unit.INSTANCE;
    }
}
