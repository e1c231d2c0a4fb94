/*
 * Marks a listener state as handled, then schedules a task built from the event manager and
 * listener on that manager's scheduler.
 */
package app.firestore;

import app.streaming.core.EventManager;
import app.streaming.core.ListenerState;
import app.streaming.core.QueryListener;

public final class SyncTask {

  public final ListenerState state;
  public final EventManager eventManager;
  public final QueryListener listener;

  public SyncTask(ListenerState state, EventManager eventManager,
                  QueryListener listener) {
    this.state = state;
    this.eventManager = eventManager;
    this.listener = listener;
  }

  public void dispatch() {
    // handled is set before scheduling, so it is already true when the task runs, and it stays
    // true even if schedule throws.
    state.handled = true;
    // Dispatch it
    eventManager.scheduler.schedule(new com.google.firebase.firestore.core.a_2(eventManager, listener, 0));
  }
}
