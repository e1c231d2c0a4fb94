/*
 * Keeps HTTP cookies in a java.net CookieManager that accepts cookies from every server, and lets
 * Jackson turn them into a JSON array of cookie objects and back. The serializer reads the
 * manager's store and writes one object per cookie. The deserializer rebuilds HttpCookie objects
 * from those fields and adds them to a store, so a saved set of cookies can be restored into a new
 * or an existing instance.
 */
package com.lordeLio.util.http_client

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpCookie

@JsonDeserialize(using = Cookies.Deserializer::class)
@JsonSerialize(using = Cookies.Serializer::class)
class Cookies {
    /**
     * Shared with the HTTP client's cookie jar, so cookies the client receives land in this store
     * and are what the serializer writes.
     */
    val cookieManager = CookieManager()

    val cookies: List<HttpCookie>
        get() {
            return cookieManager.cookieStore.cookies
        }
    init {
        // ACCEPT_ALL stores cookies even when their domain does not match the server that sent
        // them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
    }

    class Deserializer : JsonDeserializer<Cookies>() {

        override fun deserialize(
            p: JsonParser,
            context: DeserializationContext
        ): Cookies {
            return deserialize(p, context, Cookies())
        }

        /**
         * Adds the cookies to the given instance's store rather than replacing its contents.
         */
        override fun deserialize(
            p: JsonParser,
            context: DeserializationContext,
            cookies: Cookies
        ): Cookies {
            // Expects the array that Serializer writes, where every field is a string; Jackson's
            // asBoolean, asInt and asLong parse text values such as "true" or "1".
            p.readValueAsTree<JsonNode>()?.forEach { node ->
                HttpCookie(
                    node.path("name").asText(),
                    node.path("value").asText()
                ).apply {
                    domain = node.path("domain").asText()
                    path = node.path("path").asText()
                    secure = node.path("secure").asBoolean()
                    version = node.path("version").asInt()

                    // The serializer writes max-age under the key "long". Only a positive value is
                    // applied, so a stored -1 leaves the cookie's unspecified default in place.
                    node.path("long").asLong(0).apply {
                        if (this > 0) {
                            maxAge = this
                        }
                    }
                }.also {
                    // A null URI stores the cookie without tying it to any URI.
                    cookies.cookieManager.cookieStore.add(null, it)
                }
            }

            return cookies
        }
    }

    class Serializer : JsonSerializer<Cookies>() {

        override fun serialize(
            value: Cookies,
            gen: JsonGenerator,
            serializers: SerializerProvider
        ) {
            gen.writeStartArray()
            for (cookie in value.cookies) {
                gen.writeStartObject()
                gen.writeStringField("name", cookie.name)
                gen.writeStringField("value", cookie.value)
                gen.writeStringField("domain", cookie.domain)
                gen.writeStringField("path", cookie.path)
                gen.writeStringField("secure", cookie.secure.toString())
                gen.writeStringField("version", cookie.version.toString())
                // A zero max-age is left out; a missing "long" field reads back as 0, which the
                // deserializer ignores.
                if (cookie.maxAge != 0L) {
                    gen.writeStringField("long", cookie.maxAge.toString())
                }
                gen.writeEndObject()
            }
            gen.writeEndArray()
        }

    }
}
