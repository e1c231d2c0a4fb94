@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.access

import tv.oneplusone.player.core.helpers.drm.DrmLicenseSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector shared by several flow operators: [branch] selects the operator,
 * [receiver] is usually the downstream collector and [payload] the operator's data.
 */
class MultiplexedFlowCollector(
    @JvmField val branch: Int,
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?
) : FlowCollector<Any?> {

    constructor(receiver: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(8, receiver, action)


    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                val collector = receiver as FlowCollector<Any?>
                // MOCKED is chosen only when the incoming flag is true and the provider also asks
                // for mocking; either one being false gives REAL.
                val source = if ((value as Boolean) &&
                    (payload as PlayerDebugFlowHolder).mockedDrmLicenseMessageProvider.getMockedDrmLicenseMessageConfig().shouldMock
                ) {
                    DrmLicenseSource.MOCKED
                } else {
                    DrmLicenseSource.REAL
                }
                collector.emit(source)
            }
            8 -> {
                // onEach: runs the action before forwarding the value.
                val collector = receiver as FlowCollector<Any?>
                (payload as suspend (Any?) -> Unit).invoke(value)
                collector.emit(value)
            }
        }
    }
}
