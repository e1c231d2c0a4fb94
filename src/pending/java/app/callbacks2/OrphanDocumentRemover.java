/*
 * Per-row callback for a document sweep. Each row gives an encoded path, and the document is kept
 * when the target cache contains it or document_mutations has a row for it. Otherwise the callback
 * adds one to the removed count, records the key and deletes its target_documents row with
 * target_id 0. The count, the list and the last path live in arrays the caller owns.
 */
package app.callbacks2;

import android.database.Cursor;

import androidx.sqlite.SQLiteStatement;

import dbcontext.DatabaseContext;
import app.ui.util2.DrawableBitmapConverter;

import documents.ResourcePath;
import documents.SortKey;

import java.util.function.Consumer;

import dispatch.TaskDispatcher;

import java.util.ArrayList;

public final class OrphanDocumentRemover implements Consumer {
	public final ResourcePath[] lastKey;
	public final int[] removed;
	public final ArrayList removedDocs;
	public final DatabaseContext db;

	public OrphanDocumentRemover(DatabaseContext db, int[] removed, ArrayList removedDocs, ResourcePath[] lastKey) {
		this.db = db;
		this.removed = removed;
		this.removedDocs = removedDocs;
		this.lastKey = lastKey;
	}

	@Override
	public final void accept(Object obj) {
		Cursor cursor = (Cursor) obj;
		DatabaseContext db = this.db;
		SqlitePersistence persistence = (SqlitePersistence) db.persistence;
		ResourcePath path = DrawableBitmapConverter.decodeResourcePath(cursor.getString(0));
		SortKey sortKey = new SortKey(path);
		// A document still referenced by a target or a pending mutation is kept.
		boolean orphaned = false;
		TaskDispatcher taskDispatcher = (TaskDispatcher) db.targetCache;
		// The mutations table is queried only on a cache miss. A cache hit leaves orphaned false.
		if (!taskDispatcher.contains(sortKey)) {
			SQLiteStatement stmt =
					persistence.prepare("SELECT 1 FROM document_mutations WHERE path = ?");
			stmt.bind(DrawableBitmapConverter.encodeResourcePath(sortKey.key));
			Cursor cursor1 = stmt.executeQuery();
			try {
				// moveToFirst is false when there are no rows, so the XOR makes orphaned true only
				// when no mutation references the path.
				orphaned = cursor1.moveToFirst() ^ true;
			} catch (Throwable ex) {
				if (cursor1 != null) {
					try {
						cursor1.close();
					} catch (Throwable ex2) {
						ex.addSuppressed(ex2);
					}
				}
				throw ex;
			}
			cursor1.close();
		}
		if (orphaned) {
			removed[0]++;
			removedDocs.add(sortKey);
			String encodedPath = DrawableBitmapConverter.encodeResourcePath(sortKey.key);
			persistence.execute(
					"DELETE FROM target_documents WHERE path = ? AND target_id = 0", encodedPath);
		}
		// Set for every row, kept or removed, so after the sweep it holds the last path visited.
		lastKey[0] = path;
	}
}
