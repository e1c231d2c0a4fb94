/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so a callback written as a function
 * can be passed wherever a Consumer is expected. The index given at construction selects a switch
 * branch in accept. Every branch, including default, makes the same call: it passes the emitted
 * item to the wrapped function and drops whatever the function returns.
 */
package app.audio;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment;

public final class ConsumerAdapter implements Consumer {
    public final Function1 block;
    /**
     * Selects the branch in accept; any value, negative or above 11 included, reaches the same
     * invoke call.
     */
    public final int index;

    public ConsumerAdapter(int i, Function1 function1) {
        this.index = i;
        this.block = function1;
    }

    @Override
    public final void accept(Object obj) {
        // An exception thrown by the wrapped function is not caught here and propagates out of
        // accept.
        int i = this.index;
        Function1 function1 = this.block;
        switch (i) {
            case 0:
                function1.invoke(obj);
                return;
            case 1:
                function1.invoke(obj);
                return;
            case 2:
                function1.invoke(obj);
                return;
            case 3:
                function1.invoke(obj);
                return;
            case 4:
                function1.invoke(obj);
                return;
            case 5:
                function1.invoke(obj);
                return;
            case 6:
                function1.invoke(obj);
                return;
            case 7:
                function1.invoke(obj);
                return;
            case 8:
                function1.invoke(obj);
                return;
            case 9:
                function1.invoke(obj);
                return;
            case 10:
                function1.invoke(obj);
                return;
            case 11:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }
}
