/*
 * Rx Consumer that forwards each received value to one wrapped function, choosing the cast by
 * index: 1 and 2 as MultiFunction, 10 and 11 as SessionResetCallback.
 */
package app.splash;

import o90.MultiFunction;
import app.session.SessionResetCallback;

public final class SubscriberDispatcher implements io.reactivex.functions.Consumer {

    public final int index;

    public final kotlin.jvm.functions.Function1 function;

    public SubscriberDispatcher(int i, kotlin.jvm.functions.Function1 function) {
        this.index = i;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Any other index matches no case, so the value is dropped silently; a function not of the
        // cast type throws ClassCastException.
        switch (this.index) {
            case 1:
                ((MultiFunction) this.function).invoke(obj);
                break;
            case 2:
                ((MultiFunction) this.function).invoke(obj);
                break;
            case 10:
                ((SessionResetCallback) this.function).invoke(obj);
                break;
            case 11:
                ((SessionResetCallback) this.function).invoke(obj);
                break;
        }
    }
}
