/*
 * Sends a preview's focus change to whatever focus listener the owning adapter holds at that
 * moment. The owner must be a SecurityModeAdapter, and the listener is fetched again on each call.
 * When the adapter has no listener, the event is dropped.
 */
package app.callbacks2;

import android.view.View;

import app.adapters.SecurityModeAdapter;
import bridge.ViewListener;

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId;


import focus.PreviewFocusListener;


public final class CallbackAdapter implements ViewListener {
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
		// z true means focus was gained and goes out as a focus change with the stored position. z
		// false means focus was lost and goes out as an item selection.
		if (z) {
			PreviewFocusListener focusedListener = adapter.currentFocusListener();
			if (focusedListener != null) {
				focusedListener.onPreviewFocusChanged(widgetPreviewWithId, previewPosition, view, null);
			}
		} else {
			PreviewFocusListener selectedListener = adapter.currentFocusListener();
			if (selectedListener != null) {
				selectedListener.onPreviewItemSelected(widgetPreviewWithId);
			}
		}
	}

}
