package o90

// Piece: the imports only the fenced cases below use; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.filters.result.FilterResultPreviewMapper
*/
// Piece: the imports only the fenced cases below use; waits in src/pending/java.
/*
 import app.filters.FilterResult
 import app.filters.FilterResultCallback
 import app.filters.FilterResultUpdater
*/
// Piece: the imports only the fenced cases below use; waits in src/pending/java.
/*
 import content.groups.ContentGroupPairMapper
*/
// Piece: the imports only the fenced cases below use; waits in src/pending/java.
/*
 import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
*/
// Piece: the imports only the fenced cases below use; waits in src/pending/java.
/*
 import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection as GuardedSection
*/
    // Piece: the supertype list naming the datatransport critical section, whose execute() waits fenced below and which no constructed case serves; waits in src/pending/java.
/*
    SelectionChangeListener,
    GuardedSection<Any?> {
*/
            // Piece: cases 1 to 4 and 6 to 9 (filter result callbacks and updaters, preview mapper, function sources), constructed by no line of the tree; waits in src/pending/java.
/*
            1 -> return (delegate as FilterResultCallback).invoke(obj) as List<*>
            2 -> return (delegate as FilterResultUpdater).invoke(obj) as List<*>
            3 -> return (delegate as FilterResultPreviewMapper).invoke(obj) as Pair<*, *>
            4 -> return (delegate as FilterResultCallback).invoke(obj) as FilterResult
            6 -> return (delegate as (Any?) -> Any?).invoke(obj) as ResultSource<*>
            7 -> return (delegate as (Any?) -> Any?).invoke(obj) as ResultSource<*>
            8 -> return (delegate as (Any?) -> Any?).invoke(obj) as ResultSource<*>
            9 -> return (delegate as (Any?) -> Any?).invoke(obj) as ResultSource<*>
*/
            // Piece: cases 13 to 17 and 19, constructed by no line of the tree; waits in src/pending/java.
/*
            13 -> return (delegate as (Any?) -> Any?).invoke(obj) as ResultSource<*>
            14 -> return (delegate as MultiFunction).invoke(obj)
            15 -> return (delegate as MultiFunction).invoke(obj)
            16 -> return (delegate as (Any?) -> Any?).invoke(obj)
            17 -> return (delegate as (Any?) -> Any?).invoke(obj) as List<*>
            19 -> return (delegate as (Any?) -> Any?).invoke(obj)
*/
            // Piece: case 25 (content group pair mapper), constructed by no line of the tree; waits in src/pending/java.
/*
            25 -> return (delegate as ContentGroupPairMapper).invoke(obj as List<Any?>) as Pair<*, *>
*/
            // Piece: case 27 (live channel grid loader source), constructed by no line of the tree; waits in src/pending/java.
/*
            27 -> return (delegate as LiveChannelGridLoader).invoke(obj as List<*>) as ResultSource<*>
*/
    // Piece: execute(), the datatransport critical section over the client health metrics store, which no constructed case serves; waits in src/pending/java.
/*
    override fun execute(): Any? {
        // The delegate must be the event store; its client metrics are read from the dropped-event
        // rows inside one transaction.
        return (delegate as ClientHealthMetricsStore).loadClientMetrics()
    }
*/
