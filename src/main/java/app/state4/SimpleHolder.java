// Stands in for the base of the holders a HolderFactory creates (not in the first commit).
package app.state4;

public abstract class SimpleHolder {
}
