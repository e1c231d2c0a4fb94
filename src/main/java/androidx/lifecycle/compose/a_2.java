// Stands in for Lifecycle-Compose's FlowExtKt under its minified name (b collectAsStateWithLifecycle).
package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

public final class a_2 {
    /**
     * Holds static forwarders only, so it is never instantiated.
     */
    private a_2() {
    }

    public static <T> State<T> b(StateFlow<? extends T> flow, Composer composer) {
        // Collection runs only while the lifecycle is at least STARTED and pauses below it; the
        // state starts from the flow's current value.
        return FlowExtKt.collectAsStateWithLifecycle(flow, (LifecycleOwner) null, Lifecycle.State.STARTED, EmptyCoroutineContext.INSTANCE, composer, 0, 1);
    }
}
