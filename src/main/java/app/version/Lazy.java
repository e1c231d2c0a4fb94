/*
 * Value holder that exposes its value and whether that value has been computed yet.
 */
package app.version;

public interface Lazy<T> {

    public T getValue();

    public boolean isInitialized();
}
