/*
 * A single started thread serves every request, taking them one at a time from a queue bounded at
 * ten entries; a pool of ten slots is created alongside.
 */
package app.layout2;

import android.os.Message;
import android.util.Log;
import android.view.View;

import java.util.concurrent.ArrayBlockingQueue;

import androidx.core.util.Pools.SynchronizedPool;

/**
 * Thread that takes layout inflation requests from a queue, inflates them in the background and
 * hands each request back to its handler.
 */
public final class AsyncLayoutInflaterThread extends Thread {
  public static final AsyncLayoutInflaterThread instance;

  static {
    instance = new AsyncLayoutInflaterThread();
    instance.requestQueue = new ArrayBlockingQueue<AsyncInflateRequest>(10);
    instance.viewPool = new SynchronizedPool(10);
    instance.setName("AsyncLayoutInflator");
    instance.start();
  }

  public ArrayBlockingQueue requestQueue;
  public SynchronizedPool viewPool;

  @Override
  public final void run() {
    while (true) {
      AsyncInflateRequest request;

      try {
        // take blocks until a request arrives; an interrupt is logged and the loop waits again, so
        // the thread never exits.
        request = (AsyncInflateRequest) requestQueue.take();
      } catch (InterruptedException e) {
        // Just continue
        Log.w("AsyncLayoutInflater", e);
        continue;
      }

      try {
        // With attachToRoot false the view is not added to parent. A RuntimeException leaves view
        // unchanged, and the request still goes to the handler with message code 0.
        request.view = request.inflater.inflate(
            request.resId, request.parent, false);
      } catch (RuntimeException ex) {
        Log.w("AsyncLayoutInflater", "Failed to inflate resource in the background! Retrying on the UI thread", ex);
      }

      View view = request.view;
      Message.obtain(request.handler, 0, request)
        .sendToTarget();
    }
  }
}
