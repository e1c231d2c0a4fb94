/*
 * Holds a StateStore with an attempt count that stays null until it is assigned.
 */
package contentgroup;

import storage.StateStore;

public final class RetryState {
    public final StateStore store;
    public Integer attempts = null;

    public RetryState(StateStore store) {
        this.store = store;
    }
}
