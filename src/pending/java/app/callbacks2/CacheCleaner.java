/*
 * Bundles what cache cleaning works with: the queue, a fixed limit of 50 targets, a TaskDispatcher
 * made with kind 18 around this instance and the event sink, and two FieldSuppliers over the same
 * IndexerState. The eager supplier uses kind 0 and the lazy one kind 1. The two delay constants
 * hold 15000 ms and 60000 ms.
 */
package app.callbacks2;

import java.util.concurrent.TimeUnit;

import app.socket.DimensionBase;

import dispatch.TaskDispatcher;

import functions.EventSink;

public final class CacheCleaner {
	public final DimensionBase queue;
	public final int maxTargets;
	public final TaskDispatcher scheduler;
	public final FieldSupplier eagerCleaner;
	public final FieldSupplier lazyCleaner;

	public static final long FIFTEEN_SECONDS = TimeUnit.SECONDS.toMillis(15);

	public static final long ONE_MINUTE = TimeUnit.MINUTES.toMillis(1);

	public CacheCleaner(
			DimensionBase queue,
			EventSink eventSink,
			IndexerState source) {
		FieldSupplier eagerSupplier = new FieldSupplier(source, 0);
		FieldSupplier lazySupplier = new FieldSupplier(source, 1);
		maxTargets = 50;
		this.queue = queue;
		this.scheduler = new TaskDispatcher(18, this, eventSink);
		eagerCleaner = eagerSupplier;
		lazyCleaner = lazySupplier;
	}
}
