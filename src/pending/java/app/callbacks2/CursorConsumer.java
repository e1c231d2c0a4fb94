/*
 * A Consumer whose action depends on kind. Kind 0 turns one cursor row into a VersionedKey and
 * adds it to an IndexCollector, looking up the row's saved state in a HashMap. Any other kind
 * wraps each network status it receives, together with the NetworkMonitor, in a FocusPostRunnable
 * and emits it on the EventSink.
 */
package app.callbacks2;

import android.database.Cursor;

import com.google.firebase.firestore.remote.ConnectivityMonitor;
import com.google.protobuf.InvalidProtocolBufferException;

import tasks.FocusPostRunnable;

import app.bridge.AdapterBridge;

import documents.IndexedValue;
import documents.VersionedKey;

import network.NetworkMonitor;

import functions.EventSink;
import java.util.function.Consumer;

import bytes.ByteString;

import format.DateFormatter;

import java.util.ArrayList;
import java.util.HashMap;

public final class CursorConsumer implements Consumer {
	public final Object owner;
	public final Object sink;
	public final int kind;

	public CursorConsumer(int arg, Object owner, Object sink) {
		kind = arg;
		this.owner = owner;
		this.sink = sink;
	}

	@Override
	public final void accept(Object obj) {
		switch (kind) {
		case 0:
			try {
				IndexCollector collector = (IndexCollector) owner;
				HashMap map = (HashMap) sink;
				Cursor cursor = (Cursor) obj;
				int indexId = cursor.getInt(0);
				String collectionGroup = cursor.getString(1);
				AdapterBridge adapterBridge = collector.delegate;
				// Column 2 holds the encoded segments as a blob. AdapterBridge decodes them, and a
				// bad encoding lands in the catch below.
				ByteString byteString = ByteString.copyFrom(cursor.getBlob(2));
				adapterBridge.getClass();
				ArrayList indexSegments = AdapterBridge.toIndexSegments(byteString);
				// indexId is boxed to an Integer key. An id with no entry, such as 7 in a map
				// holding only 3, falls back to VersionedKey.EMPTY.
				IndexedValue indexState = map.containsKey(indexId) ? (IndexedValue) map.get(indexId) : VersionedKey.EMPTY;
				collector.add(new VersionedKey(indexId, collectionGroup, indexSegments, indexState));
				break;
			} catch (InvalidProtocolBufferException exception) {
				DateFormatter.fail("Failed to decode index: " + exception);
				// If fail returns, throw null raises a NullPointerException, so this case never
				// falls through into the default branch.
				throw null;
			}
		default:
			NetworkMonitor connectivityMonitor = (NetworkMonitor) owner;
			((EventSink) sink)
					.emit(
							new FocusPostRunnable(
									17,
									connectivityMonitor,
									(ConnectivityMonitor.NetworkStatus) obj));
			break;
		}
	}
}
