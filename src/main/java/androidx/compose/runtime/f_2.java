// Stands in for SnapshotStateKt under its minified name (i/h mutableStateOf, f mutableIntStateOf, b collectAsState, l rememberUpdatedState).
package androidx.compose.runtime;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

public final class f_2 {
    private f_2() {
    }

    public static <T> MutableState<T> i(T value) {
        // Writing a value that equals the current one does not invalidate readers.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> MutableState<T> h(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    public static MutableIntState f(int value) {
        // Stores a primitive int, so reads and writes do not box.
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }

    public static <T> State<T> b(StateFlow<? extends T> flow, Composer composer) {
        // Starts from the flow's current value and follows its emissions while in composition.
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    public static <T> State<T> l(T value, Composer composer) {
        // Each recomposition writes the latest argument into one remembered state, so running
        // effects read the current value.
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }
}
