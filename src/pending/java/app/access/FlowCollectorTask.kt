package app.access

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import com.selletix.feature.tv.playback.settings.core.SettingsInteractor
 import com.selletix.player.plugins.shared.fallback_4k.CommonPlayerError4kPlugin
 import com.selletix.presentation.tv.core.xml.transferred.util.UserLogger
 import com.selletix.presentation.tv.playback.settings.ui.columns.type.SettingTypeColumnViewModel
 import com.ixdezo.android.domain.model.content.ContentGroup
 import com.ixdezo.tv.ui.main.home.menu.MenuZapper
 import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl
 import com.ixdezo.tv.ui.settings.preferences.startpage.StartPagePreferences
 import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences
 import functions.SuspendPredicate
 import functions.SuspendTriFunction
 import kotlin.coroutines.coroutineContext
 import kotlinx.coroutines.flow.internal.AbortFlowException
 import kotlinx.coroutines.flow.Flow
 import kotlinx.coroutines.ensureActive
 import menu.MenuMappingCollector
 import kotlinx.coroutines.flow.FlowCollector
*/
// Piece: the other collect tasks (kinds 1-13 and the rest), constructed by no line of the tree; waits in src/pending/java.
/*
            1 -> (source as Flow<Any?>).collect(
                MultiplexedFlowCollector(1, collector, extra as Array<String>)
            )
            // Tags passed to MultiplexedFlowCollector are not the same numbers as kind here; kind
            // 2 uses tag 3.
            2 -> (source as Flow<Any?>).collect(
                MultiplexedFlowCollector(3, collector, extra as CommonPlayerError4kPlugin)
            )
            3 -> (source as Flow<Any?>).collect(
                MultiplexedFlowCollector(4, collector, extra as SettingsInteractor)
            )
            4 -> (source as Flow<Any?>).collect(
                MultiplexedFlowCollector(5, collector, extra as AnimationSettingPreferencesImpl)
            )
            5 -> (source as Flow<Any?>).collect(
                MultiplexedFlowCollector(6, collector, extra as StartPagePreferences)
            )
            6 -> {
                // Re-collects the source while the predicate allows another attempt
                var attempt = 0L
                // Each call collects the source once and returns the failure, or null when it
                // finishes normally.
                var cause = kotlinx.coroutines.flow.d_2.e(source as Flow<Any?>, collector)
                while (cause != null) {
                    // The predicate gets the collector, the failure and the zero-based attempt;
                    // false rethrows that failure.
                    if (!((extra as SuspendTriFunction).invoke(collector, cause, attempt) as Boolean)) {
                        throw cause
                    }
                    // The counter counts only retries, so the first retry sees attempt 0.
                    attempt++
                    cause = kotlinx.coroutines.flow.d_2.e(source as Flow<Any?>, collector)
                }
            }
            7 -> {
                // Collection stops via AbortFlowException thrown by this collector
                val taggedCollector = MultiplexedFlowCollector(extra as SuspendPredicate, collector)
                try {
                    (source as Flow<Any?>).collect(taggedCollector)
                } catch (e: AbortFlowException) {
                    // An abort from another collector is not this one's stop and must propagate.
                    if (e.owner !== taggedCollector) {
                        throw e
                    }
                    // Only this collector's own abort ends collection quietly, after the coroutine
                    // context is checked.
                    coroutineContext.ensureActive()
                }
            }
            8 -> {
                val sources = source as Array<Flow<Any?>>
                val arrayFactory = extra as SuspendTriFunction
                // Combines all sources through the given function into one downstream value.
                // Each emission is built from the latest value of every source.
                kotlinx.coroutines.flow.combine(sources[0], sources[1], sources[2], arrayFactory).collect(collector)
            }
            9 -> (source as Flow<Any?>).collect(
                MultiplexedFlowCollector(9, collector, extra as AutoPlayTrailerPreferences)
            )
            // Sources of kinds 10 and 13 are themselves tasks, so chains nest.
            10 -> (source as FlowCollectorTask).collect(
                MultiplexedFlowCollector(10, collector, extra as SettingTypeColumnViewModel)
            )
            11 -> (source as Flow<Any?>).collect(
                MultiplexedFlowCollector(12, collector, extra as ContentGroup)
            )
            // Kinds 12 and 13 share one mapper with modes 0 and 1.
            12 -> (source as Flow<Any?>).collect(
                MenuMappingCollector(collector, extra as MenuZapper, 0)
            )
            13 -> (source as FlowCollectorTask).collect(
                MenuMappingCollector(collector, extra as MenuZapper, 1)
            )
            else -> (source as Flow<Any?>).collect(
                MultiplexedFlowCollector(16, collector, extra as UserLogger)
            )
*/
