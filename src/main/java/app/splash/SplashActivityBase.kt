package app.splash

import app.auth2.AuthRepository
import app.di.ViewModelComponent
import app.locale.BaseLocaleStore
import app.playback.ActivityInjectAction
import app.tv.navigation.NavigationController
import base.BaseActivity
import com.brimetec.data.local.LocalStorage
import com.ixdezo.tv.ui.splashscreen.SplashActivity
import perf.Tracer
import tracing.AppFlowTracerHolder

/**
 * Base of SplashActivity: injects its fields once, when the activity's context becomes available,
 * from the activity component (cast to SplashInjector).
 */
abstract class SplashActivityBase : BaseActivity() {
    private var injected = false

    init {
        // Registered in the constructor, so injection runs on the first context callback, ahead
        // of onCreate. Kind 6 is the splash cast in ActivityInjectAction.
        addContextAvailableListener(ActivityInjectAction(this, 6))
    }

    override fun injectDependencies() {
        // Set first, so a repeated call leaves the injected fields as they are.
        if (!injected) {
            injected = true
            val injector = generatedComponent() as SplashInjector
            val activity = this as SplashActivity
            val appComponent = (injector as ViewModelComponent).appComponent
            activity.navigationController = appComponent.mainNavigatorProvider.get() as NavigationController
            activity.appRouter = appComponent.localeStoreProvider.get() as BaseLocaleStore
            activity.localStorage = appComponent.localStorageProvider.get() as LocalStorage
            activity.appFlowTracerHolder = appComponent.appFlowTracerHolderProvider.get() as AppFlowTracerHolder
            activity.perfTracer = appComponent.tracerProvider.get() as Tracer
            activity.loginSourceRepository = appComponent.loginRepositoryProvider.get() as AuthRepository
        }
    }
}
