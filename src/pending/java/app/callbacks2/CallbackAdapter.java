package app.callbacks2;

import android.view.View;
import android.view.ViewParent;

import app.adapters.SecurityModeAdapter;
import bridge.ViewListener;
import app.dispatch.StringBuilderUtils;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId;

import batches.IndexedItem;

import format.DateFormatter;

import app.storage.Callback;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import focus.FocusListener;

import androidx.media3.common.util.ListenerSet;

import playback.PlaybackTimeline;

import androidx.sqlite.SQLiteStatement;

import java.lang.ref.Reference;
import java.util.HashSet;

public final class CallbackAdapter implements Callback, ViewListener, ListenerSet.Event {
	public final Object owner;
	public final int position;
	public final int kind;

	public CallbackAdapter(Object owner, int position, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.position = position;
	}

	public void onPreviewFocusChanged(
			WidgetPreviewWithId widgetPreviewWithId, View view, boolean z) {
		int previewPosition = position;
		SecurityModeAdapter adapter = (SecurityModeAdapter) owner;
		// Gaining focus reports onPreviewFocused with this position, and losing it reports
		// onPreviewItemSelected. Both are skipped when no listener is set.
		if (z) {
			FocusListener focusedListener = adapter.focusListener;
			if (focusedListener != null) {
				focusedListener.onPreviewFocused(widgetPreviewWithId, previewPosition, view, null);
			}
		} else {
			FocusListener selectedListener = adapter.focusListener;
			if (selectedListener != null) {
				selectedListener.onPreviewItemSelected(widgetPreviewWithId);
			}
		}
	}

	@Override
	public boolean settle(android.view.View view) {
		SideSheetBehavior behavior = (SideSheetBehavior) owner;
		int unclamped = position;
		// States 1 and 2 are rejected with "STATE_DRAGGING" or "STATE_SETTLING should not be set
		// externally."
		if (unclamped != 1 && unclamped != 2) {
			Reference sheetRef = behavior.p;
			if (sheetRef != null) {
				View sheetView = (View) sheetRef.get();
				if (sheetView != null) {
					DeferredAction deferredAction =
							new DeferredAction(behavior, unclamped, 3);
					ViewParent parent = sheetView.getParent();
					// While the parent has a layout pending and the view is attached, the state
					// change is posted to run after layout. Otherwise it is applied at once.
					if (parent != null && parent.isLayoutRequested() && sheetView.isAttachedToWindow()) {
						sheetView.post(deferredAction);
					} else {
						deferredAction.run();
					}
				} else {
					// Without a live view, the state is passed straight to r. Every accepted state
					// returns true.
					behavior.r(unclamped);
				}

				return true;
			} else {
				behavior.r(unclamped);
				return true;
			}
		} else {
			String str = unclamped == 1 ? "DRAGGING" : "SETTLING";
			String sn = "STATE_";
			StringBuilder sb = new StringBuilder(sn);
			throw new IllegalArgumentException(
					StringBuilderUtils.appendAll(sb, str, " should not be set externally.")
					);
		}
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
}
