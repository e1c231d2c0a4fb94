/*
 * Pairs a SortKey with an integer position and shares two SortComparator instances, built with
 * arguments 1 and 2.
 */
package app.callbacks2;

import app.sort.SortComparator;

import documents.SortKey;

public final class ReferenceKey {
	public static final SortComparator ASCENDING = new SortComparator(1);
	public static final SortComparator DESCENDING = new SortComparator(2);
	public final SortKey key;
	public final int position;

	public ReferenceKey(SortKey key, int position) {
		this.key = key;
		this.position = position;
	}
}
