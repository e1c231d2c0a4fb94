/*
 * Only holds a subscription content-area repository and an area text mapper, exposed as public
 * properties.
 */
package subscriptionarea

import arearesources.AreaTextMapper
import com.brimetec.data.repository.SubscriptionContentAreaRepository

class SubscriptionAreaUseCase(
    val subscriptionContentAreaRepository: SubscriptionContentAreaRepository,
    val areaTextMapper: AreaTextMapper
)
