/*
 * Cancel hook that acts only while the future is unfinished. It then posts a DispatchRunnable
 * carrying the context and the future to the main looper; a finished future makes cancel a no-op.
 */
package app.dispatch8;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.dispatch7.DispatchRunnable;

import callbacks.CancelHook;

import futures.TaskFuture;

public final class MainThreadCancelable implements CancelHook {
  public final TaskFuture future;
  public final Context context;

  public MainThreadCancelable(TaskFuture future, Context context) {
    this.future = future;
    this.context = context;
  }

  @Override
  public final void cancel() {
    TaskFuture future = this.future;
    if (!future.isDone()) {
      // The runnable executes later on the main thread, not inside cancel, so cancel returns
      // without waiting for it.
      new Handler(Looper.getMainLooper())
          .post(new DispatchRunnable(20, this.context, future));
    }
  }
}
