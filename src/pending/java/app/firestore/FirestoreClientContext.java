/*
 * Bundles the Android context, session, local and remote stores and scheduler for one client,
 * along with a raw registry map that starts empty. On construction it calls session.ensureActive()
 * and then adds itself to the session's listeners.
 */
package app.firestore;

import android.content.Context;

import java.util.HashMap;

import app.parcel.AppSession;
import providers.StoreProvider;
import scheduling.TaskScheduler;

/**
 * Holds application-specific information for the client.
 */
public final class FirestoreClientContext {

  public final Context context;
  public final AppSession session;
  public final StoreProvider localStore;
  public final StoreProvider remoteStore;
  public final TaskScheduler scheduler;

  public final HashMap registry = new HashMap<>();

  public FirestoreClientContext(Context context, AppSession session,
                                StoreProvider localStore, StoreProvider remoteStore, TaskScheduler scheduler) {
    this.context = context;
    this.session = session;
    this.localStore = localStore;
    this.remoteStore = remoteStore;
    this.scheduler = scheduler;
    // Called before registration, so if it throws, this context is never added to the session's
    // listeners.
    session.ensureActive();
    // Register with the session
    session.listeners.add(this);
  }
}
