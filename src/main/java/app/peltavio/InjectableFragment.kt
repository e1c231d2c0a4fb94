/*
 * Base fragment that hands out a component-wrapped context and injects the content groups
 * fragment's dependencies. Either onAttach overload creates the wrapper if it is missing and then
 * runs inject. That call takes the error presenter, an adapter built around the widget, and the
 * home navigator from the application component. getContext and the layout inflater both hand out
 * wrappers, so inflated views and context lookups go through the component context. The start flag
 * makes inject run at most once across repeated attaches.
 */
package app.peltavio

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.google.common.base.Preconditions as Checks
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentContexts
import managers.ComponentContextWrapper as FragmentContext
import contentgroups.adapter.ContentGroupsAdapter
import contentgroups.widget.ContentGroupDiffCallback
import contentgroups.widget.ContentGroupWidget
import app.di.ApplicationComponent
import app.errors.ErrorToastPresenter
import ui.tv.peltavio.BasePeltaVioFragment

/**
 * Wraps the fragment context for injection and injects the content groups fragment once.
 */
abstract class InjectableFragment : BasePeltaVioFragment() {

    @JvmField
    var componentManager: FragmentContext? = null

    /**
     * Set before any field is assigned, so later onAttach calls skip injection.
     */
    @JvmField
    var isInjectionStarted: Boolean = false

    @JvmField
    var isInjected: Boolean = false

    final override fun inject() {
        if (!isInjectionStarted) {
            isInjectionStarted = true
            val injector = generatedComponent() as ContentGroupsInjector
            // These casts require this instance to be a PeltaVioContentGroupsFragment and the
            // component to implement both ContentGroupsInjector and ApplicationComponent.
            val fragment = this as PeltaVioContentGroupsFragment
            val singleton = (injector as ApplicationComponent).appComponent
            fragment.contentPresenter = singleton.errorToastPresenterProvider.get() as ErrorToastPresenter
            val widget = singleton.contentGroupWidgetProvider.get() as ContentGroupWidget
            fragment.adapter = ContentGroupsAdapter(widget, ContentGroupDiffCallback())
            fragment.homeNavigator = singleton.homeRouterProvider.get() as HomeRouterContract
        }
    }

    fun ensureComponentManager() {
        if (componentManager == null) {
            val context = super.getContext()
            componentManager = FragmentContext(context, this)
            isInjected = com.bumptech.glide.d_2.D(super.getContext())
        }
    }

    final override fun getContext(): Context? {
        // With no host context and isInjected false there is nothing to wrap, so null is returned
        // and no wrapper is created.
        if (super.getContext() == null && !isInjected) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val h = componentManager
        // Fails when a wrapper is left from an earlier attach to a different activity.
        Checks.checkState(
            h == null || ComponentContexts.findActivity(h) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        ensureComponentManager()
        inject()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get the wrapper as their context.
        return inflater.cloneInContext(FragmentContext(inflater, this))
    }
}
