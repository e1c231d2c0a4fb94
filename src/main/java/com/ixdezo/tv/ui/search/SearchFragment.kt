/*
 * Drives a Leanback TV search screen. onCreateView looks up each required view by id, wraps them
 * in a SearchFragmentBinding and attaches a RowStateFragment child that renders resultAdapter.
 * onViewCreated then connects the filter grid, the speech orb and the text input to this fragment
 * and starts observing SearchViewModel streams. onDestroyView unhooks those listeners and drops
 * the binding, so binding is non-null only between those two callbacks. Typed text reaches the
 * view model through queryProcessor, filter dialog results become navigation calls, and a granted
 * record-audio permission starts voice search.
 */
package com.ixdezo.tv.ui.search

import analytics2.AnalyticsLogger
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import dialogresult.DialogResultListener as l2_2
import app.click.ActionClickListener as ClickCallback
import grid.diff.ItemDiffCallback
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.core.xml.transferred.ui.filters.SourcePoint
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager
import settings.SettingsAction as ActionEvent
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.tv.base.BrowseHorizontalGridView
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.view.SearchInputView
import com.ixdezo.tv.ui.view.SearchOrbView
import app.errors.ErrorToastPresenter
import events.ResetAction
import factories.PresenterFactory
import presenter.ActionPresenter as FilterPresenter
import app.playback.flags.ActiveFlag
import app.gallery.GalleryPreviewPresenter
import app.subscription.payment.ViewFactory as FragmentValueFactory
import app.sportevent.listeners.SportEventLayoutListener
import extensions.observe
import orb.OrbPermissionListener
import orb.OrbSpeechResultListener
import permission.PermissionResultListener
import app.tv.presenter.EmptyHintPresenter as SearchResultPresenter
import presentation.result.rows.ResultRow
import searchbinding.SearchFragmentBinding
import searchinput.OnSearchTextChangeListener
import app.search.result.FilteredResult
import focus.FocusSearchListener as FilterFocusListener
import app.ui.hilt.HiltFragment
import app.tvplatform.TvPlatformConfig
import app.ui.hilt.ObserverCallback
import app.ui.hilt.SearchResultCallback
import app.ui.hilt.RowStateFragment
import app.ui.hilt.SearchItemListener as SearchFocusListener
import searchui.SearchObserver
import statebinding.SearchStateBinding
import app.epg.parcel.BoundTaskRunnable
import views.ViewFinder
import kotlin.LazyThreadSafetyMode

