package app.tvplatform

import app.di.ViewModelComponent
import base.BaseActivity
import na0.BuildConfigProvider

/** The TV platform configuration for this activity's context, with the application's build config. */
fun BaseActivity.platformConfig(): TvPlatformConfig {
    val appComponent = (generatedComponent() as ViewModelComponent).appComponent
    return TvPlatformConfig(this, appComponent.buildConfigProviderProvider.get() as BuildConfigProvider)
}
