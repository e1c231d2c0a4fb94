/*
 * Sorted map over a tree of TreeNodes ordered by the given comparator. Lookups walk down from the
 * root, going left when the key compares lower and right when it compares higher. insert and
 * remove get a new root from the node and wrap it in a new TreeSortedMap recolored black.
 * Iterators differ only in their start key and their direction flag.
 */
package sortedmap;

import com.google.firebase.database.collection.LLRBNode;

import helpers.ImageLoader;
import app.dispatch.StringBuilderUtils;

import java.util.Comparator;
import java.util.Iterator;

/**
 * An immutable sorted map implementation, based on a Left-leaning Red-Black tree.
 */
public final class TreeSortedMap extends SortedMapBase {
	public final TreeNode root;
	public final Comparator comparator;

	public TreeSortedMap(TreeNode root, Comparator comparator) {
		this.root = root;
		this.comparator = comparator;
	}

	// ----------------------------------------------------------------
	// Read Commands
	// ----------------------------------------------------------------

	@Override
	public boolean containsKey(Object key) {
		// Delegates to findNode, so membership is decided by the comparator and not by equals.
		return findNode(key) != null;
	}

	/**
	 * Returns the value for the given key, or null if it doesn't exist.
	 */
	@Override
	public Object get(Comparable key) {
		TreeNode node = findNode(key);
		return node != null ? node.getValue() : null;
	}

	@Override
	public Comparator comparator() {
		return comparator;
	}

	@Override
	public Object firstKey() {
		return root.min().getKey();
	}

	@Override
	public boolean isEmpty() {
		return root.isEmpty();
	}

	@Override
	public Iterator iterator() {
		return new TreeIterator(root, null, comparator, false);
	}

	@Override
	public Object lastKey() {
		return root.max().getKey();
	}

	/**
	 * Returns the largest key below key. For a root of 20 with children 10 and 30,
	 * predecessorKey(30) returns 20 and predecessorKey(10) returns null. A key that is not present
	 * throws.
	 */
	@Override
	public Object predecessorKey(Object key) {
		TreeNode node = root;
		TreeNode rightParent = null;
		while (!node.isEmpty()) {
			int cmp = comparator.compare(key, node.getKey());
			if (cmp == 0) {
				// With a left subtree, the predecessor is that subtree's rightmost node.
				if (!node.left().isEmpty()) {
					node = node.left();
					while (!node.right().isEmpty()) {
						node = node.right();
					}
					return node.getKey();
				} else if (rightParent != null) {
					return rightParent.getKey();
				} else {
					return null;
				}
			} else if (cmp < 0) {
				node = node.left();
			} else {
				rightParent = node;
				node = node.right();
			}
		}
		throw new IllegalArgumentException(StringBuilderUtils.concat(key, "Couldn't find predecessor key of non-present key: "));
	}

	@Override
	public void visitAll(ImageLoader visitor) {
		root.visit(visitor);
	}

	@Override
	public SortedMapBase insert(Object key, Object value) {
		TreeNode newRoot = root.insertNode(key, value, comparator);
		// The cast requires insertNode to return a ValueNode. Recoloring the new root black keeps
		// the root black after every insert.
		return new TreeSortedMap(((ValueNode) newRoot).recolor(LLRBNode.Color.BLACK, null, null), comparator);
	}

	@Override
	public Iterator iteratorFrom(Object key) {
		return new TreeIterator(root, key, comparator, false);
	}

	@Override
	public SortedMapBase remove(Object key) {
		// An absent key returns this map unchanged and never reaches removeNode.
		if (!containsKey(key)) {
			return this;
		}

		TreeNode newRoot = root.removeNode(key, comparator);
		return new TreeSortedMap(newRoot.copy(LLRBNode.Color.BLACK, null, null), comparator);
	}

	// ----------------------------------------------------------------
	// Other Functions
	// ----------------------------------------------------------------

	@Override
	public int size() {
		return root.size();
	}

	/**
	 * Iterative binary search from the root. It returns the matching node, or null once it reaches
	 * an empty child.
	 */
	public final TreeNode findNode(Object key) {
		TreeNode node = root;
		while (!node.isEmpty()) {
			int cmp = comparator.compare(key, node.getKey());
			if (cmp < 0) {
				node = node.left();
			} else if (cmp == 0) {
				return node;
			} else {
				node = node.right();
			}
		}
		return null;
	}

	@Override
	public Iterator descendingIterator() {
		// Same iterator as iterator(), but with the direction flag set true.
		return new TreeIterator(root, null, comparator, true);
	}
}