class SearchFragment : HiltFragment(),
    l2_2,
    OrbPermissionListener,
    OrbSpeechResultListener,
    OnSearchTextChangeListener,
    PermissionResultListener,
    ActiveFlag {

    /**
     * These lateinit collaborators must be assigned before the lifecycle callbacks that use them
     * (onViewCreated, onPause, onResume, onDialogResult); reading one unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: HomeRouterContract
    lateinit var promozoneManager: PromozoneManager
    lateinit var homeBackgroundHelper: HomeBackgroundHelper
    lateinit var errorToastPresenter: ErrorToastPresenter
    lateinit var sourceLogger: AnalyticsLogger
    lateinit var tvPlatformConfig: TvPlatformConfig

    /**
     * Null outside the onCreateView–onDestroyView window; every access uses a safe call, so a late
     * callback after the view is gone does nothing.
     */
    var binding: SearchFragmentBinding? = null
    var resultFragment: RowStateFragment? = null
    var isResultFocused = false
    /**
     * Unlike binding, this survives onDestroyView, so the initial focus post in onViewCreated runs
     * once per fragment instance, not once per recreated view.
     */
    var isInitialFocusRequested = false
    // Set while the views are first laid out: the click that arrives then is consumed.
    var viewsReady = false

    val viewModel: SearchViewModel by viewModels()

    /**
     * Its pending callbacks are removed in onDestroyView so nothing it posted runs against a
     * destroyed view.
     */
    val focusHandler = Handler()
    val contentPresenter = GalleryPreviewPresenter(CONTENT_ZOOM_FACTOR)

    /**
     * Each presenter is built on first access. Of these four, only secondRowPresenter is read
     * here, and that already happens when resultAdapter is initialised.
     */
    val firstRowPresenter: Lazy<Any?> = lazy(PresenterFactory(21))
    val firstRowPresenterOnlyForFreePresenter: Lazy<Any?> = lazy(PresenterFactory(22))
    val secondRowPresenter: Lazy<Any?> = lazy(PresenterFactory(23))
    val anotherRowsPresenter: Lazy<Any?> = lazy(PresenterFactory(24))

    /**
     * Clicking a filter tab passes the item to viewModel.selectCategory. The lambda resolves
     * viewModel only when a click arrives, which is after the fragment is attached.
     */
    val filterAdapter = ArrayObjectAdapter(FilterPresenter({ item: Any? -> viewModel.selectCategory(item) }, 4))

    /**
     * ResultRow items render with secondRowPresenter and ListRow items, such as those from
     * appendSection, with a plain ListRowPresenter. Because this runs at construction, a presenter
     * of the wrong type fails the cast as soon as the fragment is created.
     */
    val resultAdapter = ArrayObjectAdapter(
        ClassPresenterSelector().apply {
            addClassPresenter(ResultRow::class.java, secondRowPresenter.value as SearchResultPresenter)
            addClassPresenter(ListRow::class.java, ListRowPresenter())
        }
    )

    val orbSpeechRecognizer: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ::ItemDiffCallback)
    /**
     * Read in onViewCreated and cast to FilterFocusListener for the filter grid;
     * LazyThreadSafetyMode.NONE relies on access only from the main thread.
     */
    val searchViewFocusListener: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, FragmentValueFactory(this, 10))

    override fun isActive(): Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not each time the view is recreated.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        val layout = view as BrowseFrameLayout

        // Id of the first required view that could not be found, reported in the exception below
        var missingId = R.id.searchFilters
        val searchFilters = ViewFinder.findChildViewById<BrowseHorizontalGridView>(R.id.searchFilters, view)
        if (searchFilters != null) {
            missingId = R.id.searchInputView
            val searchInput = ViewFinder.findChildViewById<SearchInputView>(R.id.searchInputView, view)
            if (searchInput != null) {
                missingId = R.id.searchResultFrame
                val resultFrame = ViewFinder.findChildViewById<FrameLayout>(R.id.searchResultFrame, view)
                if (resultFrame != null) {
                    missingId = R.id.searchSpeechOrb
                    val speechOrb = ViewFinder.findChildViewById<SearchOrbView>(R.id.searchSpeechOrb, view)
                    if (speechOrb != null) {
                        missingId = R.id.search_state
                        val stateView = ViewFinder.findChildViewById<View>(R.id.search_state, view)
                        if (stateView != null) {
                            // Views inside the state layout are tracked separately and reported
                            // through stateView's own resources at the inner throw.
                            var missingStateId = R.id.hintGroup
                            val hintGroup = ViewFinder.findChildViewById<Group>(R.id.hintGroup, stateView)
                            if (hintGroup != null) {
                                missingStateId = R.id.progressBar
                                // The progress bar is only required to exist; it is not stored in
                                // the state binding.
                                if (ViewFinder.findChildViewById<ProgressBar>(R.id.progressBar, stateView) != null) {
                                    missingStateId = R.id.searchHint
                                    val searchHint =
                                        ViewFinder.findChildViewById<AppCompatTextView>(R.id.searchHint, stateView)
                                    if (searchHint != null) {
                                        val stateBinding =
                                            SearchStateBinding(stateView as ConstraintLayout, hintGroup, searchHint, 7)
                                        binding = SearchFragmentBinding(
                                            layout,
                                            layout,
                                            searchFilters,
                                            searchInput,
                                            resultFrame,
                                            speechOrb,
                                            stateBinding,
                                            1
                                        )

                                        // After a configuration change the child fragment manager
                                        // may already hold a restored result fragment. It is
                                        // reused instead of stacking a second one, and this
                                        // instance's adapter and click listener are set on it
                                        // again.
                                        if (childFragmentManager.findFragmentById(R.id.searchResultFrame) == null) {
                                            val builder = RowStateFragment()
                                            builder.adapter = resultAdapter
                                            builder.setOnItemViewClickedListener(SearchFocusListener(this))

                                            resultFragment = builder
                                            // commit() is asynchronous, so resultFragment is
                                            // assigned before the transaction actually runs.
                                            childFragmentManager.beginTransaction()
                                                .replace(R.id.searchResultFrame, builder, null)
                                                .commit()
                                        } else {
                                            val currentResultFragment =
                                                childFragmentManager.findFragmentById(R.id.searchResultFrame) as RowStateFragment?
                                            resultFragment = currentResultFragment
                                            currentResultFragment?.let {
                                                it.adapter = resultAdapter
                                                it.setOnItemViewClickedListener(SearchFocusListener(this))
                                            }
                                        }

                                        binding?.firstView?.setOnFocusSearchListener(SearchFocusListener(this))

                                        return binding?.layoutContainer
                                    }
                                }
                            }
                            throw NullPointerException(
                                "Missing required view with ID: " + stateView.resources.getResourceName(missingStateId)
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Pending focus runnables are dropped first so none fires between here and the binding
        // being cleared.
        focusHandler.removeCallbacksAndMessages(null)

        // Listeners that point back at this fragment are detached before the binding is released,
        // so the views cannot call into a fragment without a view.
        binding?.let {
            it.fifthView.setPermissionListener(null)
            it.fifthView.setSpeechResultListener(null)
            it.fifthView.setOnOrbClickListener(null)
            it.thirdView.textChangeListener = null
            it.secondView.focusSearchListener = null
        }

        binding = null
        super.onDestroyView()
    }

    /**
     * Clears the background visibility and releases the speech recognizer. A retained recognizer
     * is only cancelled and unhooked so it can be used again, while any other recognizer is
     * destroyed and its reference cleared.
     */
    override fun onPause() {
        super.onPause()
        homeBackgroundHelper.setVisible(false)
        binding?.let {
            val orbView = it.fifthView
            if (orbView.isRecognizerRetained) {
                val recognizer: SpeechRecognizer? = orbView.speechRecognizer
                recognizer?.setRecognitionListener(null)
                recognizer?.cancel()
            } else {
                orbView.speechRecognizer?.setRecognitionListener(null)
                orbView.speechRecognizer?.destroy()
                orbView.speechRecognizer = null
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onDialogResult(action: String, data: Bundle) {
        when (action) {
            EVENT_FILTER_RESULT -> {
                val sdk = Build.VERSION.SDK_INT
                val filters = if (sdk >= 34) {
                    data.getParcelableArrayList(EXTRA_FILTER_RESULT, Filter::class.java)
                } else {
                    data.getParcelableArrayList<Filter>(EXTRA_FILTER_RESULT)
                }
                if (filters != null) {
                    val sourcePoint = if (sdk >= 34) {
                        data.getParcelable(EXTRA_SOURCE_POINT, SourcePoint::class.java)
                    } else {
                        data.getParcelable<Parcelable>(EXTRA_SOURCE_POINT) as? SourcePoint
                    }
                    if (sourcePoint != null) {
                        (navigator as HomeContentNavigation).showFilterResults(sourcePoint, filters, null)
                    }
                }
            }
            EVENT_FILTER_CLEAR -> {
                (navigator as HomeContentNavigation).showFilterResults(SourcePoint.Search(TAG_FILTER), null, null)
            }
        }
    }

    /**
     * The result comes back to onRequestPermissionsResult under REQUEST_CODE_RECORD_AUDIO.
     */
    fun launchPermissionRequest(permissions: Array<String>) {
        requestPermissions(permissions, REQUEST_CODE_RECORD_AUDIO)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first requested permission is checked. An empty permissions array, as delivered
        // when the request is interrupted, is ignored, and a denial does nothing.
        if (requestCode == REQUEST_CODE_RECORD_AUDIO && permissions.isNotEmpty()) {
            if (permissions[PERMISSION_INDEX] == Manifest.permission.RECORD_AUDIO &&
                grantResults[PERMISSION_INDEX] == PackageManager.PERMISSION_GRANTED
            ) {
                binding?.fifthView?.startVoiceSearch()
            }
        }
    }

    override fun onResume() {
        (navigator as HomeContentNavigation).sideMenuShown = false
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops the promozone and sets up a shadowed background before any views are wired.
        promozoneManager.stopPromozone()
        homeBackgroundHelper.setup(isWithShadow = true)

        binding?.let {
            it.secondView.apply {
                // Clearing the item animator avoids change animations when the filter tabs are
                // replaced.
                itemAnimator = null
                adapter = ItemBridgeAdapter(filterAdapter)
                horizontalSpacing =
                    this@SearchFragment.resources.getDimensionPixelSize(R.dimen.filter_tabs_h_spacing)
                focusSearchListener = searchViewFocusListener.value as FilterFocusListener
            }
            it.fourthView.run {
                // A global layout listener on fourthView reacts to each layout pass of that view.
                viewTreeObserver.addOnGlobalLayoutListener(
                    SportEventLayoutListener(this, this@SearchFragment, 1)
                )
            }

            // The orb receives the platform config and reports permission needs, speech results
            // and clicks back to this fragment; onDestroyView clears the same three hooks.
            it.fifthView.manufacture = tvPlatformConfig
            it.fifthView.setPermissionListener(this)
            it.fifthView.setSpeechResultListener(this)
            it.fifthView.setOnOrbClickListener(ClickCallback(this, 11))

            it.thirdView.setOnTextChangeListener(this)
        }

        // Most streams are observed through the observe helper with this fragment, while
        // playEvents is tied directly to viewLifecycleOwner.
        observe(this, viewModel.filterBarVisible, SearchObserver(this, 0))
        observe(this, viewModel.searchResult, SearchResultCallback(this, 1)::invoke)
        viewModel.playEvents.observe(viewLifecycleOwner, SearchResultCallback(this, 2)::invoke)
        observe(this, viewModel.searchState, ObserverCallback(this, 0)::onChanged)
        observe(this, viewModel.areaContentEvents, ::observerAreaContentEvent)

        // The shared loader is marked finished once the screen is wired.
        viewModel.loader.setState(LoaderState.FinishLoading)

        if (!isInitialFocusRequested) {
            isInitialFocusRequested = true
            binding?.let {
                val input = it.thirdView
                // Posting defers the input's focus task until after the view has been laid out.
                input.post(BoundTaskRunnable(input, 4))
            }
        }
    }

    /** Runs the search for the text the input holds, trimmed as the text watcher publishes it. */
    fun onSearchTextChanged() {
        // Whitespace-only input is pushed as an empty string, for example "  " becomes "".
        binding?.let { viewModel.queryProcessor.onNext(it.thirdView.queryText.trim()) }
    }

    /** Puts the text the speech orb recognised into the input; its text watcher then runs the search. */
    fun onSpeechResult(text: String) {
        binding?.thirdView?.setText(text)
    }

    private fun observerAreaContentEvent(event: ActionEvent) {
        // Only ResetAction clears the view model; every other area content event is ignored.
        if (event is ResetAction) {
            viewModel.reset()
        }
    }

    companion object {
        private const val CONTENT_ZOOM_FACTOR = 2

        /**
         * The same code must be passed to requestPermissions and matched in
         * onRequestPermissionsResult, otherwise the grant is never acted on.
         */
        private const val REQUEST_CODE_RECORD_AUDIO = 1010
        private const val PERMISSION_INDEX = 0

        /**
         * Used as the Search source point argument when the filter list is cleared.
         */
        private const val TAG_FILTER = "FILTER_RESULT_DIALOG"
        /**
         * Compared against the action string passed to onDialogResult.
         */
        private const val EVENT_FILTER_RESULT = "open_filter_result"
        private const val EVENT_FILTER_CLEAR = "clear_filter_list"
        /**
         * Bundle keys read in onDialogResult for the filter list and its source point.
         */
        private const val EXTRA_FILTER_RESULT = "filter_list"
        private const val EXTRA_SOURCE_POINT = "source_point"

        @JvmStatic
        fun ArrayObjectAdapter.appendSection(result: FilteredResult, presenter: Presenter) {
            if (result.data.isEmpty()) return

            val headerItem = result.title.takeIf(String::isNotEmpty)?.let { HeaderItem(it) }
            val listRowAdapter = ArrayObjectAdapter(presenter)
            listRowAdapter.setItems(result.data, null)

            val listRow = ListRow(headerItem, listRowAdapter)
            add(listRow)
        }
    }
}
