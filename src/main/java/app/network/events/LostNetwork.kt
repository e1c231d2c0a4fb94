/*
 * A network event with nullable capabilities for the lost and active networks, a validation-loss
 * flag, wifi state and metadata.
 */
package app.network.events

import android.net.NetworkCapabilities
import app.network.events.NetworkEvent as f_2

data class LostNetwork(
    val lostNetworkCaps: NetworkCapabilities?,
    val currentActiveCaps: NetworkCapabilities?,
    val isValidationLoss: Boolean,
    val wifiState: Int,
    val metadata: MutableMap<String, Any>
) : f_2()
