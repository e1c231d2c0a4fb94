/*
 * Connects a weakly held Coil ImageLoader to system memory callbacks and network monitoring. Trim
 * events are forwarded to the loader's memory cache store. Any callback that finds the loader
 * collected calls shutdown, which unregisters callbacks, stops the observer and clears the
 * reference. Every method is synchronized on this instance, so these steps never interleave.
 */
package app.image;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import app.cache.http.NetworkObserver;
import app.memory.MemoryCacheStore;
import app.network.AsyncLoaderConfig;
import app.parcel.QualityType;
import app.ui.factory.ViewHolderFactory;

import java.lang.ref.WeakReference;

public final class ImageLoaderMemoryCallbacks implements ComponentCallbacks2 {
  public Context appContext;
  public NetworkObserver networkObserver;
  public boolean isShutdown;
  public final WeakReference loaderRef;
  public boolean isNetworkAvailable;

  public ImageLoaderMemoryCallbacks(coil.ImageLoader imageLoader) {
    this.loaderRef = new WeakReference(imageLoader);
    // Assumes the network is available until an observer reports otherwise.
    this.isNetworkAvailable = true;
  }

  /**
   * Builds the observer only once. A collected loader shuts everything down instead.
   */
  public final synchronized void registerNetworkObserver() {
    coil.ImageLoader loader = (coil.ImageLoader) this.loaderRef.get();
    if (loader == null) {
      shutdown();
      return;
    }
    if (this.networkObserver == null) {
      NetworkObserver createObserver;
      if (loader.d.networkObserverEnabled) {
        Context context = loader.a;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(ConnectivityManager.class);
        if (connectivityManager != null
            && QualityType.checkPermission("android.permission.ACCESS_NETWORK_STATE", context) == 0) {
          try {
            createObserver = new AsyncLoaderConfig(connectivityManager, this);
          } catch (Exception e) {
            createObserver = new ViewHolderFactory(17);
          }
        } else {
          createObserver = new ViewHolderFactory(17);
        }
      } else {
        createObserver = new ViewHolderFactory(17);
      }
      this.networkObserver = createObserver;
      this.isNetworkAvailable = createObserver.isOnline();
    }
  }

  public final synchronized void shutdown() {
    // Makes repeated shutdowns harmless.
    if (this.isShutdown) return;
    this.isShutdown = true;
    Context context = this.appContext;
    if (context != null) {
      context.unregisterComponentCallbacks(this);
    }
    NetworkObserver observer = this.networkObserver;
    if (observer != null) {
      observer.shutdown();
    }
    // Clearing the reference makes later callbacks see no loader.
    this.loaderRef.clear();
  }

  @Override
  public final synchronized void onConfigurationChanged(Configuration configuration) {
    if (((coil.ImageLoader) this.loaderRef.get()) == null) {
      shutdown();
    }
  }

  @Override
  public final synchronized void onLowMemory() {
    // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory is treated as the strongest
    // trim level.
    onTrimMemory(80);
  }

  @Override
  public final synchronized void onTrimMemory(int level) {
    coil.ImageLoader loader = (coil.ImageLoader) this.loaderRef.get();
    if (loader == null) {
      shutdown();
      return;
    }
    MemoryCacheStore memory = (MemoryCacheStore) loader.c.getValue();
    // A null store means there is nothing to trim.
    if (memory != null) {
      memory.memoryCache.trimMemory(level);
      memory.callback.onTrimMemory(level);
    }
  }
}
