/*
 * Holds ready-made lambdas that serve as mapping, fallback and logging callbacks. They cover
 * wrapping and extracting a balance, a fallback for failed balance requests, Timber logging,
 * casts, rebuilding a snapshot map and a filter for EPG program previews. The object keeps no
 * state of its own, so callers can share the lambdas.
 */
package com.brimetec.data.network.wildfire

import app.DragState
import app.collections.KeyValueEntry
import timber.log.Timber
import app.logging.Logger2
import app.reactive.JustSingle
import app.result.BalanceResult
import app.tv.snapshot.SnapshotMap
import app.ui.compose4.ActionHolder
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.event.SportEvent
import com.ixdezo.android.domain.model.billing.Balance

object WildfireResultMapper {
    val balanceResult = { balance: Balance -> BalanceResult(balance) }

    /**
     * Logs the error and emits a substitute Balance, so the failure is not passed on.
     */
    val balanceError = { e: Throwable ->
        Logger2.error("Balance request failed — returning fallback balance error = $e")
        JustSingle(Balance(""))
    }

    val alwaysTrue = { _: Any? -> true }

    // Rebuilds the saved String -> Int entries into a snapshot map
    val restoreCounts = { saved: Map<String, Any?> ->
        val map = SnapshotMap<String, Int>()
        for ((key, value) in saved) {
            // Every saved value must be an Int; a value of another type, or null, makes the cast
            // throw.
            map[key] = value as Int
        }
        map
    }

    val balanceValue = { balance: Balance -> balance.value }

    val printError: (Throwable) -> Unit = { e ->
        Timber.e(e.stackTraceToString())
    }

    val logMessage: (String) -> Unit = { message ->
        Timber.d(message)
    }

    /**
     * This downcast is unchecked, so an Asset that is not a SportEvent throws ClassCastException.
     */
    val asSportEvent = { asset: Asset -> asset as SportEvent }

    val logResult: (String) -> Unit = { message ->
        Timber.d(message)
    }

    /**
     * The safe cast yields null when the parent is absent or is not a KeyValueEntry.
     */
    val parentEntry = { entry: KeyValueEntry -> entry.parent as? KeyValueEntry }

    val entryText = { entry: KeyValueEntry -> entry.key + "=" + entry.value }

    val keepAliveLogged: (Int?) -> Unit = { _ ->
        Timber.d("keepalive response OK")
    }

    /**
     * -1 stands in when the state or its index is null.
     */
    val indexOrDefault = { state: DragState? -> state?.index ?: -1 }

    val runAction: (ActionHolder) -> Unit = { holder ->
        holder.action?.invoke()
    }

    val isProgramItem = { preview: EpgBasePreview ->
        preview is EpgBasePreview.ProgramBasePreview.ProgramDayHeaderPreview ||
            preview is EpgBasePreview.ProgramBasePreview.ProgramPreview ||
            preview is EpgBasePreview.ProgramBasePreview.CuUpsellPreview
    }
}
