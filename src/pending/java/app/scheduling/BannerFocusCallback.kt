package app.scheduling

// Piece: import only the fenced execute uses; waits in src/pending/java.
/*
 import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection as GuardedAction
*/
// Piece: import only the fenced execute uses; waits in src/pending/java.
/*
 import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
*/
// Piece: import only the fenced execute uses; waits in src/pending/java.
/*
 import com.google.android.datatransport.runtime.TransportContext
*/
// Piece: import only the fenced execute uses; waits in src/pending/java.
/*
 import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
*/
// Piece: execute (the upload scheduler's critical section), constructed by no line of the tree; waits in src/pending/java.
/*
    override fun execute(): Any? {
        val uploader = first as Uploader
        val context = second as TransportContext
        (uploader.scheduler as WorkScheduler).schedule(context, index + 1, false)
        return null
    }
*/
