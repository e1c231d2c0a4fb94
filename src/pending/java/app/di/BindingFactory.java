package app.di;

import app.injection.ScopedProvider;

/**
 * Builds, for one index of the fragment component ({@link ApplicationComponent}), the object of
 * that binding. variant is the wrapping the component asked for.
 */
public final class BindingFactory implements ScopedProvider {
  public final ApplicationComponent component;

  public final int index;

  public final int variant;

  public BindingFactory(ApplicationComponent component, int index, int variant) {
    this.component = component;
    this.index = index;
    this.variant = variant;
  }

  @Override
  public Object get() {
    switch (index) {
      default:
        throw new AssertionError(index);
    }
  }
}
