/*
 * Grid fragment that reports landing-page loading to an injected tracer. The content area is read
 * lazily from the fragment arguments. When it is a landing area, onPreInit starts the tracer and
 * sends Create, and onGridReady sends LoadCompleted. Only onPreInit calls start(), so a trace
 * begins only if onPreInit runs before onGridReady. Other areas, and a null tracer value, send no
 * events.
 */
package com.ixdezo.tv.ui.main.grid

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.viewModels
import app.channel.events.Create
import app.channel.events.LoadCompleted
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel
import dagger.hilt.android.AndroidEntryPoint
import decoration.BottomPaddingDecoration
import app.playback.flags.ActiveFlag
import di.ProviderGridFragmentInjection as FragmentComponent
import javax.inject.Inject
import landing.isLanding
import app.home.background.ContentMarker
import tracing.AppFlowTracerHolder as RowPosition

@AndroidEntryPoint
class HomeGridFragment : Hilt_HomeGridFragment<GridViewModel>(), ContentMarker, ActiveFlag {
    @Inject
    lateinit var providerGridFragmentInjection: FragmentComponent

    @Inject
    lateinit var appFlowTracerHolder: RowPosition

    override val viewModel: GridViewModel by viewModels()

    override val fragmentComponent: FragmentComponent get() {
        return providerGridFragmentInjection
    }

    // Read from the fragment arguments, using the class-typed lookup on newer platforms
    private val contentArea: ContentArea? by lazy {
        // requireArguments throws when the fragment has no arguments; a missing key yields null,
        // which makes both tracer hooks do nothing.
        val bundle = requireArguments()
        if (Build.VERSION.SDK_INT >= 34) {
            bundle.getParcelable("contentArea", ContentArea::class.java)
        } else {
            // The as? cast gives null instead of throwing when the stored parcelable is another
            // type.
            bundle.getParcelable<Parcelable>("contentArea") as? ContentArea
        }
    }

    override fun isActive(): Boolean = true

    override fun onPreInit() {
        contentArea?.let { area ->
            if (area.isLanding()) {
                appFlowTracerHolder.tracer.value?.start()
                appFlowTracerHolder.tracer.value?.onEvent(Create.INSTANCE)
            }
        }
    }

    override fun onGridReady() {
        contentArea?.let { area ->
            if (area.isLanding()) {
                appFlowTracerHolder.tracer.value?.onEvent(LoadCompleted.INSTANCE)
            }
        }
    }

    /**
     * The lambda is evaluated on each call, so it returns null whenever gridRecycler or its layout
     * manager is absent.
     */
    val focusController = BottomPaddingDecoration(1) {
        gridRecycler?.layoutManager?.focusedChild
    }

    companion object {
        const val DEFAULT_SELECTION = 0
    }
}
