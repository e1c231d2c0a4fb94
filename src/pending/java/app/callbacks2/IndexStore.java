/*
 * Declares storage for index entries looked up by SortKey, and for index maps put or removed under
 * an integer key and fetched by path, by query arguments or by a TreeSet of keys.
 */
package app.callbacks2;

import documents.ResourcePath;
import documents.SortKey;
import batches.IndexEntry;

import java.util.HashMap;
import java.util.TreeSet;

public interface IndexStore {

	public IndexEntry getIndexEntry(SortKey key);

	public void putIndexes(int key, HashMap map);

	public void removeIndexes(int key);

	public HashMap getIndexesForBatch(ResourcePath path, int key);

	public HashMap queryIndexes(int index, int name, String batchId);

	public HashMap getIndexesFor(TreeSet keys);

}
