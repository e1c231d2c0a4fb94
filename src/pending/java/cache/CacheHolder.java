/*
 * Pairs an owner object with a volatile value that each method reads differently. get and
 * getDiskCache create value once under double-checked locking. select reads fields of the owner to
 * choose a transport. setState treats value as the current ConnectivityState and owner as a list
 * of pending listener entries. The casts tie each method to one kind of owner: get needs a
 * Supplier, getDiskCache an AuthRepository, select an io.grpc.internal.g_2 and setState an
 * ArrayList.
 */
package cache;

import androidx.leanback.app.j;

import app.io.buffer.BufferedDiskCacheFactory;
import app.playback6.ClientTransport;
import app.playback6.ListenerEntry;
import app.playback6.PickSubchannelArgs;
import app.playback6.ThreadFactoryUtilsKt;
import app.ui.compose.DiskCacheBuilder;

import app.auth2.AuthRepository;

import balancer.CallOptions;
import balancer.FloatTolerance;
import balancer.TextFieldState;

import app.device3.DeviceEnvironment;

import diskcache.DiskCacheFactory;

import drm.error.ListLinker;

import io.grpc.ConnectivityState;

import java.io.File;
import java.util.ArrayList;

import scroll.ScrollControllerFactory;

import supplier.NullChecks;
import supplier.Supplier;

public final class CacheHolder implements Supplier {
    public Object owner;
    /**
     * Volatile so that the unlocked first null check in get and getDiskCache sees a fully
     * published value.
     */
    public volatile Object value = null;

    public CacheHolder(Object owner) {
        this.owner = owner;
    }

    public DiskCacheFactory getDiskCache() {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    // Names a subdirectory image_manager_disk_cache under the app cache directory.
                    // A null cache directory yields no path.
                    final File cacheDir = ((DeviceEnvironment) ((AuthRepository) this.owner).deviceEnvironment).context.getCacheDir();
                    final File cacheDirectory = cacheDir == null ? null : new File(cacheDir, "image_manager_disk_cache");
                    DiskCacheBuilder factory = null;
                    // A builder is made only when the directory exists or mkdirs creates it.
                    // Otherwise value stays null and the fallback below is installed.
                    if (cacheDirectory != null && (cacheDirectory.isDirectory() || cacheDirectory.mkdirs())) {
                        factory = new DiskCacheBuilder();
                        factory.calculateCacheSizeValue = new ScrollControllerFactory(16);
                        factory.directory = cacheDirectory;
                        // 262144000 is 250 × 1024 × 1024.
                        factory.maxSize = 262144000L;
                        factory.cacheDir = new ScrollControllerFactory(17);
                    }
                    this.value = factory;
                }
                // Runs inside the lock, so only one thread installs the BufferedDiskCacheFactory
                // when no directory was available.
                if (this.value == null) {
                    this.value = new BufferedDiskCacheFactory(4);
                }
            }
        }
        return (DiskCacheFactory) this.value;
    }

    public ClientTransport select(PickSubchannelArgs args) {
        // Checks run in order. If the owner's J flag is set, H is returned without consulting the
        // picker.
        FloatTolerance picker = ((io.grpc.internal.g_2) this.owner).B;
        if (((io.grpc.internal.g_2) this.owner).J.get()) {
            return ((io.grpc.internal.g_2) this.owner).H;
        }
        // With no picker yet, a task is posted to the owner's p executor and H is returned for
        // now.
        if (picker == null) {
            ((io.grpc.internal.g_2) this.owner).p.execute(new j(this, 21));
            return ((io.grpc.internal.g_2) this.owner).H;
        }
        final TextFieldState pick = picker.pick(args);
        final CallOptions callOptions = args.callOptions;
        // waitForReady counts only when it is Boolean.TRUE; null is treated as false.
        final ClientTransport clientTransport = ThreadFactoryUtilsKt.transportFor(pick, Boolean.TRUE.equals(callOptions.waitForReady));
        if (clientTransport != null) {
            return clientTransport;
        }
        // A null transport from the pick also falls back to H.
        return ((io.grpc.internal.g_2) this.owner).H;
    }

    public void setState(ConnectivityState newState) {
        ListLinker.checkNotNullMessage(newState, "newState");
        // Setting the same state does nothing. Once the state is SHUTDOWN, any later change is
        // ignored.
        if (((ConnectivityState) this.value) != newState) {
            if (((ConnectivityState) this.value) == ConnectivityState.SHUTDOWN) {
                return;
            }
            this.value = newState;
            if (((ArrayList) this.owner).isEmpty()) {
                return;
            }
            final java.util.ArrayList listeners = (java.util.ArrayList) this.owner;
            // The list is swapped for a fresh one before the drained entries run. Entries added to
            // owner afterwards are kept for the next change, and each drained entry runs once.
            this.owner = new ArrayList();
            final java.util.Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                final ListenerEntry listenerEntry = (ListenerEntry) iterator.next();
                // Each runnable runs on its own entry's executor, not inline on this thread.
                listenerEntry.executor.execute(listenerEntry.runnable);
            }
        }
    }

    @Override
    public Object get() {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    final Object obj = ((Supplier) this.owner).get();
                    // A null result from the owner's supplier is rejected with this message
                    // instead of being cached.
                    NullChecks.checkNotNull(obj, "Argument must not be null");
                    this.value = obj;
                }
            }
        }
        return this.value;
    }

    /**
     * Leaves owner null, so owner must be assigned before any method is called.
     */
    public CacheHolder() {
    }
}
