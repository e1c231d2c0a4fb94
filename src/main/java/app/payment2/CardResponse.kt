/*
 * Holds a card response read from JSON by Gson, each property bound to its named key and null when
 * the key is absent.
 */
package app.payment2

import com.google.gson.annotations.SerializedName as JsonAlias2

class CardResponse {
    @JsonAlias2("merchant")
    val merchant: String? = null

    @JsonAlias2("status")
    val status: String? = null

    @JsonAlias2("reason")
    private val reason: String? = null

    @JsonAlias2("attribute1")
    val attribute1: String? = null

    @JsonAlias2("attribute2")
    val attribute2: String? = null
}
