/*
 * Shows the search history as a six-column Leanback vertical grid of SearchResult items, titled
 * from the "cg_name" argument. In onCreate it registers HistoryViewModel as a lifecycle observer,
 * so the model's onStart and onStop follow the fragment. The fragment observes historyData and
 * collects eventFlow only in onViewCreated, bound to the view's lifecycle, so updates stop when
 * the view is destroyed.
 */
package com.ixdezo.tv.ui.search.history

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.app.VerticalGridSupportFragment as BaseDialogFragmentStub
import app.ui.hilt.ObserverCallback
import app.tv.dispatch.CallbackDispatcher
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import o90.DelegateAdapter
import app.errors.ErrorToastPresenter
import extensions.collectWithLifecycle
import app.support.SourceCache
import app.gallery.GalleryPreviewPresenter
import app.search.result.SearchResult
import app.epg.parcel.BoundTaskRunnable

class HistoryFragment : BaseDialogFragmentStub() {

    lateinit var homeRouter: HomeRouterContract
    lateinit var errorToastPresenter: ErrorToastPresenter

    val viewModelProvider: HistoryViewModel by viewModels()
    /**
     * Set once at construction from toString(), so it keeps the value of that moment.
     */
    val instanceTag: String = toString()

    private val handler = Handler()
    private val historyAdapter = ArrayObjectAdapter(ClassPresenterSelector().apply {
        addClassPresenter(SearchResult::class.java, GalleryPreviewPresenter(2))
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModelProvider)
        // Defers the entrance transition until it is started explicitly.
        prepareEntranceTransition()
        gridPresenter = VerticalGridPresenter().apply {
            // With six columns, twelve history items fill exactly two rows.
            numberOfColumns = 6
        }
        adapter = historyAdapter
        title = arguments?.getString("cg_name")

        // Runs task 15 on this fragment 350 ms after onCreate, on the handler's thread.
        handler.postDelayed(BoundTaskRunnable(this, 15), 350L)
        onItemViewClickedListener = SourceCache(this, 15)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnItemViewSelectedListener(DelegateAdapter(this, 5))
        // Bound to viewLifecycleOwner rather than the fragment, so a recreated view gets a fresh
        // observer and no callback reaches a destroyed view.
        viewModelProvider.historyData.observe(viewLifecycleOwner, ObserverCallback(this, 1))
        collectWithLifecycle(this, viewModelProvider.eventFlow, CallbackDispatcher(this, 29)::invoke)
    }
}
