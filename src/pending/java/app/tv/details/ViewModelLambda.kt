/*
 * Reacts to values delivered to AssetDetailsViewModel, with type choosing the handler. Type 0
 * turns a PaymentResult into either a paymentCompleted emission or a logged error. Any other type
 * takes a pair of row previews and stores the first season and first episode from them in
 * seasonState.
 */
package app.tv.details

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SeasonRowPreview
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsViewModel
import app.helpers.concat
import kotlin.collections.first
import logging.AppLog
import payment.PaymentResult
import app.grid.info.TvShowWrapper

class ViewModelLambda(val model: AssetDetailsViewModel, val type: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val result = value as PaymentResult
                // Status is matched by ordinal: 1 emits true to paymentCompleted, 2 or 3 reports
                // the reason to AppLog, and any other ordinal is ignored.
                val ordinal = result.status.ordinal
                if (ordinal != 1) {
                    if (ordinal == 2 || ordinal == 3) {
                        AppLog.instance.report(
                            concat(
                                "During processing payment occurred error ",
                                result.reason
                            )
                        )
                    }
                } else {
                    model.paymentCompleted.emit(true)
                }
            }

            else -> {
                val pair = value as Pair<*, *>
                val stateFlow = model.seasonState
                // Retry until the selected season and episode are stored atomically
                do {
                    // compareAndSet fails if another writer changed seasonState after this read;
                    // the loop then rereads it, so that other write is not lost.
                    val current = stateFlow.value
                    val state = current as TvShowWrapper
                    // first() throws NoSuchElementException when either row has no items; both
                    // previews are read again on every retry.
                    val preview = (pair.first as GridBaseRowPreview<*>).items().first() as SeasonRowPreview
                    val episode = (pair.second as GridBaseRowPreview<*>).items().first()
                } while (!stateFlow.compareAndSet(
                        current,
                        state.copy(seasonListAdapterItem = preview, episodeListAdapterItem = episode as EpisodeRowPreview)
                    )
                )
            }
        }
        // Both branches return Unit whatever the outcome.
        return Unit
    }
}
