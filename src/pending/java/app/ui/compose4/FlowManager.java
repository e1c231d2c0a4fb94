/*
 * Abstract base for managers that commit, discard, invalidate and dispatch ComposeSnapshot
 * objects. Managers also register recompose scopes, record changes, resolve state by key and hand
 * out Cancellable subscriptions. Subclasses must supply every abstract operation and flag.
 */
package app.ui.compose4;

import androidx.collection.e_2;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.Set;

public abstract class FlowManager {

    public abstract void registerScope(RecomposeScope scope);

    public abstract void commit(ComposeSnapshot composeSnapshot);

    public abstract void dispatchSnapshot(ComposeSnapshot composeSnapshot, Function2 action2);

    public abstract void discard(ComposeSnapshot composeSnapshot);

    public abstract void invalidate(ComposeSnapshot composeSnapshot);

    public abstract CoroutineContext getContext();

    public abstract ContextLink getContextLink();

    public abstract long getKeyHash();

    public abstract boolean isCollecting();

    public abstract boolean isTracing();

    public abstract boolean isInspecting();

    public abstract boolean isReporting();

    /**
     * Unless overridden, every manager reports the shared SnapshotEmpty.EMPTY as its default
     * scope.
     */
    public ContentScope getDefaultScope() {
        return DefaultSnapshotHolder.DEFAULT;
    }

    /**
     * The activation and enter/exit hooks have empty bodies, so subclasses override only the ones
     * they need.
     */
    public void onActivate() {
    }

    public void onDeactivate() {
    }

    public void onEnter(Composer composer) {
    }

    public void onExit(Composer composer) {
    }

    public abstract void recordChanges(Set set);

    public abstract e_2 recordSnapshot(ComposeSnapshot composeSnapshot, SnapshotContext snapshotContext, Function2 action2);

    public abstract e_2 mergeSnapshot(ComposeSnapshot composeSnapshot, SnapshotContext snapshotContext, e_2 previous);

    public abstract StateSnapshot resolveState(StateKey key);

    public abstract Cancellable subscribe(Function0 action);
}
