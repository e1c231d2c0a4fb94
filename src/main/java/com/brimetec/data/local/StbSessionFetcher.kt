/*
 * Fetches a session from a content provider via ContentResolver.call and turns it into a WFSession
 * carrying a JSESSIONID cookie. getStbSession drives the flow: obtainSessionJson reads the session
 * string from the returned Bundle and parses it, then createSession builds the cookie from its
 * value, path, domain and secure fields. Any failure along the way ends in a null session.
 */
package com.brimetec.data.local

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import com.brimetec.data.network.wildfire.WFSession
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import timber.log.Timber
import java.net.HttpCookie

class StbSessionFetcher(private val contentResolver: ContentResolver, private val wFSessionFactory: WFSession.Companion.Factory) {
    companion object {
        private const val SESSION_PROVIDER_AUTHORITY = "content://com.ixdezo.stb.services.session/"
        private const val METHOD_CLEAR_SESSION = "clearSession"
        private const val METHOD_GET_SESSION = "getSession"
        private const val BUNDLE_KEY_SESSION = "session"
        private const val JSON_KEY_VALUE = "value"
        private const val JSON_KEY_PATH = "path"
        private const val JSON_KEY_DOMAIN = "domain"
        private const val JSON_KEY_SECURE = "secure"
        private const val SESSION_COOKIE_NAME = "JSESSIONID"
    }

    private fun createSession(json: JsonObject): WFSession {
        val session = wFSessionFactory.create()
        // A missing field makes json[...] null, and the access on it throws; getStbSession catches
        // that and returns null.
        val httpCookie = HttpCookie(SESSION_COOKIE_NAME, json[JSON_KEY_VALUE].asString).apply {
            path = json[JSON_KEY_PATH].asString
            domain = json[JSON_KEY_DOMAIN].asString
            secure = json[JSON_KEY_SECURE].asBoolean
        }
        session.getCookies().cookieManager.cookieStore.add(null, httpCookie)
        return session
    }

    private fun obtainSessionJson(): JsonObject? {
        // A provider that is absent or throws yields null here instead of an exception.
        val result: Bundle? = runCatching {
            contentResolver.call(Uri.parse(SESSION_PROVIDER_AUTHORITY), METHOD_GET_SESSION, null, null)
        }.getOrNull()
        var json: JsonObject? = null
        // A missing session key, or text that is not a JSON object, leaves json null.
        result?.getString(BUNDLE_KEY_SESSION, null)?.let { sessionString: String? ->
            runCatching { JsonParser.parseString(sessionString).asJsonObject }.onSuccess { obj: JsonObject? ->
                json = obj
            }
        }
        return json
    }

    fun clearOldSession() {
        // Unlike getStbSession, this call is not wrapped, so provider errors reach the caller.
        contentResolver.call(Uri.parse(SESSION_PROVIDER_AUTHORITY), METHOD_CLEAR_SESSION, null, null)
    }

    fun getStbSession(): WFSession? {
        val appLog = Timber.Forest
        appLog.d("getting session from stb")
        var session: WFSession? = null
        runCatching {
            val json = obtainSessionJson()
            json?.let {
                session = createSession(it)
                appLog.d("Successfully created session: $json")
            } ?: appLog.d("Obtaining session has no result")

        }.onFailure { throwable -> throwable.printStackTrace() }
        return session
    }
}
