/*
 * Holds an account balance, read as text from the "balance" JSON key, which defaults to an empty
 * string.
 */
package com.lordeLio.dto.billing

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
class BalanceEntity(
    @JsonProperty("balance")
    var balance: String? = ""
    ) {

}
