/*
 * Runs one of three jobs chosen by id, casting the five untyped constructor slots to that job's
 * argument types, so a stored value that does not fit the id fails with ClassCastException. Id 0
 * waits for a task's outcome and passes it to a preview creator. Id 1 runs a block inside an
 * optional trace section and reports the result to both a live data and a completer. Every other
 * id measures a paragraph inside a nested mutable snapshot.
 */
package app.streaming.core

import android.content.Context
import android.os.Trace
import androidx.compose.ui.unit.LayoutDirection
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.lifecycle.MutableLiveData
import fonts.FontResolver
import listener.ResultListener
import operations.FailureState
import operations.OperationTracer
import paragraph.ParagraphMeasurer
import results.Outcome
import state.MutableStateSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import state.StateSnapshot
import tasks.TaskSource
import tasks.TaskWaiter
import textlayout.StyleResolver
import textlayout.StyleSpec
import tracing.TraceUtil
import androidx.compose.ui.unit.Density
import java.util.concurrent.ExecutionException

/**
 * Runnable that carries up to five arguments and runs the job selected by [id].
 */
class BackgroundTask(

    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,

    val id: Int,

) : Runnable {
    override fun run() {
        when (id) {
            0 -> {
                val creator = first as FilterRowPreviewCreator
                val source = second as TaskSource
                val context = third as Context
                val rowCreator = fourth as SecurityModeRowCreator
                val listener = fifth as ResultListener
                try {
                    // The outcome comes from waiting on the source's task; both waiting exceptions
                    // caught below are rethrown wrapped in RuntimeException, so run does not
                    // handle them.
                    creator.create(context, TaskWaiter.await(source.task) as Outcome, rowCreator, listener)
                } catch (e: InterruptedException) {
                    throw RuntimeException(e)
                } catch (e: ExecutionException) {
                    throw RuntimeException(e)
                }
            }
            1 -> {
                // Only checks the type of the first slot; the tracer value itself is never used.
                first as OperationTracer
                val label = second as String
                val block = third as () -> Unit
                val liveData = fourth as MutableLiveData<Any?>
                val completer = fifth as Completer<Any?>
                // Read once so that endSection in the finally block runs exactly when beginSection
                // ran, even if tracing is switched on or off during the block.
                val traceEnabled = TraceUtil.isEnabled()
                try {
                    if (traceEnabled) {
                        Trace.beginSection(TraceUtil.truncateLabel(label))
                    }
                    try {
                        block()
                        val success = OperationTracer.SUCCESS
                        liveData.i(success)
                        completer.a(success)
                    } catch (e: Throwable) {
                        liveData.i(FailureState(e))
                        completer.b(e)
                    }
                } finally {
                    if (traceEnabled) {
                        Trace.endSection()
                    }
                }
            }
            else -> {
                val style = first as StyleSpec
                val direction = second as LayoutDirection
                val text = third as String
                val density = fourth as Density
                val fontResolver = fifth as FontResolver
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    // A nested snapshot can only be taken from a mutable one; if the current
                    // snapshot is read-only, the job ends with IllegalStateException before
                    // anything is measured.
                    val current = Snapshot.current
                    val snapshot = (current as? MutableStateSnapshot)?.takeNested(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    try {
                        val previous = snapshot.makeCurrent()
                        try {
                            val resolved = StyleResolver.resolveDefaults(style, direction)
                            ParagraphMeasurer(text, resolved, emptyList(), emptyList(), fontResolver, density).measure()
                        } finally {
                            // Restores the thread's previous snapshot even when measuring throws,
                            // so the nested snapshot never stays current after this block.
                            StateSnapshot.restoreCurrent(previous)
                        }
                    } catch (e: Throwable) {
                        // On failure the nested snapshot is discarded without applying its
                        // changes.
                        snapshot.dispose()
                        throw e
                    }
                    // Changes are applied only after a successful measurement; the snapshot is
                    // disposed even if the apply fails.
                    try {
                        snapshot.applyChanges().throwIfFailed()
                    } finally {
                        snapshot.dispose()
                    }
                } finally {
                    Trace.endSection()
                }
            }
        }
    }
}
