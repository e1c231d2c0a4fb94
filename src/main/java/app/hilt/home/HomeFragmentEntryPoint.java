/*
 * Empty marker interface; HomeFragmentBase.inject casts its generated component to it.
 */
package app.hilt.home;

public interface HomeFragmentEntryPoint {
}
