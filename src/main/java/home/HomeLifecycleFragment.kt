/*
 * Runs Hilt's per-fragment wiring by hand for MainFragment: either onAttach overload builds the
 * component-aware context wrapper, then inject pulls four app-level holders from the generated
 * component into MainFragment's fields. The component manager is created lazily on first use and
 * may be read from several threads; the wrapper, once made, backs getContext. A subclass that is
 * not a MainFragment fails the cast in inject.
 */
package home

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.di.ApplicationComponent
import app.tv.navigation.NavigationController
import base.BaseFragment
import tips.CloseTipsDataHolder
import com.ixdezo.tv.ui.main.MainFragment
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions
import loader.LoaderStateHolder
import managers.ComponentContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import tips.TipsDataHolder

/**
 * Base of the fragment that hosts home: owns its Hilt component, wraps context and inflater, and
 * fills MainFragment's fields once. MainActivity's HomeFragmentLifecycleCallbacks watch it and its
 * children.
 */
abstract class HomeLifecycleFragment : BaseFragment(), GeneratedComponentManager<Any> {

    /**
     * Made on the first attach or getContext call and kept afterwards; onAttach(Activity) compares
     * its activity with the new one.
     */
    private var contextWrapper: ComponentContextWrapper? = null
    /**
     * Set alongside the wrapper, on the first call only.
     */
    private var disableGetContextFix = false

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager another thread has
     * fully built.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = ComponentContextWrapper(super.getContext(), this)
            disableGetContextFix = com.bumptech.glide.d_2.D(super.getContext())
        }
    }

    fun inject() {
        // Set before the fields are filled, so a second attach leaves them untouched.
        if (!injected) {
            injected = true
            // The component must be both MainFragmentInjector and ApplicationComponent; a failed
            // cast throws after injected is already true, so no later attach retries.
            val injector = generatedComponent() as MainFragmentInjector
            val fragment = this as MainFragment
            val appComponent: AppComponent = (injector as ApplicationComponent).appComponent
            fragment.tipsDataHolder = appComponent.tipsDataHolderProvider.get() as TipsDataHolder
            fragment.mainLoaderManager = appComponent.loaderStateHolderProvider.get() as LoaderStateHolder
            fragment.closeTipsDataHolder = appComponent.closeTipsDataHolderProvider.get() as CloseTipsDataHolder
            fragment.mainNavigator = appComponent.mainNavigatorProvider.get() as NavigationController
        }
    }

    override fun getContext(): Context? {
        // Null before attach, unless disableGetContextFix keeps the wrapper after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Throws if an earlier attach made a wrapper for a different activity, as when a retained
        // fragment is reattached.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        inject()
    }

    override fun onAttach(context: Context) {
        // AndroidX's Fragment.onAttach(Context) calls onAttach(Activity) when the host is an
        // activity, so the work usually happens there and these two calls find it done.
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment resolve through the component-aware context.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: built once, read without the lock afterwards.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Non-null here, since the block above sets the manager before any thread leaves it.
        return componentManager!!.generatedComponent()
    }

    /**
     * Hilt's fragment factory, falling back to super's factory for view models it does not inject.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
