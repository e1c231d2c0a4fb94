/*
 * Declares a source that returns one value, typed as Object.
 */
package util.supplier;

public interface Supplier {
    Object get();
}
