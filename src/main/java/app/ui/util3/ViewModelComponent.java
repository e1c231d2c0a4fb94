/*
 * An empty interface whose class object is the lookup key that HiltViewModelFactory passes to
 * b_2.v.
 */
package app.ui.util3;

public interface ViewModelComponent {}
