/*
 * Holds the ViewModelFactory given at construction; the reference never changes.
 */
package app.di;

public final class ServiceHolder {
  public final ViewModelFactory owner;
  public ServiceHolder(ViewModelFactory owner) {
    this.owner = owner;
  }

}
