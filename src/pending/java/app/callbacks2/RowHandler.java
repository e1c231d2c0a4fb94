/*
 * A Consumer of cursor rows with three handlers chosen by kind. Kind 0 stores an IndexedValue,
 * built from a sequence number and a KeyExtractor, under the target id. Kind 1 raises a Boolean
 * flag when it finds the BUILD_OVERLAYS marker. Any other kind copies two ints, a version and a
 * sequence number into a RowState.
 */
package app.callbacks2;

import android.database.Cursor;

import com.google.firebase.Timestamp;

import app.ui.util2.DrawableBitmapConverter;

import documents.IndexedValue;
import documents.KeyExtractor;
import documents.ResourcePath;
import documents.SnapshotVersion;
import documents.SortKey;

import java.util.function.Consumer;

import format.DateFormatter;

import java.util.HashMap;

public final class RowHandler implements Consumer {
	public final int kind;
	public final Object target;

	public RowHandler(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void accept(Object obj) {
		switch (kind) {
		case 0:
			HashMap map = (HashMap) target;
			Cursor cur = (Cursor) obj;
			int targetId = cur.getInt(0);
			long sequenceNum = cur.getLong(1);
			SnapshotVersion version =
					new SnapshotVersion(new Timestamp(cur.getLong(2), cur.getInt(3)));
			ResourcePath path = DrawableBitmapConverter.decodeResourcePath(cur.getString(4));
			SortKey key = new SortKey(path);
			int count = cur.getInt(5);
			Integer integer = targetId;
			KeyExtractor mutationBatch = new KeyExtractor(version, key, count);
			// A repeated target id replaces the earlier entry, so the last row wins.
			map.put(integer, new IndexedValue(sequenceNum, mutationBatch));
			break;
		case 1:
			Boolean[] boolArray = (Boolean[]) target;
			Cursor flagCursor = (Cursor) obj;
			try {
				// With the literal first, a null in column 0 compares false instead of throwing.
				if ("BUILD_OVERLAYS".equals(flagCursor.getString(0))) {
					// The flag is only ever set here. If no row matches, it keeps the caller's
					// starting value.
					boolArray[0] = Boolean.TRUE;
				}
				break;
			} catch (IllegalArgumentException exception) {
				DateFormatter.fail("SQLitePersistence.DataMigration failed to parse: %s", exception);
				// If fail returns, throw null raises a NullPointerException rather than falling
				// into the default branch.
				throw null;
			}
		default:
			RowState state = (RowState) target;
			Cursor cursor = (Cursor) obj;
			state.getClass();
			state.first = cursor.getInt(0);
			state.second = cursor.getInt(1);
			state.version = new SnapshotVersion(new Timestamp(cursor.getLong(2), cursor.getInt(3)));
			long sequenceNumber = cursor.getLong(4);
			state.sequenceNumber = sequenceNumber;
			break;
		}
	}
}
