/*
 * Runs one of two event-store jobs for a single backend context, chosen by taskType. Type 0
 * reports whether any stored event belongs to that context. Any other type passes an
 * AssetActionListener built with 2, the store and the context to the store's inTransaction.
 */
package app.scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.streaming.core.TransportUploader;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import store.SqliteEventStore;

import sync.GuardedTask;

import transport.EventContext;

public final class ScheduledTaskCallable implements GuardedTask {

  public final int taskType;

  public final TransportUploader factory;

  public final EventContext backend;

  public ScheduledTaskCallable(final TransportUploader storeFactory, EventContext context, int type) {
    taskType = type;
    factory = storeFactory;
    backend = context;
  }

  @Override
  public final Object call() {
    switch (taskType) {
      case 0 -> {
        // factory.eventStore must be a SqliteEventStore, or this cast throws ClassCastException.
        SqliteEventStore db = (SqliteEventStore) (EventStore) factory.eventStore;
        SQLiteDatabase database = db.getDatabase();
        database.beginTransaction();
        try {
          Long id = SqliteEventStore.getContextId(database, backend);
          boolean hasEvent;
          // A context that was never stored has no id, so it has no events.
          if (id == null) {
            hasEvent = false;
          } else {
            Cursor cursor = db.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                new String[]{id.toString()});
            try {
              hasEvent = cursor.moveToNext();
            } finally {
              cursor.close();
            }
          }
          // Marked successful before returning so that endTransaction commits; an exception skips
          // this step and the transaction is rolled back.
          database.setTransactionSuccessful();
          return hasEvent;
        } finally {
          database.endTransaction();
        }
      }
      default -> {
        SqliteEventStore eventStore = (SqliteEventStore) (EventStore) factory.eventStore;
        return eventStore.inTransaction(
            new AssetActionListener(2, eventStore, backend));
      }
    }
  }
}
