/*
 * Converts objects to and from JSON strings and trees with one shared Jackson mapper, and to and
 * from Base64 text holding Java-serialized bytes. Every helper catches any exception and returns a
 * fallback instead. That fallback is an empty string when packing, the supplied default or null
 * when reading a new object, the untouched target when updating one, and an empty list for arrays.
 */
package com.lordeLio.util.serialization

import android.util.Base64
import android.util.Log
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.PropertyAccessor
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.type.TypeFactory
import com.ixdezo.android.data.util.logger.LogSenderType
import app.logging.Logger2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.Collections

open class PackUtils {

    companion object {
        /**
         * Shared by all the helpers below, so a change to its settings changes every call.
         */
        @JvmField
        val mapper = ObjectMapper().apply {
            disable(MapperFeature.AUTO_DETECT_FIELDS)
            disable(MapperFeature.AUTO_DETECT_SETTERS)
            disable(MapperFeature.AUTO_DETECT_GETTERS)
            disable(MapperFeature.AUTO_DETECT_IS_GETTERS)
            // Unknown JSON properties are skipped, and a lone value where a collection is expected
            // is read as a one-item collection.
            disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
            configure(
                JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES,
                true
            )

            setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
        }

        @JvmStatic
        fun packJson(o: Any?) = try {
            // A null argument is written as the text null, not as the empty fallback.
            mapper.writeValueAsString(o)
        } catch (exception: Exception) {
            ""
        }

        @JvmStatic
        fun <T : Serializable> packSerializable(serializable: T?) = try {
            ByteArrayOutputStream()
                .also { outputStream -> ObjectOutputStream(outputStream).writeObject(serializable) }
                .toByteArray()
                .let { Base64.encodeToString(it, Base64.DEFAULT) }
        } catch (exception: Exception) {
            ""
        }

        @JvmStatic
        fun <T> unpackJson(reference: TypeReference<T>, s: String?) =
            unpackJson(reference, s, null)

        @JvmStatic
        fun <T> unpackJson(reference: TypeReference<T>, s: String?, otherwise: T?) = try {
            mapper.readValue(s, reference)
        } catch (exception: Exception) {
            otherwise
        }

        @JvmStatic
        fun <T> unpackJson(c: Class<T>?, s: String?) = unpackJson(c, s, null)

        @JvmStatic
        fun <T> unpackJson(c: Class<T>?, s: String?, otherwise: T?) = try {
            mapper.readValue(s, c)
        } catch (exception: Exception) {
            otherwise
        }

        @JvmStatic
        fun <T> unpackJson(c: Class<T>?, jsonNode: JsonNode?) = unpackJson(c, jsonNode, null)

        @JvmStatic
        fun <T> unpackJson(c: Class<T>?, jsonNode: JsonNode?, otherwise: T?) = try {
            mapper.treeToValue(jsonNode, c)
        } catch (e: Exception) {
            // Unlike the other overloads, this one broadcasts a mapping failure to the console and
            // Kibana senders before returning the fallback.
            Logger2.withSenders(LogSenderType.CONSOLE, LogSenderType.KIBANA).broadcast("ERROR_MAPPING: ${e.message}")
            otherwise
        }

        @JvmStatic
        fun <T> unpackJson(t: T?, jsonNode: JsonNode?): T? {
            return try {
                // Fills the existing object in place from the tree. The result of readValue is
                // discarded and the same reference is returned either way, so the return value
                // does not show whether the update succeeded.
                mapper.readerForUpdating(t).readValue<Any>(jsonNode)
                t
            } catch (e: Exception) {
                e.printStackTrace()
                t
            }
        }

        @JvmStatic
        fun <T> unpackJson(t: T?, s: String?): T? {
            return try {
                // Does the same in-place update from a string, but drops failures without logging
                // them.
                mapper.readerForUpdating(t).readValue<Any>(s)
                t
            } catch (e: Exception) {
                t
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> unpackJsonArray(c: Class<T>?, s: String?) = try {
            // Builds a List type whose element type is c at run time. With
            // ACCEPT_SINGLE_VALUE_AS_ARRAY, input such as {"a":1} gives a one-element list.
            mapper.readValue(
                s,
                TypeFactory.defaultInstance().constructCollectionType(MutableList::class.java, c)
            ) as MutableList<T>
        } catch (e: Exception) {
            Collections.emptyList<T>()
        }


        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Serializable> unpackSerializable(str: String?): T? {
            return try {
                val data = Base64.decode(str, Base64.DEFAULT)
                val inputStream = ObjectInputStream(ByteArrayInputStream(data))
                // The cast is unchecked because of erasure, so a stored object of another class
                // fails only where the caller uses it as T.
                inputStream.readObject() as T
            } catch (e: Exception) {
                null
            }
        }
    }
}
