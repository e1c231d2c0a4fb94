/*
 * Empty marker type that HomeRowsFragmentBase casts its component to before injecting.
 */
package fragments;

public interface HomeRowsEntryPoint {
}
