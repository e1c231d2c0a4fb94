package app.ui.hilt

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import callbacks.SourceCallback
 import app.functions2.DispatchFunction as SearchResultCombiner
 import com.google.android.gms.internal.measurement.w3_2
 import com.kyivstar.tv.nonmarket.R
 import com.ixdezo.tv.ui.search.SearchViewModel
 import com.ixdezo.tv.ui.search.model.SearchFilter
 import mapping.MappingFunction
 import popular.PopularFunction
 import rxlambda.RxLambda
 import searchquery.SearchQueryFunction
 import app.search.result.Empty as EmptyResult
 import app.search.result.PopularResult
 import app.search.result.SearchBlock
 import searchsource.SearchDataCall
 import io.reactivex.Flowable
 import io.reactivex.Single
 import app.rx.RxFunctionAdapter as WrappedFunction
 import app.rx.RxFunctionAdapter as RxFunction
*/
import callbacks.SourceCallback
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.search.SearchViewModel
import mapping.MappingFunction
import popular.PopularFunction
import rxlambda.RxLambda
import app.search.result.Empty as EmptyResult
import app.search.result.PopularResult
import searchsource.SearchDataCall
import app.rx.RxFunctionAdapter as WrappedFunction

/**
 * One callback type for several stream steps of the search model; type selects which step runs and
 * what p0 must be cast to.
 */
class SearchFunctionCallback(private val model: SearchViewModel, private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (this.type) {
// Piece: the filter query, search-state and error steps (kinds 0-2), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val filters = p0 as List<SearchFilter.CategoryModel>
                this.model.filters = filters
                // An empty filter list is passed on as a flag to the query function rather than
                // stopping the search.
                val hasFilters = filters.isNotEmpty()
                val queryProcessor = this.model.queryProcessor
                val source = fj0.g_2(queryProcessor)
                val queryFunction = SearchQueryFunction(this.model, hasFilters, 1)
                val rxFunction = RxFunction(7, queryFunction)
                val mapped: Flowable<*> = fj0.j(source, rxFunction)
                val ioScheduler = io.reactivex.schedulers.Schedulers.io()
                // Both the query stream and the results stream are moved to the same IO scheduler
                // before being combined.
                val filtered = mapped.l(ioScheduler)
                val results = this.model.resultsFlowable.l(ioScheduler)
                val combiner = SearchResultCombiner(this.model, 29)
                return Flowable.a(filtered, results, RxLambda(combiner, 16))
            }
            1 -> {
                val block = p0 as SearchBlock
                this.model.searchState.postValue(block)
                return Unit
            }
            2 -> {
                val e1 = p0 as Throwable
                this.model.handleError(e1)
                val type = SearchFilter.CategoryModel.Type.ALL
                // Errors fall back to an empty popular result, so the stream keeps going instead
                // of ending.
                return Single.just(PopularResult("", emptyList()))
            }
*/
            3 -> {
                val searchModel = p0 as PopularResult
                val dataSource = this.model.searchRepository.dataSource
                val sourceCallback = SourceCallback(dataSource, 25)
                val dataCall = SearchDataCall(dataSource, 0)
                val fromCallable = io.reactivex.internal.operators.single.SingleFromCallable(dataCall)
                val mappingFunction = MappingFunction(sourceCallback, 26)
                val wrappedFunction = WrappedFunction(mappingFunction, 19)
                // The data source call is wrapped in a callable so it runs only when subscribed,
                // not when this step is built.
                val mapped: Single<*> = io.reactivex.internal.operators.single.c_2(fromCallable, wrappedFunction, 0)
                val ioScheduler = io.reactivex.schedulers.Schedulers.io()
                val scheduled = mapped.i(ioScheduler).n(ioScheduler)
                val popularFunction = PopularFunction(24, searchModel, this.model)
                val resultFunction = RxLambda(popularFunction, 20)
                val flatMapped = gj0.g_2(2, scheduled, resultFunction)
                // If the lookup fails, the incoming popular result itself is returned as the
                // fallback.
                val fallback = RxLambda(searchModel, 21)
                return ej0.g_2(flatMapped, fallback, null, 1)
            }
            4 -> {
                val searchModel = p0 as PopularResult
                val resourceProvider = this.model.resourceProvider
                val title = resourceProvider.getString(R.string.search_suggestion_hint_title)
                val subtitle = resourceProvider.getString(R.string.search_suggestion_hint_subtitle)
                // An empty result carries the popular items, so suggestions can still be shown
                // under the hint text.
                return EmptyResult(title, subtitle, searchModel)
            }
// Piece: the empty-list fallback and disposal steps (kind 5 and the rest), constructed by no line of the tree; waits in src/pending/java.
/*
            5 -> {
                val e0 = p0 as Throwable
                this.model.handleError(e0)
                // Errors here become an empty list, so consumers see no results rather than a
                // failure.
                return Single.just(emptyList<Any>())
            }
            else -> {
                w3_2.d(this.model.searchDisposable)
                return Unit
            }
*/
            // No line of the tree constructs this callback with another kind.
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
