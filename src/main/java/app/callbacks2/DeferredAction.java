package app.callbacks2;

// Piece: imports only the fenced kinds use, constructed by no line of the tree; it stays fenced here.
/*
 import android.os.Looper;
 import android.util.SparseArray;
 import android.view.View;

 import com.google.android.material.sidesheet.SideSheetBehavior;
 import com.selletix.presentation.tv.core.recycler.view.core.SecurityModeRecyclerView;
 import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment;

 import recycler.PreviewHolderBase;

 import kotlin.reflect.KProperty;

 import picker.ColorPicker;

 import drm.error.ListLinker;

 import app.dispatch7.DispatchRunnable;

 import mediautil.LooperHolder;
 import androidx.media3.common.util.Util;

 import playback.Action;
 import playback.PlayerHolder;
 import playback.Tracker;

 import player.controller.PlaybackController;
 import analytics.ScopedEvent;
 import analytics.Session;

 import controllers.ControllerHolder;

 import audio.AudioFocusHolder;

 import app.socket.DimensionBase;

 import documents.SortKey;

 import format.DateFormatter;

 import iterators.SortedSetIterator;

 import java.util.Iterator;
 import java.util.function.IntConsumer;
*/

public final class DeferredAction implements Runnable {
	public final Object target;
	public final int argument;
	public final int kind;

	public DeferredAction(Object target, int argument, int kind) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run() {
		// kind decides how target is cast and what argument means.
		switch (kind) {
// Piece: kinds 0 to 7 and the default kind; no line of the tree constructs this DeferredAction. It stays fenced here.
/*
		case 0:
			IndexerState indexerState = (IndexerState) target;
			DimensionBase queue = indexerState.queue;
			SparseArray targets = indexerState.targets;
			QueryTargetState targetData = (QueryTargetState) targets.get(argument);
			// In case 0, argument is a target id, and an unknown id fails the check.
			DateFormatter.check(targetData != null,
					"Tried to release nonexistent target: %s", argument);

			Iterator references =
					indexerState.referenceSet.getReferencesForTarget(argument).iterator();
			// Every key referenced by the target is released before the target itself is removed
			// from the registry.
			while (true) {
				SortedSetIterator sortedIterator = (SortedSetIterator) references;
				if (!sortedIterator.delegate.hasNext()) {
					break;
				}

				Object key = sortedIterator.next();
				queue.getRegistry().release((SortKey) key);
			}

			queue.getRegistry().removeTarget(targetData);
			targets.remove(argument);
			// Removed by the stored targetData.id, not by argument.
			indexerState.targetIds.remove(targetData.id);
			break;
		case 1:
			SecurityModeRecyclerView recyclerView = (SecurityModeRecyclerView) target;
			int defaultFlag = SecurityModeRecyclerView.DEFAULT_FLAG;
			// argument is an adapter position. When no holder or view exists, focus goes to the
			// recycler itself.
			PreviewHolderBase holder = recyclerView.findViewHolder(argument);
			View itemView = holder != null ? holder.itemView : null;
			if (itemView != null) {
				itemView.requestFocus();
			} else {
				recyclerView.requestFocus();
			}
			break;
		case 2:
			AudioFocusHolder audioFocusHolder = (AudioFocusHolder) target;
			audioFocusHolder.listener.onAudioFocusChange(argument);
			break;
		case 3:
			SideSheetBehavior behavior = (SideSheetBehavior) target;
			View sheetView = (View) behavior.p.get();
			// When the referenced view is gone, the state is not applied.
			if (sheetView != null) {
				behavior.t(sheetView, argument, false);
			}
			break;
		case 4:
			ColorPicker pickerView = (ColorPicker) target;
			pickerView.setValue(argument);
			break;
		case 5:
			AbstractHomeGridFragment fragment = (AbstractHomeGridFragment) this.target;
			KProperty[] skeletonPropertyArray =
					AbstractHomeGridFragment.skeletonProperties;
			fragment.scrollToPosition(argument);
			break;
		case 6:
			((IntConsumer) target).accept(argument);
			break;
		case 7:
			PlaybackController playbackController = ((PlayerHolder) target).playbackController;
			Session session = playbackController.createSession();
			playbackController.dispatch(
					session, 1034, new ScopedEvent(session, argument, 1));
			break;
		default:
			Tracker statePublisher = ((ControllerHolder) target).tracker;
			String str = Util.EMPTY;
			DragState stateDisplayHandler = statePublisher.player.dragState;
			Action collectReceivers = new Action(argument, 2);
			stateDisplayHandler.getClass();
			// Must run on the handler's looper thread. pendingCount is raised before the post, and
			// dispatchValue then runs synchronously on this thread.
			ListLinker
					.checkState(
							Looper.myLooper() == ((LooperHolder) stateDisplayHandler.handler).handler.getLooper());
			stateDisplayHandler.pendingCount++;
			stateDisplayHandler.post(new DispatchRunnable(12, stateDisplayHandler, collectReceivers));
			Integer lastValue = (Integer) stateDisplayHandler.lastValue;
			stateDisplayHandler.dispatchValue(argument);
*/
		}
	}
}
