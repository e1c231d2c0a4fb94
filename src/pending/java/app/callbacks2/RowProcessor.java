/*
 * A Consumer of cursor rows chosen by kind. Kind 0 decodes each distinct id once through
 * PlayerQueue and appends the result to a list. Any other kind deletes a stored target that is
 * absent from the active SparseArray, together with its document rows.
 */
package app.callbacks2;

import android.database.Cursor;
import android.util.SparseArray;

import player.PlayerQueue;

import java.util.function.Consumer;

import java.util.ArrayList;
import java.util.HashSet;

public final class RowProcessor implements Consumer {
    public final Cloneable seen;
	public final Object owner;
	public final Object result;

	public final int kind;

	public RowProcessor(Object owner, Cloneable seen, Object result, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.seen = seen;
		this.result = result;
	}

	@Override
	public final void accept(Object obj) {
		switch (kind) {
		case 0:
			PlayerQueue playerQueue = (PlayerQueue) owner;
			HashSet set = (HashSet) seen;
			ArrayList dst = (ArrayList) result;
			Cursor cursor = (Cursor) obj;
			int id = cursor.getInt(0);
			// The HashSet skips repeated ids. Rows with ids 3, 5, 3 add two entries, and the
			// second 3 is never decoded.
			if (!set.contains(id)) {
				set.add(id);
				Object entry = playerQueue.decode(id, cursor.getBlob(1));
				dst.add(entry);
			}
			break;
		default:
			RowState state = (RowState) owner;
			SparseArray activeTargets = (SparseArray) seen;
			int[] removed = (int[]) result;
			Cursor cursor1 = (Cursor) obj;
			state.getClass();
			int targetId = cursor1.getInt(0);
			if (activeTargets.get(targetId) == null) {
				SqlitePersistence db = state.db;
				// The target's document links are deleted before its target row. Each removal
				// lowers state.sequenceNumber by one and adds one to removed[0].
				db.execute("DELETE FROM target_documents WHERE target_id = ?", targetId);
				db.execute("DELETE FROM targets WHERE target_id = ?", targetId);
				state.sequenceNumber--;
				removed[0]++;
			}
		}
	}
}
