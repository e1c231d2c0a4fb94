/*
 * Handles a list of content areas in one of the steps picked by mode, using the repository and
 * side-menu factory reached through flowFactory. Mode 0 clears stored areas, mode 1 appends
 * side-menu items, and mode 2 saves the list and then re-enters this class with mode 3 to record
 * the fetch time.
 */
package app.content.flow

import app.live.epg2.FunctionAdapter
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.FirebaseAnalyticExceptions
import com.google.firebase.crashlytics.FirebaseCrashlytics as AppLogger
import operators.SingleOperator
import io.reactivex.Single as ResultSingle

class ContentAreaUpdateFunction(
    @JvmField val flowFactory: ContentAreaFlowFactory,
    @JvmField val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                val realAreas = value as List<*>
                if (!realAreas.isEmpty()) {
                    // The stored areas are cleared only when a non-empty list arrived, so an empty
                    // response leaves stored data in place.
                    flowFactory.repository.clearContentArea()
                }
                realAreas
            }
            1 -> {
                var realAreas = value as List<*>
                if (!realAreas.isEmpty()) {
                    // Copying first leaves the input list unchanged, and the copy with menu items
                    // is what gets returned.
                    val withExtraAreas = realAreas.toMutableList()
                    realAreas = withExtraAreas
                    withExtraAreas.addAll(flowFactory.sideMenuFactory.buildMenuItems())
                }
                realAreas
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val areas = value as List<Nothing>
                if (!areas.isEmpty()) {
                    val factory = flowFactory
                    val saveSingle = factory.repository.saveContentAreas(areas)
                    val logError = io.reactivex.functions.Consumer<Throwable> { MappingFunction(1).invoke(it) }
                    val withErrorLog = saveSingle.doOnError(logError)
                    // A failed save is logged through MappingFunction mode 1 and still ends as an
                    // error, so the fetch time is stored only after a successful save.
                    val storeFetchTime = io.reactivex.functions.Function<Int, Any?> { ContentAreaUpdateFunction(factory, 3).invoke(it) }
                    withErrorLog.map(storeFetchTime)
                } else {
                    AppLogger.getInstance().recordException(FirebaseAnalyticExceptions.EmptyUpdateMenuResponse())
                    // An empty list skips both the save and the fetch-time update and emits 0
                    // instead.
                    ResultSingle.just(0)
                }
            }
            else -> {
                value as Int
                flowFactory.repository.updateFetchTime(System.currentTimeMillis())
                Unit
            }
        }
    }
}
