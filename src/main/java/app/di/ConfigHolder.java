/*
 * Holds the ViewModelFactory given at construction in a final field.
 */
package app.di;

public final class ConfigHolder {
  public final ViewModelFactory owner;
  public ConfigHolder(ViewModelFactory owner) {
    this.owner = owner;
  }

}
