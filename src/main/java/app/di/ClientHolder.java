/*
 * Keeps the ViewModelFactory passed to its constructor; the reference never changes.
 */
package app.di;

public final class ClientHolder {
  public final ViewModelFactory owner;
  public ClientHolder(ViewModelFactory owner) {
    this.owner = owner;
  }
}
