/*
 * Keeps the ViewModelFactory passed to its constructor in a final field.
 */
package app.di;

public final class SessionHolder {
  public final ViewModelFactory owner;
  public SessionHolder(ViewModelFactory owner) {
    this.owner = owner;
  }

}
