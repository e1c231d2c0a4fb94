package app.callbacks2;

// Piece: imports only the fenced members use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.google.android.material.sidesheet.SideSheetBehavior;
*/
// Piece: imports only the fenced members use, constructed by no line of the tree; waits in src/pending/java.
/*
 import batches.IndexedItem;

 import format.DateFormatter;

 import androidx.core.view.accessibility.AccessibilityViewCommand;

 import androidx.media3.common.MediaItem;
 import androidx.media3.common.Player;
*/
// Piece: imports only the fenced members use, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.media3.common.util.ListenerSet;

 import playback.PlaybackTimeline;

 import androidx.sqlite.SQLiteStatement;

 import java.util.HashSet;
*/
// Piece: the merged supertypes of the fenced members (accessibility command, media3 listener event), constructed by no line of the tree; waits in src/pending/java.
/*
public final class CallbackAdapter implements AccessibilityViewCommand, ViewListener, ListenerSet.Event {
*/
// Piece: the side sheet accessibility command, the index batch reject and the media3 timeline and item events (kind 2 and the default kind), constructed by no line of the tree; waits in src/pending/java.
/*
	@Override
	public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
		SideSheetBehavior behavior = (SideSheetBehavior) owner;
		// The accessibility action moves the sheet to the state held in position. The behaviour
		// rejects STATE_DRAGGING and STATE_SETTLING, and settles after layout when one is pending.
		behavior.setState(position);
		return true;
	}

	@Override
	public Object get() {
		IndexerState target = (IndexerState) owner;
		BatchStore batchStore = target.batchStore;
		int batchId = position;
		IndexedItem batch = batchStore.getBatch(batchId);
		// The batch must exist. It is removed and committed before its indexes are dropped.
		DateFormatter.check(batch != null, "Attempt to reject nonexistent batch!");
		target.batchStore.removeBatch(batch);
		target.batchStore.commit();
		target.indexStore.removeIndexes(batchId);
		SQLiteStatement statement = target.statement;
		HashSet keySet = batch.getKeys();
		// A write built from the batch's keys runs before those same keys are read back and
		// returned.
		statement.write(((QueryBuilder) statement.queryBuilder).build(keySet));
		return target.statement.read(batch.getKeys());

	}

	@Override
	public void invoke(Object obj) {
		switch (kind) {
		// Kind 2 reports a timeline change. Any other kind reports a media item transition, with
		// position as the reason.
		case 2:
			PlaybackTimeline timeline = (PlaybackTimeline) owner;
			((Player.Listener) obj).onTimelineChanged(timeline.items, position);
			break;
		default:
			MediaItem item = (MediaItem) owner;
			int reason = position;
			((Player.Listener) obj).onMediaItemTransition(item, reason);
		}
	}
*/
