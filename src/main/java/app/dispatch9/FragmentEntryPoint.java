/*
 * Empty marker type that the change-profile fragment's generated component is cast to.
 */
package app.dispatch9;

public interface FragmentEntryPoint {
}
