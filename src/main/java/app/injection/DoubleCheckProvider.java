/*
 * Wraps a ScopedProvider so that later calls return the first stored value. get reads the volatile
 * instance without locking. Only while that value still equals the UNINITIALIZED sentinel does it
 * lock, re-read, call the wrapped provider and store the result. After that it drops the provider
 * reference.
 */
package app.injection;

import javax.inject.Provider;

public final class DoubleCheckProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile ScopedProvider provider;

    public static Provider of(ScopedProvider provider) {
        if (((Object) provider) instanceof DoubleCheckProvider) {
            return provider;
        }
        DoubleCheckProvider doubleCheck = new DoubleCheckProvider();
        doubleCheck.instance = UNINITIALIZED;
        doubleCheck.provider = provider;
        return doubleCheck;
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized(this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    Object currentInstance = this.instance;
                    // A recursive get from inside provider.get can store a value first; the outer
                    // call accepts it only if it is the same object, otherwise it throws.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        String valueOfThis = String.valueOf(currentInstance);
                        String valueOfResult = String.valueOf(result);
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + valueOfThis + " & " + valueOfResult + ". This is likely due to a circular dependency.");
                    }

                    this.instance = result;
                    this.provider = null;
                }
            }
        }

        return result;
    }
}
