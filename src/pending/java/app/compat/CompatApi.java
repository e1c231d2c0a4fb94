/*
 * Static helpers for platform objects and for executor shutdown. Three factories wrap construction
 * of MediaCodec.CryptoInfo.Pattern, LocaleList and LocaleSpan, and noOp does nothing. The six
 * shutdown methods share one flow for different executor types. Each leaves the common
 * ForkJoinPool alone above API 23 and otherwise returns at once if already terminated. Otherwise
 * it calls shutdown and waits until termination, escalating to shutdownNow on the first interrupt
 * and restoring the thread's interrupt flag at the end. They differ only in parameter type and in
 * whether termination is first read from the object or from its delegate.
 */
package app.compat;

import android.media.MediaCodec;
import android.os.Build;
import android.os.LocaleList;
import android.text.style.LocaleSpan;

import app.events.task.TaskExecutor;
import app.executors.DelegatingExecutor;
import app.io.IoExecutor;
import app.workers.WorkerPool;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class CompatApi
{
  public static MediaCodec.CryptoInfo.Pattern createCryptoPattern( ) {
    return new MediaCodec.CryptoInfo.Pattern(0, 0);
  }

  public static LocaleList createLocaleList( final Locale[] locales ) {
    return new LocaleList(locales);
  }

  public static LocaleSpan createLocaleSpan( final LocaleList list ) {
    return new LocaleSpan(list);
  }

  public static void noOp( ) {
  }

  public static void shutdownChecked( final DelegatingExecutor executor ) {
    // The comparison is by identity. The common ForkJoinPool is left running above API 23, while
    // on API 23 and below, or for any other executor, shutdown goes ahead.
    if(Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
      // Termination is first checked on the wrapped delegate, yet shutdown and the waiting go
      // through the wrapper itself.
      if(!executor.delegate.isTerminated()) {
        executor.shutdown();
        boolean terminated = false;
        int n = 0;
        // Each wait has a one-day timeout, so a timeout only repeats the wait. The loop ends only
        // once awaitTermination reports true.
        while(!terminated) {
          try {
            terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
          }
          catch(InterruptedException e) {
            // Only the first interrupt escalates to shutdownNow. Later interrupts just resume
            // waiting, and n records that one happened.
            if(n == 0) {
              executor.shutdownNow();
              n = 1;
            }
          }
        }
        // The interrupt swallowed by the catch is restored after waiting ends, so callers can
        // still observe it.
        if(n != 0) {
          Thread.currentThread().interrupt();
        }
      }
    }
  }

  public static void shutdownAndAwaitPool( final WorkerPool pool ) {
    if(Build.VERSION.SDK_INT <= 23 || pool != ForkJoinPool.commonPool()) {
      boolean terminated = pool.isTerminated();
      if(!terminated) {
        pool.shutdown();
        int n = 0;
        while(!terminated) {
          try {
            terminated = pool.awaitTermination(1L, TimeUnit.DAYS);
          }
          catch(InterruptedException e) {
            if(n == 0) {
              pool.shutdownNow();
              n = 1;
            }
          }
        }
        if(n != 0) {
          Thread.currentThread().interrupt();
        }
      }
    }
  }

  public static void shutdownAndAwaitExecutor( final ExecutorService service ) {
    if(Build.VERSION.SDK_INT <= 23 || service != ForkJoinPool.commonPool()) {
      boolean terminated = service.isTerminated();
      if(!terminated) {
        service.shutdown();
        int n = 0;
        while(!terminated) {
          try {
            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
          }
          catch(InterruptedException e) {
            if(n == 0) {
              service.shutdownNow();
              n = 1;
            }
          }
        }
        if(n != 0) {
          Thread.currentThread().interrupt();
        }
      }
    }
  }

  public static void shutdownCheckedTasks( final TaskExecutor executor ) {
    if(Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
      // As in shutdownChecked, termination is first read from the delegate, while shutdown and
      // waiting use the TaskExecutor.
      if (!executor.delegate.isTerminated()) {
        executor.shutdown();
        boolean terminated = false;
        int n = 0;
        while(!terminated) {
          try {
            terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
          }
          catch(InterruptedException e) {
            if(n == 0) {
              executor.shutdownNow();
              n = 1;
            }
          }
        }
        if(n != 0) {
          Thread.currentThread().interrupt();
        }
      }
    }
  }

  public static void shutdownAndAwaitDelegate( final IoExecutor executor ) {
    if(Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
      boolean terminated = executor.isTerminated();
      if(!terminated) {
        executor.shutdown();
        int n = 0;
        while(!terminated) {
          try {
            terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
          }
          catch(InterruptedException e) {
            if(n == 0) {
              executor.shutdownNow();
              n = 1;
            }
          }
        }
        if(n != 0) {
          Thread.currentThread().interrupt();
        }
      }
    }
  }

  public static void shutdownAndAwaitAlt( final WorkerPool pool ) {
    if(Build.VERSION.SDK_INT <= 23 || pool != ForkJoinPool.commonPool()) {
      boolean terminated = pool.isTerminated();
      if(!terminated) {
        pool.shutdown();
        int n = 0;
        while(!terminated) {
          try {
            terminated = pool.awaitTermination(1L, TimeUnit.DAYS);
          }
          catch(InterruptedException e) {
            if(n == 0) {
              pool.shutdownNow();
              n = 1;
            }
          }
        }
        if(n != 0) {
          Thread.currentThread().interrupt();
        }
      }
    }
  }
}
