package purchase

import com.brimetec.data.network.wildfire.WFSession

/**
 * Starts purchases that need the account password: the server checks the password and opens the
 * product or asset order.
 */
class PurchaseGateway(val api: WFSession)
