/*
 * Forwards transaction begin and commit to the persistence's transaction observer. onRollback is
 * empty, so the observer hears nothing when a transaction rolls back.
 */
package app.callbacks2;

import android.database.sqlite.SQLiteTransactionListener;

public final class TransactionListener implements SQLiteTransactionListener {
	public final SqlitePersistence db;

	public TransactionListener(SqlitePersistence db) {
		this.db = db;
	}

	@Override
	public final void onBegin() {
		db.transactionObserver.beginTransaction();
	}

	@Override
	public final void onCommit() {
		db.transactionObserver.onTransactionCommitted();
	}

	@Override
	public final void onRollback() {}
}
