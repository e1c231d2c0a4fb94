/*
 * Holds the ViewModelFactory given at construction in a final field.
 */
package app.di;

public final class CacheHolder {

  public final ViewModelFactory owner;
  public CacheHolder(ViewModelFactory owner) {
    this.owner = owner;
  }

}
