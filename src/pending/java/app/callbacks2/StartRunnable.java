/*
 * Runnable that starts the IndexerState's local store for kind 0 and its batch store for any other
 * kind.
 */
package app.callbacks2;

public final class StartRunnable implements Runnable {
	public final IndexerState store;
	public final int kind;

	public StartRunnable(IndexerState store, int kind) {
		this.kind = kind;
		this.store = store;
	}

	@Override
	public final void run() {
		switch (kind) {
		case 0:
			store.localStore.start();
			break;
		default:
			store.batchStore.start();
			break;
		}
	}
}
