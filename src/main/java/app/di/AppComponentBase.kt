package app.di

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint as RetainedComponentBuilderEntryPoint
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent

/**
 * Base of the application component: what the activity and view-model components share of it, and the entry points
 * Hilt's managers read from the application: the builder of an activity's session component, the fragment flags.
 */
abstract class AppComponentBase : GeneratedComponent, RetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    override fun retainedComponentBuilder(): SessionCBuilder = SessionCBuilder(this as AppComponent)

    // No module of the app disables Hilt's fragment getContext() fix, so the set is empty.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}
