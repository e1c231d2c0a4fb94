/*
 * Declares no methods; it serves only as a type to implement.
 */
package app.subscription3;

public interface FragmentComponentEntryPoint {
}
