/*
 * Injects the auto-play-next-movie fragment's dependencies on its first attach, casting each
 * provider from the application component that the fragment component manager yields to its
 * concrete type. The two row widgets are then built over the injected binder list, so they share
 * that one list.
 */
package com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie

import android.content.Context
import app.adapters.GridRowWidgetAdapter
import app.adapters.GridRowWidgetFactory
import app.di.ApplicationComponent
import app.grid.fragments.AbstractGridFragment
import app.preview2.WidgetDelegate
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl
import com.selletix.presentation.tv.core.xml.transferred.util.grid.GridItemInfoLayoutManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import gridadapter.GridAdapterFactory
import rows.SeriesRow
import rows.TopRow

/**
 * Hilt-style base of [AutoPlayNextMovieFragment]: once attached, its fields come from the fragment component, as the
 * player's content grid gets them.
 */
abstract class Hilt_AutoPlayNextMovieFragment : AbstractGridFragment<GridRowWidgetAdapter>() {

    /**
     * Set on the first attach, so a later attach of the same instance keeps the fields already
     * injected.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (injected) return
        injected = true
        val app = (FragmentComponentManager(this).generatedComponent() as ApplicationComponent).appComponent
        // Only AutoPlayNextMovieFragment may extend this class; any other subclass throws
        // ClassCastException here.
        val fragment = this as AutoPlayNextMovieFragment
        fragment.animationPreferences = app.animationPreferencesProvider.get() as AnimationSettingPreferencesImpl
        fragment.gridItemInfoLayoutManager = GridItemInfoLayoutManager()
        fragment.gridAdapterFactory = app.gridAdapterFactoryProvider.get() as GridAdapterFactory
        fragment.gridRowWidgetFactory = app.gridRowWidgetFactoryProvider.get() as GridRowWidgetFactory
        fragment.gridBinderList = app.gridBinderListProvider.get() as List<Any>
        fragment.widgetDelegate = app.widgetDelegateProvider.get() as WidgetDelegate
        // Reads the binder list assigned just above, so this line and the next must stay after
        // that assignment.
        fragment.contentGroupItemWidget = SeriesRow(fragment.gridBinderList)
        fragment.playerGridWidget = TopRow(fragment.gridBinderList)
    }
}
