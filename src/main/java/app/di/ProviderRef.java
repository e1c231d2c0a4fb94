/*
 * Pairs a SwitchingProvider with an int index, both fixed at construction.
 */
package app.di;

public final class ProviderRef {
  public final SwitchingProvider provider;

  public final int index;

  public ProviderRef(
      SwitchingProvider provider,
      int index) {
    this.index = index;
    this.provider = provider;
  }
}
