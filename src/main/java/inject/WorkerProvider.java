// Stands in for javax.inject.Provider under the name the decompiled providers and factories use.
package inject;

public interface WorkerProvider extends javax.inject.Provider {
}
