/*
 * Hands out one of two fields of a shared IndexerState, chosen by kind, reading the field afresh
 * on each get call rather than caching it.
 */
package app.callbacks2;

import util.supplier.Supplier;

public final class FieldSupplier implements Supplier {
	/**
	 * Not null-checked here, so get throws NullPointerException if source is null.
	 */
	public final IndexerState source;
	public final int kind;

	public FieldSupplier(IndexerState source, int kind) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final Object get() {
		// Kind 0 supplies source.localStore; any other kind supplies source.statement.
		switch (kind) {
		case 0:
			return source.localStore;
		default:
			return source.statement;
		}
	}
}
