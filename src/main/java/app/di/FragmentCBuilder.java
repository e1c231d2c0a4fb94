package app.di;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of the fragment component: takes the fragment, then builds the component that injects
 * it. The presenter, view factory and content-group use case of the component stay unset.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
  public final AppComponent appComponent;

  public final SessionComponent sessionComponent;

  public final ViewModelComponent viewModelComponent;

  public Fragment fragment;

  public FragmentCBuilder(AppComponent appComponent, SessionComponent sessionComponent,
      ViewModelComponent viewModelComponent) {
    this.appComponent = appComponent;
    this.sessionComponent = sessionComponent;
    this.viewModelComponent = viewModelComponent;
  }

  @Override
  public FragmentCBuilder fragment(Fragment fragment) {
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentComponent build() {
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new ApplicationComponent(appComponent, sessionComponent, viewModelComponent, null, null, null,
        fragment);
  }
}
