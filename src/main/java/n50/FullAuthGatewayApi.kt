package n50

import com.brimetec.data.network.wildfire.WFSession

/**
 * The signed-in account's gateway: the Wildfire session its requests (the password change) go
 * through.
 */
class FullAuthGatewayApi(val api: WFSession)
