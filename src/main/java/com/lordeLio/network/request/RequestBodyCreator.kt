/*
 * Builds request payloads for the network layer: Jackson ObjectNode bodies for filtering,
 * purchases, payment orders, user switching and profile updates, plus one form-urlencoded login
 * body. Each builder starts from a fresh node and adds a key only when its input is present, and
 * for most strings only when it is also not blank, so a missing value is usually left out rather
 * than sent. verifiedAge and birthDate are the exceptions: they are written as explicit JSON null.
 * The class keeps only the server info source, which the login user name needs, and one date
 * formatter that every profile builder reuses.
 */
package com.lordeLio.network.request

import android.net.Uri
import okhttp3.RequestBody as n0_2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.lordeLio.server_info.ServerInfoManager
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import com.ixdezo.android.domain.model.login.UpdateUserData
import java.text.SimpleDateFormat
import java.util.Locale

internal class RequestBodyCreator(private val serverInfoManager: ServerInfoManager) {

    /**
     * Shared by all profile builders, so every birthDate uses the same pattern and the device's
     * default locale.
     */
    private val birthdayTimeFormatter: SimpleDateFormat = SimpleDateFormat(BIRTH_DATE_PATTERN, Locale.getDefault())

    fun createBodyForFilterRequest(
        contentGroupId: String? = null,
        contentAreaId: String? = null,
        filterElementIds: List<String>? = null,
        compilationElementId: String? = null,
        filterSortElementId: String? = null,
        sortOrder: String? = null,
        offset: Int? = null,
        limit: Int? = null
    ): ObjectNode = JsonNodeFactory.instance.objectNode().apply {
        // An empty list builds the array but never sets it, so an empty list and null both send no
        // filterElementIds key.
        filterElementIds?.let { ids ->
            JsonNodeFactory.instance.arrayNode().apply {
                ids.forEach { add(it) }
            }.also { if (ids.isNotEmpty()) set<JsonNode>("filterElementIds", it) }
        }
        compilationElementId?.let { put("compilationElementId", compilationElementId) }
        filterSortElementId?.let { put("filterSortElementId", filterSortElementId) }
        contentGroupId?.let { put("contentGroupId", contentGroupId) }
        contentAreaId?.let { put("contentAreaId", contentAreaId) }
        sortOrder?.let { put("sortOrder", sortOrder) }
        // Only null is skipped here, so an offset or limit of 0 is still sent.
        offset?.let { put("offset", offset) }
        limit?.let { put("limit", limit) }
    }

    fun createConfirmPurchaseAsset(assetId: String, password: String): ObjectNode =
        JsonNodeFactory.instance.objectNode().apply {
            put(TOKEN_ASSET_ID, assetId)
            // A password that is empty or only whitespace is left out entirely, so the body then
            // holds only the asset id.
            if (!password.isBlank()) put(TOKEN_PASSWORD, password)
        }

    fun createConfirmPurchaseProduct(productId: String, password: String): ObjectNode =
        JsonNodeFactory.instance.objectNode().apply {
            put(TOKEN_PRODUCT_ID, productId)
            if (!password.isBlank()) put(TOKEN_PASSWORD, password)
        }

    fun createLoginRequestBody(
        login: String,
        password: String? = null,
        otp: String? = null,
        token: String? = null
    ): n0_2 {
        // The provider id and the lowercased login are joined by one backslash and then encoded
        // together, so provider "sp" with login "Bob" gives "username=sp%5Cbob".
        val userName = "username=${Uri.encode("${serverInfoManager.getServerInfo().serviceProviderId}\\${login.lowercase()}")}"
        // Only the first non-null credential is used, checked in the order password, otp, token.
        // Because only null is checked, an empty password still wins over an otp. With all three
        // null, the body carries the user name alone.
        val passwordStr =
            password?.let { "&password=${Uri.encode(password)}" } ?: otp?.let { "&otp=${Uri.encode(otp)}" }
                ?: token?.let { "&token=${Uri.encode(token)}" } ?: ""
        // form-urlencoded request body
        return (userName + passwordStr).toRequestBody("application/x-www-form-urlencoded".toMediaType())
    }

    fun createPaymentOrder(
        productId: String,
        assetId: String?,
        promotionId: String?,
        campaignId: String?
    ): ObjectNode = JsonNodeFactory.instance.objectNode().apply {
        put(TOKEN_PRODUCT_ID, productId)
        // assetId is dropped when it is null or empty, but promotionId and campaignId are dropped
        // only when null, so an empty string is still sent for them.
        if (!assetId.isNullOrEmpty()) put(TOKEN_ASSET_ID, assetId)
        promotionId?.let { put("promotionId", promotionId) }
        campaignId?.let { put("campaignId", campaignId) }
    }

    fun createSwitchUser(password: String): ObjectNode = JsonNodeFactory.instance.objectNode().apply {
        // A blank password yields an empty object {}.
        if (!password.isBlank()) put(TOKEN_PASSWORD, password)
    }

    fun createUpdateEmail(email: String): ObjectNode =
        JsonNodeFactory.instance.objectNode().put("emailAddress", email)

    fun createUpdatePin(pin: String): ObjectNode =
        JsonNodeFactory.instance.objectNode().put("pin", pin)

