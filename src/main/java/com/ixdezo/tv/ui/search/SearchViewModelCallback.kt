/*
 * Routes the search screen's reactive callbacks by an integer kind: kind 0 takes new query text,
 * kinds 1 and 3 take a failure, and every other kind takes a result list. For query text, kind 0
 * either switches to the history or hint view state and publishes the model's empty results, or it
 * starts a predictive search. The search's error and success come back into new instances of this
 * class with kinds 3 and 4. Every branch works through the model's viewState and resultsProcessor,
 * which the instances share.
 */
package com.ixdezo.tv.ui.search

import app.rx.RxFunctionAdapter
import app.state5.BaseViewModel
import callbacks.ConsumerWrapper
import com.ixdezo.tv.ui.search.repository.remote.SearchPredictionMapper
import com.brimetec.data.network.wildfire.WFSession
import gj0.g_2
import ij0.c_2
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Callbacks of [SearchViewModel]; [kind] selects which one runs.
 */
class SearchViewModelCallback(
    val model: SearchViewModel,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * The type of value depends on kind, and a value of the wrong type fails at its cast with
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // Query text changed
            0 -> {
                val emptyResults = model.emptyResults
                val processor = model.resultsProcessor
                val query = value as String
                val length = query.length
                // Checking viewState first means repeated empty queries publish the empty results
                // only once, on the switch to HISTORY.
                if (length == 0) {
                    if (model.viewState != SearchViewModel.ViewState.HISTORY) {
                        model.viewState = SearchViewModel.ViewState.HISTORY
                        processor.onNext(emptyResults)
                    }
                } else if (length in SearchViewModel.queryLengthRange) {
                    if (model.viewState != SearchViewModel.ViewState.SEARCH_HINT) {
                        model.viewState = SearchViewModel.ViewState.SEARCH_HINT
                        processor.onNext(emptyResults)
                    }
                } else {
                    val remoteDataSource = model.remoteDataSource
                    // The session is cast to WFSession, so any other session type throws here.
                    val predictions = (remoteDataSource.session as WFSession).predictiveSearch(query, 100, true)
                    val mapper = RxFunctionAdapter(SearchPredictionMapper(remoteDataSource), 27)
                    val mapped = g_2<Any?>(2, predictions, mapper).subscribeOn(Schedulers.io())
                    val onSuccess = ConsumerWrapper(6, AdvertisingDownloadLogger(model, query))
                    // The earlier subscription is disposed before the new one is stored, so a late
                    // reply to older text cannot overwrite results for the current query.
                    model.searchDisposable?.dispose()
                    // Errors return as kind 3 and results as kind 4, which is handled by the else
                    // branch.
                    model.searchDisposable = with(BaseViewModel) { (c_2(mapped, onSuccess, 1) as Single<Any>).applyIoMainObservable() }.subscribeBy(
                        onError = SearchViewModelCallback(model, 3),
                        onSuccess = SearchViewModelCallback(model, 4),
                    )
                }
            }
            1 -> {
                val error = value as Throwable
                if (model.viewState != SearchViewModel.ViewState.RESULT) {
                    model.viewState = SearchViewModel.ViewState.RESULT
                }
                // An empty list is published first, so stale results are cleared before the error
                // is handled.
                model.resultsProcessor.onNext(emptyList())
                model.handleError(error)
            }
            // Search request failed
            3 -> {
                val error = value as Throwable
                if (model.viewState != SearchViewModel.ViewState.RESULT) {
                    model.viewState = SearchViewModel.ViewState.RESULT
                }
                model.resultsProcessor.onNext(emptyList())
                model.handleError(error)
            }
            // Search request succeeded
            else -> {
                @Suppress("UNCHECKED_CAST")
                val results = value as List<Any>
                if (model.viewState != SearchViewModel.ViewState.RESULT) {
                    model.viewState = SearchViewModel.ViewState.RESULT
                }
                model.resultsProcessor.onNext(results)
            }
        }
    }
}
