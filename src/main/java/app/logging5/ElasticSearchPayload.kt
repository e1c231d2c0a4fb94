/*
 * Builds the JSON body for one reported event plus user and device details. toJsonNode writes the
 * optional fields only when they are non-null. The user, subscriber, profile, authorization,
 * query, connection and log type keys are always written, and a null value becomes JSON null.
 * providerName is written under the key Provider_name.
 */
package app.logging5

import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode

open class ElasticSearchPayload(
    open val errorCode: String? = null,
    val errorCause: String? = null,
    val apiRequestType: String? = null,
    val providerName: String? = null,
    val logMessage: String? = null,
    open val userId: String?,
    val queryBody: String = "",
    open val subscriberType: String?,
    open val profileType: String?,
    open val isAuthorized: String,
    open val deviceConnectionType: String?,
    open val logType: String?,
    val profileId: String? = null,
    val sessionId: String? = null,
    val userAgent: String? = null,
    val deviceId: String? = null,
    val appVersion: String? = null,
) {
    /**
     * Open, together with several properties, so a subclass can change what goes into the node.
     */
    open fun toJsonNode(): ObjectNode {
        return JsonNodeFactory.instance.objectNode()
                .putIfNotNull("errorCode", errorCode)
                .putIfNotNull("errorCause", errorCause)
                .putIfNotNull("apiRequestType", apiRequestType)
                .putIfNotNull("Provider_name", providerName)
                .putIfNotNull("logMessage", logMessage)
                .putIfNotNull("profileId", profileId)
                .putIfNotNull("sessionId", sessionId)
                .putIfNotNull("userAgent", userAgent)
                .putIfNotNull("deviceId", deviceId)
                .putIfNotNull("appVersion", appVersion)
                .put("userId", userId)
                .put("subscriberType", subscriberType)
                .put("profileType", profileType)
                .put("isAuthorized", isAuthorized)
                .put("queryBody", queryBody)
                .put("deviceConnectionType", deviceConnectionType)
                .put("logType", logType)
    }

    /**
     * Returns the same node either way so the builder chain continues, and a null value adds no
     * key.
     */
    private fun ObjectNode.putIfNotNull(fieldName: String, value: String?): ObjectNode = value?.let { put(fieldName, it) } ?: this
}