    /**
     * Each subtype goes to its own private builder. This when is used as an expression, so it must
     * stay exhaustive, and a new UpdateUserData subtype needs a branch here.
     */
    fun createUpdateProfileNode(updateUserData: UpdateUserData): ObjectNode =
        when (updateUserData) {
            is UpdateUserData.Adult -> createUpdateAdultUserNode(updateUserData)
            is UpdateUserData.Kids -> createUpdateKidsUserNode(updateUserData)
        }

    /**
     * This overload takes the Adult type directly, so it is chosen over the dispatching one.
     */
    fun createUpdateProfileNode(updateUserData: UpdateUserData.Adult): ObjectNode =
        JsonNodeFactory.instance.objectNode().apply {
            // Writes the same keys and rules as createUpdateAdultUserNode, but in a different
            // insertion order, so the resulting JSON lists its keys differently.
            updateUserData.nickname?.let { if (!it.isBlank()) put(TOKEN_NICKNAME, it) }
            updateUserData.firstName?.let { if (!it.isBlank()) put(TOKEN_FIRSTNAME, it) }
            updateUserData.lastName?.let { if (!it.isBlank()) put(TOKEN_LASTNAME, it) }
            updateUserData.pictureUrl?.let { if (!it.isBlank()) put(TOKEN_PICTURE_URL, it) }
            val verifiedAge = updateUserData.verifiedAge
            // A null or blank verifiedAge is written as JSON null instead of being omitted, unlike
            // the other optional fields.
            if (verifiedAge != null && !verifiedAge.isBlank()) put(TOKEN_AGE_VERIFIED, verifiedAge)
            else putNull(TOKEN_AGE_VERIFIED)
            updateUserData.emailAddress?.let { if (!it.isBlank()) put(TOKEN_EMAIL, it) }
            updateUserData.password?.let { if (!it.isBlank()) put(TOKEN_PASSWORD, it) }
            updateUserData.gender?.let { if (!it.name.isBlank()) put(TOKEN_GENDER, it.name) }
            // put returns the non-null node, so the elvis branch runs only when birthday is null,
            // and then birthDate becomes JSON null.
            updateUserData.birthday?.let { put(TOKEN_BIRTHDATE, birthdayTimeFormatter.format(it)) }
                ?: putNull(TOKEN_BIRTHDATE)
        }

    private fun createUpdateAdultUserNode(user: UpdateUserData.Adult): ObjectNode =
        JsonNodeFactory.instance.objectNode().apply {
            user.nickname?.let { if (!it.isBlank()) put(TOKEN_NICKNAME, user.nickname) }
            user.firstName?.let { if (!it.isBlank()) put(TOKEN_FIRSTNAME, user.firstName) }
            user.lastName?.let { if (!it.isBlank()) put(TOKEN_LASTNAME, user.lastName) }
            user.emailAddress?.let { if (!it.isBlank()) put(TOKEN_EMAIL, user.emailAddress) }
            user.password?.let { if (!it.isBlank()) put(TOKEN_PASSWORD, user.password) }
            user.pictureUrl?.let { if (!it.isBlank()) put(TOKEN_PICTURE_URL, user.pictureUrl) }
            val verifiedAge = user.verifiedAge
            if (verifiedAge != null && !verifiedAge.isBlank()) put(TOKEN_AGE_VERIFIED, verifiedAge)
            else putNull(TOKEN_AGE_VERIFIED)
            // The date is formatted first and then put, and a null birthday falls through to
            // putNull. The result is, for example, a four-digit year, two-digit month and
            // two-digit day joined by dashes.
            user.birthday?.let { birthdayTimeFormatter.format(it) }
                ?.let { put(TOKEN_BIRTHDATE, it) }
                ?: putNull(TOKEN_BIRTHDATE)
            user.gender?.let { if (!it.name.isBlank()) put(TOKEN_GENDER, it.name) }
        }

    /**
     * A kids profile never carries first or last name, email, password or verifiedAge. Only
     * nickname, picture, birthDate and gender can appear.
     */
    private fun createUpdateKidsUserNode(user: UpdateUserData.Kids): ObjectNode =
        JsonNodeFactory.instance.objectNode().apply {
            user.nickname?.let { if (!it.isBlank()) put(TOKEN_NICKNAME, user.nickname) }
            user.pictureUrl?.let { if (!it.isBlank()) put(TOKEN_PICTURE_URL, user.pictureUrl) }
            user.birthday?.let { birthdayTimeFormatter.format(it) }
                ?.let { put(TOKEN_BIRTHDATE, it) }
                ?: putNull(TOKEN_BIRTHDATE)
            user.gender?.let { if (!it.name.isBlank()) put(TOKEN_GENDER, it.name) }
        }

    companion object {
        /**
         * Used by birthdayTimeFormatter for every birthDate value these builders send.
         */
        private const val BIRTH_DATE_PATTERN = "yyyy-MM-dd"
        const val TOKEN_AGE_VERIFIED = "verifiedAge"
        const val TOKEN_ASSET_ID = "assetId"
        const val TOKEN_BIRTHDATE = "birthDate"
        const val TOKEN_EMAIL = "emailAddress"
        const val TOKEN_FIRSTNAME = "firstName"
        const val TOKEN_GENDER = "gender"
        const val TOKEN_LASTNAME = "lastName"
        const val TOKEN_NICKNAME = "nickName"
        const val TOKEN_PASSWORD = "password"
        const val TOKEN_PICTURE_URL = "profilePicURL"
        const val TOKEN_PIN = "pin"
        const val TOKEN_PRODUCT_ID = "productId"
        const val DEFAULT_SORT_ORDER = "DESC"
    }
}
