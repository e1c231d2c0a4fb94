package app.helpers

// Piece: Imports of the helpers (isExpired, createStateHolder, resetAndSeek, reportTimerMetrics), called by no line of the tree; waits in src/pending/java.
/*
 import app.handler.MediaPlayerController
*/
// Piece: Imports of the helpers (isExpired, createStateHolder, resetAndSeek, reportTimerMetrics), called by no line of the tree; waits in src/pending/java.
/*
 import bounds.LongBound
 import com.google.firebase.perf.util.Timer
*/
// Piece: Imports of the helpers (isExpired, createStateHolder, resetAndSeek, reportTimerMetrics), called by no line of the tree; waits in src/pending/java.
/*
 import perfmetrics.MetricBuilder
 import perfreport.MetricReporter
*/
// Piece: Imports of the helpers (isExpired, createStateHolder, resetAndSeek, reportTimerMetrics), called by no line of the tree; waits in src/pending/java.
/*
 import state.StateHolder
*/
// Piece: Helper isExpired, called by no line of the tree; waits in src/pending/java.
/*
/**
 * A value equal to the limit already counts as expired.
 */
fun isExpired(bound: LongBound, value: Long): Boolean = value >= bound.limit()
*/
// Piece: Helper createStateHolder, called by no line of the tree; waits in src/pending/java.
/*
/**
 * The holder is stored in the composer before it is returned, so both refer to the same instance.
 */
fun createStateHolder(composer: UiComposer) = StateHolder().also(composer::storeValue)
*/
// Piece: Helper setKeyAndContent, called by no line of the tree; waits in src/pending/java.
/*
/**
 * The key is set before the content so the content is grouped under it.
 */
fun setKeyAndContent(key: Int, composer: UiComposer, n: Int, block: Action2) {
    composer.setKey(key)
    composer.setContent(n, block)
}
*/
// Piece: Helper resetAndSeek, called by no line of the tree; waits in src/pending/java.
/*
fun resetAndSeek(
    player: MediaPlayerController,
    index: Long,
) {
    val handler = player.getHandler()
    // The handler is reset before seeking so the seek is not undone by pending handler work.
    handler.reset()
    player.seekTo(index)
}
*/
// Piece: Helper reportTimerMetrics, called by no line of the tree; waits in src/pending/java.
/*
fun reportTimerMetrics(timer: Timer, percentageIncrement: MetricBuilder, key: MetricBuilder) {
    // The time is recorded before reporting so the report includes it.
    percentageIncrement.recordTime(timer.a())
    MetricReporter.report(key)
}
*/
