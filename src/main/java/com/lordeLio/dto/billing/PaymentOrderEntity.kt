/*
 * Binds a payment order from JSON, mapping the "order" key to orderId and carrying its price and
 * thank-you page data.
 */
package com.lordeLio.dto.billing

import com.lordeLio.dto.purchase.Price
import com.lordeLio.dto.purchase.ThankYouPageEntity
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class PaymentOrderEntity(
    @JsonProperty("order")
    var orderId: String,
    @JsonProperty("price")
    var price: Price,
    @JsonProperty("thankYouPage")
    var thankYouPageEntity: ThankYouPageEntity)
