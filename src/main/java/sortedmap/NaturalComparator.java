package sortedmap;

import java.util.Comparator;

/**
 * A {@link Comparator} for comparable types, that compares elements based on their {@link Comparable} implementation.
 */
public final class NaturalComparator implements Comparator {

	public static final NaturalComparator INSTANCE = new NaturalComparator();

	@Override
	public final int compare(Object a, Object b) {
		// Both arguments must implement Comparable, or the cast throws ClassCastException.
		return ((Comparable) a).compareTo((Comparable) b);
	}
}
