// Stands in for the base of the holders a HolderFactory creates.
package app.state4;

public abstract class SimpleHolder {
}
