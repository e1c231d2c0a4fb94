/*
 * Connects this fragment to Hilt dependency injection by wrapping the host context, lazily
 * building a FragmentComponentManager and having its component inject the concrete
 * VodPlayerContentFragment. Both onAttach overloads call ensureComponentManager and then inject,
 * so injected members are set before later lifecycle callbacks use them. getContext and
 * onGetLayoutInflater return the wrapped context, so views inflated here resolve through this
 * fragment's component. The default ViewModel factory is replaced by Hilt's fragment factory,
 * which wraps the base one.
 */
package com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.AbstractPlayerContentFragment
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.PlayerContentViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

abstract class Hilt_VodPlayerContentFragment<VM : PlayerContentViewModel> : AbstractPlayerContentFragment<VM>(), GeneratedComponentManager<Any> {

    /**
     * Volatile so the double-checked lock in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Built on the first attach or getContext call while a host context exists, then reused.
     */
    private var fragmentContextWrapper: ContextWrapper? = null
    /**
     * Guards inject so a repeated attach does not inject members a second time.
     */
    private var injected = false
    private val componentManagerLock = Any()
    /**
     * Holds the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
     * after super.getContext() becomes null.
     */
    private var contextWrapperInjected = false

    fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as VodPlayerContentFragment_GeneratedInjector)
                .injectVodPlayerContentFragment(this as VodPlayerContentFragment)
        }
    }

    fun ensureComponentManager() {
        // Only the first call builds the wrapper; later calls keep the one bound to the first host
        // context.
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Returns null once detached unless the flag above keeps the stale wrapper available.
        return if ((super.getContext() != null) || this.contextWrapperInjected) {
            ensureComponentManager()
            fragmentContextWrapper
        } else {
            null
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = fragmentContextWrapper
        // Passes on a first attach or a re-attach to the same activity, and throws for a different
        // activity the existing wrapper does not belong to.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Cloning the inflater with a wrapped context lets inflated views reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        // Double-checked locking, so concurrent first calls create exactly one manager and later
        // calls skip the lock.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }
}
