/*
 * Turns a WFSession into an error callback that forwards the captured asset id, device id,
 * position and title, along with the thrown error, to WFSession.onRequestFailed.
 */
package com.brimetec.data.network.wildfire

import com.ixdezo.android.domain.model.play.DeviceCapabilities

internal operator fun WFSession.invoke(
    device: DeviceCapabilities,
    assetId: String,
    deviceId: String,
    position: Long?,
    title: String
): (Throwable) -> Any? = { err ->
    WFSession.onRequestFailed(
        this,
        assetId,
        deviceId,
        position,
        title,
        err
    )
}
