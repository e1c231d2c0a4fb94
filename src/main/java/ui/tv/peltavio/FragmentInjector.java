/*
 * Declares one injection method that takes a ChangeResults instance.
 */
package ui.tv.peltavio;

public interface FragmentInjector {
    void inject(ChangeResults changeResults);
}
