// Stands in for kotlinx.coroutines' MutableSharedFlow and MutableStateFlow factories the code calls through one class.
package flows;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FlowUtils {

    private FlowUtils() {
    }

    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow); a null overflow means SUSPEND, the default. */
    public static <T> MutableSharedFlow<T> createSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        return SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity,
                onBufferOverflow == null ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    public static <T> MutableSharedFlow<T> mutableSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        return createSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
    }

    /** MutableSharedFlow(0, 64): emitters go on without waiting until 64 values wait for collectors. */
    public static <T> MutableSharedFlow<T> createBufferedFlow() {
        return SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
    }

    public static <T> MutableStateFlow<T> createStateFlow(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static <T> MutableStateFlow<T> mutableStateFlow(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static <T> MutableStateFlow<T> stateFlowOf(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
