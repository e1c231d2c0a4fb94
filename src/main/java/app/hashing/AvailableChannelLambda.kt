package app.hashing

import app.live.epg2.FunctionAdapter
import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelsProvider
import tariff.ui.DispatchingAction as ChannelListLoader
import operators.SingleOperator
import io.reactivex.Single as ResultSingle

/**
 * Lambda class used by getAvailableChannel
 */
class AvailableChannelLambda(
    val switcher: ChannelsProvider,
    val groupId: String,
    val switchCase: Int
) : (Any?, Any?) -> Any? {
    /**
     * Each branch hands the loader a different mode number and wraps it in a different adapter;
     * both feed a SingleOperator of kind 2 over the same single.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val single = p0 as ResultSingle<*>
        val assetId = p1 as String
        return when (switchCase) {
            0 -> {
                val loader = ChannelListLoader(switcher, groupId, assetId, 1)
                val mapper = FunctionAdapter(loader, 27)
                SingleOperator(2, single, mapper)
            }
            else -> {
                val loader = ChannelListLoader(switcher, groupId, assetId, 2)
                val mapper = DelegatingCallback(loader, 0)
                SingleOperator(2, single, mapper)
            }
        }
    }
}
