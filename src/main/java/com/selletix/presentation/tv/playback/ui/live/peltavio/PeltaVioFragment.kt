/*
 * Hosts a screen laid out as a MotionLayout with content-group, day and program child containers
 * plus a skeleton frame. onCreateView checks those children and builds the binding that every
 * other method reads through layoutMatchGrid, so it must run before them. The MotionLayout's state
 * is saved in onDestroyView and re-applied once in onViewCreated. The remaining methods move focus
 * between the days, events and menu areas and switch the layout between its start and end states.
 */
package com.selletix.presentation.tv.playback.ui.live.peltavio

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import app.ui.binding.ChannelCardBinding
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.core.xml.transferred.ui.live.peltavio.PeltaVioNavigationData
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters.PeltaVioFiltersFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters.PeltaVioFiltersViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.state.option.ReadyState as DayFilterState
import javax.inject.Inject
import loader.LoaderStateHolder
import navigation.clearHomeContent
import shimmer.ShimmerWrapper
import ui.tv.peltavio.PeltaVioFragmentBase
import ui.tv.peltavio.PeltaVioStateHolder
import app.playback.flags.ActiveFlag

@AndroidEntryPoint
class PeltaVioFragment : PeltaVioFragmentBase(), ActiveFlag {
    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var layoutMatchGrid: ChannelCardBinding

    /**
     * MotionLayout state id kept on the fragment between onDestroyView and the next onViewCreated;
     * null means there is nothing to restore.
     */
    var savedTransitionState: Int? = null
    var shimmer: ShimmerWrapper? = null
    private val viewModel: PeltaVioViewModel by viewModels<PeltaVioViewModel>(
        extrasProducer = { dagger.hilt.android.lifecycle.a_2.a(defaultViewModelCreationExtras, app.tv.dispatch.CallbackDispatcher(this, 6)) },
    )

    @Inject lateinit var peltaVioController: PeltaVioStateHolder

    @Inject lateinit var eventsFilterController: ShimmerWrapper

    @Inject lateinit var homeNavigator: HomeRouterContract

    @Inject lateinit var homeLoaderManager: LoaderStateHolder

    override fun isActive(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Marks the home loader finished as soon as the fragment is created, before any view
        // exists.
        homeLoaderManager.setState(LoaderState.FinishLoading)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_match_center_grid, container, false)
        // missingId always holds the id of the check about to run, so a failed lookup names that
        // view; for example, if days is absent, the message names R.id.days.
        var missingId = R.id.content_groups
        if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.content_groups) as FragmentContainerView?) != null) {
            missingId = R.id.days
            if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.days) as FragmentContainerView?) != null) {
                // The root is cast before the program check, so a root that is not a MotionLayout
                // throws ClassCastException rather than the missing-view error.
                val motionLayout = view as MotionLayout
                missingId = R.id.program
                if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.program) as FragmentContainerView?) != null) {
                    missingId = R.id.skeletonContainer
                    val skeletonContainer = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.skeletonContainer) as FrameLayout?
                    if (skeletonContainer != null) {
                        layoutMatchGrid = ChannelCardBinding(motionLayout, motionLayout, skeletonContainer, 0)
                        return motionLayout
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    fun handleBack() {
        // With exactly one entry in the parent's back stack, back clears the home content instead
        // of going through the activity's back dispatcher.
        if (parentFragmentManager.backStackEntryCount != 1) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        } else {
            homeNavigator.clearHomeContent()
        }
    }

    override fun onDestroyView() {
        // Read before super.onDestroyView while the binding's MotionLayout is still in place;
        // onViewCreated re-applies it.
        savedTransitionState = (layoutMatchGrid.content as MotionLayout).currentState

        super.onDestroyView()
    }

    /**
     * Throws if R.id.program does not hold a PeltaVioEventsFragment.
     */
    fun dispatchToEvents(dpadFocus: Boolean): Boolean = (childFragmentManager.findFragmentById(R.id.program) as PeltaVioEventsFragment).focusListener(dpadFocus)

    /** Lets the content groups container take focus, or keeps it out of the focus search. */
    fun setGroupsFocusable(focusable: Boolean) {
        view?.findViewById<View>(R.id.content_groups)?.isFocusable = focusable
    }

    /** Hands focus back to the match center screen's own layout. */
    fun resetFocus() {
        layoutMatchGrid.root.requestFocus()
    }

    fun scrollToSelectedDay() {
        val fragmentManager = childFragmentManager
        // Non-null cast: throws if R.id.days holds no PeltaVioFiltersFragment.
        val day = fragmentManager.findFragmentById(R.id.days) as PeltaVioFiltersFragment
        val itemCount = day.adapter.currentList.count()

        // An empty day list or a hidden day recycler leaves the layout in its current state.
        if (itemCount == 0 || day.layout.programsDaysRecycler.visibility != View.VISIBLE) return

        val parentFragment = day.requireParentFragment()
        // This cast throws unless the days fragment's parent is a PeltaVioFragment.
        val parentMatchFragment = parentFragment as PeltaVioFragment
        val layoutMatchGrid = parentMatchFragment.layoutMatchGrid
        (layoutMatchGrid.content as MotionLayout).transitionToState(R.id.end)
        // Falls back to the first day (index 0) when the filter state is not a ready state.
        val selectedIndex = (day.viewModelLazy.filterState.value as? DayFilterState)?.selectedIndex ?: 0
        day.adapter.scrollToSelectedDay(day.layout.programsDaysRecycler, selectedIndex)
    }

    fun toggleMenu(isBackPressed: Boolean) {
        // rootView is the top of the window's view tree, so the menu container is found outside
        // this fragment's own layout.
        val root = (layoutMatchGrid.root as MotionLayout).rootView
        val menuContainer = root.findViewById<View>(R.id.menuFragmentContainer)

        if (isBackPressed) {
            // Focus moves to the menu 150 ms later, after the transition below has started;
            // requestFocusFromTouch also takes focus while the view is in touch mode.
            Handler(Looper.getMainLooper()).postDelayed({
                menuContainer.requestFocus()
                menuContainer.requestFocusFromTouch()
            }, 150)
        }

        (layoutMatchGrid.content as MotionLayout).transitionToState(R.id.start)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedTransitionState?.let { currentState ->
            (layoutMatchGrid.content as MotionLayout).setTransition(currentState, currentState)
            savedTransitionState = null
        }

        val peltaVioViewModel = viewModel
        val navigationData = arguments?.getParcelable<PeltaVioNavigationData>("NAVIGATION_KEY_DATA")
    }

}
