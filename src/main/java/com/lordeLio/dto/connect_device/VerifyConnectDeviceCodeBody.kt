/*
 * Request body that serializes a device connection code under the "code" key; compareTo compares
 * the other code against this one, so sorting orders codes descending.
 */
package com.lordeLio.dto.connect_device

import com.lordeLio.util.serialization.JsonParcelable
import com.fasterxml.jackson.annotation.JsonProperty

class VerifyConnectDeviceCodeBody : JsonParcelable(), Comparable<VerifyConnectDeviceCodeBody> {
    @JsonProperty("code")
    var code: String = ""

    override fun compareTo(other: VerifyConnectDeviceCodeBody): Int {
        return other.code.compareTo(code)
    }
}
