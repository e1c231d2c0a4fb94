package app.di;

public final class ProviderRef {
  public final BindingFactory provider;

  public final int index;

  public ProviderRef(
      BindingFactory provider,
      int index) {
    this.index = index;
    this.provider = provider;
  }
}
