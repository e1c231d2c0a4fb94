// Stands in for singletons the decompiled code reaches through one class: Compose's Composer.Empty marker and the structural equality policy, plus the kind-numbered instances it builds as keys.
package app.ui.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.CoroutineContext;

public final class ComposerEmpty implements CoroutineContext.Key<CoroutineContext.Element> {

    /** The value Composer.rememberedValue() returns for a slot that holds nothing yet. */
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object Empty = EMPTY;

    public static final SnapshotMutationPolicy<Object> DEFAULT_POLICY = SnapshotStateKt.structuralEqualityPolicy();
    public static final SnapshotMutationPolicy<Object> structuralEquality = DEFAULT_POLICY;
    public static final SnapshotMutationPolicy<Object> EQUALITY_POLICY = DEFAULT_POLICY;

    /** Key of the elements that ask ContinuationContext for theirs; compared by identity. */
    public static final ComposerEmpty CONTEXT_KEY = new ComposerEmpty(0);

    public final int kind;

    public ComposerEmpty(int kind) {
        this.kind = kind;
    }
}
