/*
 * Keeps the ViewModelFactory passed to its constructor in a final field.
 */
package app.di;

public final class RepositoryHolder {
  public final ViewModelFactory owner;
  public RepositoryHolder(ViewModelFactory owner) {
    this.owner = owner;
  }

}
