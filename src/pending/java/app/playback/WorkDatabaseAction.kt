package app.playback

// Piece: imports of kinds 1 and 2, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.lazy.LazyListState
 import androidx.work.BackoffPolicy
 import androidx.work.NetworkType
 import androidx.work.OutOfQuotaPolicy
 import androidx.work.WorkInfo

 import com.google.android.gms.internal.measurement.w3_2
*/
// Piece: imports of kinds 1, 2 and the else kind, constructed by no line of the tree; waits in src/pending/java.
/*
 import database.DbConnection
 import prefetch.PrefetchScope
 import snapshots.SnapshotAccess
 import workdata.WorkConstraints
 import workdb.WorkConverters
 import workspec.WorkSpecEntry
*/
    // Piece: the state constructor (kind 1), constructed by no line of the tree; waits in src/pending/java.
/*
    constructor(state: LazyListState, value: Int) : this(value, 1)
*/
            // Piece: kinds 1, 2, 3 and the else kind (menu_stack_items delete), constructed by no line of the tree; waits in src/pending/java.
/*
            1 -> {
                val consumer = p1 as PrefetchScope
                // Reads the snapshot without recording reads, so the prefetch count does not
                // become an observed dependency.
                val snapshot = SnapshotAccess.currentThreadSnapshot()
                val readObserver = snapshot?.readObserver()
                SnapshotAccess.restoreNonObservable(snapshot, SnapshotAccess.makeCurrentNonObservable(snapshot), readObserver)
                var count = consumer.count
                // -1 stands for the default of two items.
                if (count == -1) {
                    count = 2
                }
                for (i in 0 until count) {
                    // Schedules count consecutive indexes from value; for example value 10 with
                    // the default count gives 10 and 11.
                    consumer.schedulePrefetch(i1 + i)
                }
                return a
            }
            2 -> {
                val connection = p1 as DbConnection
                // Returns unscheduled enqueued specs oldest first, limited to value minus the
                // number already scheduled; for example value 20 with 15 scheduled returns at most
                // 5, and never a negative count.
                val statement = connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))")
                val limit = i1.toLong()
                // The statement is closed in finally even when binding or reading throws.
                val list = try {
                    statement.bindLong(1, limit)
                    // Column indexes are resolved once, before the loop, not on every row.
                    val columnId = w3_2.p(statement, "id")
                    val columnState = w3_2.p(statement, "state")
                    val columnWorkerClassName = w3_2.p(statement, "worker_class_name")
                    val columnInputMergerClassName = w3_2.p(statement, "input_merger_class_name")
                    val columnInput = w3_2.p(statement, "input")
                    val columnOutput = w3_2.p(statement, "output")
                    val columnInitialDelay = w3_2.p(statement, "initial_delay")
                    val columnIntervalDuration = w3_2.p(statement, "interval_duration")
                    val columnFlexDuration = w3_2.p(statement, "flex_duration")
                    val columnRunAttemptCount = w3_2.p(statement, "run_attempt_count")
                    val columnBackoffPolicy = w3_2.p(statement, "backoff_policy")
                    val columnBackoffDelayDuration = w3_2.p(statement, "backoff_delay_duration")
                    val columnLastEnqueueTime = w3_2.p(statement, "last_enqueue_time")
                    val columnMinimumRetentionDuration = w3_2.p(statement, "minimum_retention_duration")
                    val columnScheduleRequestedAt = w3_2.p(statement, "schedule_requested_at")
                    val columnRunInForeground = w3_2.p(statement, "run_in_foreground")
                    val columnOutOfQuotaPolicy = w3_2.p(statement, "out_of_quota_policy")
                    val columnPeriodCount = w3_2.p(statement, "period_count")
                    val columnGeneration = w3_2.p(statement, "generation")
                    val columnNextScheduleTimeOverride = w3_2.p(statement, "next_schedule_time_override")
                    val columnNextScheduleTimeOverrideGeneration = w3_2.p(statement, "next_schedule_time_override_generation")
                    val columnStopReason = w3_2.p(statement, "stop_reason")
                    val columnTraceTag = w3_2.p(statement, "trace_tag")
                    val columnBackoffOnSystemInterruptions = w3_2.p(statement, "backoff_on_system_interruptions")
                    val columnRequiredNetworkType = w3_2.p(statement, "required_network_type")
                    val columnRequiredNetworkRequest = w3_2.p(statement, "required_network_request")
                    val columnRequiresCharging = w3_2.p(statement, "requires_charging")
                    val columnRequiresDeviceIdle = w3_2.p(statement, "requires_device_idle")
                    val columnRequiresBatteryNotLow = w3_2.p(statement, "requires_battery_not_low")
                    val columnRequiresStorageNotLow = w3_2.p(statement, "requires_storage_not_low")
                    val columnTriggerContentUpdateDelay = w3_2.p(statement, "trigger_content_update_delay")
                    val columnTriggerMaxContentDelay = w3_2.p(statement, "trigger_max_content_delay")
                    val columnContentUriTriggers = w3_2.p(statement, "content_uri_triggers")
                    val result = ArrayList<WorkSpecEntry>()
                    while (statement.step()) {
                        val id = statement.getText(columnId)
                        val state: WorkInfo.State = WorkConverters.toState(statement.getLong(columnState).toInt())
                        val workerClassName = statement.getText(columnWorkerClassName)
                        val inputMergerClassName = statement.getText(columnInputMergerClassName)
                        val inputBlob = statement.getBlob(columnInput)
                        // Input and output are stored as blobs and decoded back into data objects.
                        val input = androidx.work.Data.fromByteArray(inputBlob)
                        val output = androidx.work.Data.fromByteArray(statement.getBlob(columnOutput))
                        val initialDelay = statement.getLong(columnInitialDelay)
                        val intervalDuration = statement.getLong(columnIntervalDuration)
                        val flexDuration = statement.getLong(columnFlexDuration)
                        val runAttemptCount = statement.getLong(columnRunAttemptCount).toInt()
                        val backoffPolicy: BackoffPolicy = WorkConverters.toBackoffPolicy(statement.getLong(columnBackoffPolicy).toInt())
                        val backoffDelayDuration = statement.getLong(columnBackoffDelayDuration)
                        val lastEnqueueTime = statement.getLong(columnLastEnqueueTime)
                        val minimumRetentionDuration = statement.getLong(columnMinimumRetentionDuration)
                        val scheduleRequestedAt = statement.getLong(columnScheduleRequestedAt)
                        // Booleans are stored as integers; any nonzero value reads as true.
                        val runInForeground = statement.getLong(columnRunInForeground).toInt() != 0
                        val outOfQuotaPolicy: OutOfQuotaPolicy = WorkConverters.toOutOfQuotaPolicy(statement.getLong(columnOutOfQuotaPolicy).toInt())
                        val periodCount = statement.getLong(columnPeriodCount).toInt()
                        val generation = statement.getLong(columnGeneration).toInt()
                        val nextScheduleTimeOverride = statement.getLong(columnNextScheduleTimeOverride)
                        val nextScheduleTimeOverrideGeneration = statement.getLong(columnNextScheduleTimeOverrideGeneration).toInt()
                        val stopReason = statement.getLong(columnStopReason).toInt()
                        // trace_tag is nullable, so it is checked with isNull before reading.
                        val traceTag = if (statement.isNull(columnTraceTag)) null else statement.getText(columnTraceTag)
                        val backoffOnSystemInterruptionsValue: Int? = if (statement.isNull(columnBackoffOnSystemInterruptions)) {
                            null
                        } else {
                            statement.getLong(columnBackoffOnSystemInterruptions).toInt()
                        }
                        // A null column stays null instead of becoming false, which keeps "not
                        // set" apart from "off".
                        val backoffOnSystemInterruptions = if (backoffOnSystemInterruptionsValue != null) backoffOnSystemInterruptionsValue != 0 else null
                        val requiredNetworkType: NetworkType = WorkConverters.toNetworkType(statement.getLong(columnRequiredNetworkType).toInt())
                        val requiredNetworkRequest = WorkConverters.toNetworkRequest(statement.getBlob(columnRequiredNetworkRequest))
                        val requiresCharging = statement.getLong(columnRequiresCharging).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(columnRequiresDeviceIdle).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(columnRequiresBatteryNotLow).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(columnRequiresStorageNotLow).toInt() != 0
                        val triggerContentUpdateDelay = statement.getLong(columnTriggerContentUpdateDelay)
                        val triggerMaxContentDelay = statement.getLong(columnTriggerMaxContentDelay)
                        val contentUriTriggers = WorkConverters.toContentUriTriggers(statement.getBlob(columnContentUriTriggers))
                        val constraints = WorkConstraints(
                            requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle,
                            requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay,
                            contentUriTriggers
                        )
                        result.add(
                            WorkSpecEntry(
                                id, state, workerClassName, inputMergerClassName, input, output, initialDelay,
                                intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy,
                                backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                                runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride,
                                nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions
                            )
                        )
                    }
                    result
                } finally {
                    statement.close()
                }
                return list
            }
            3 -> {
                p1 as Int
                // This branch always throws, naming the index from value, not the argument.
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $i1.")
            }
            else -> {
                val connection = p1 as DbConnection
                // Removes at most one row, the one whose id equals value; a missing id deletes
                // nothing and raises no error.
                val statement = connection.prepare("DELETE FROM menu_stack_items WHERE id = ?")
                val id = i1.toLong()
                try {
                    statement.bindLong(1, id)
                    statement.step()
                } finally {
                    statement.close()
                }
                return a
            }
*/
