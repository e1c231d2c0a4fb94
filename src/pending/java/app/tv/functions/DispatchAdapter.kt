/*
 * Implements several callback interfaces in one class and picks its behavior from the integer kind
 * fixed at construction. apply maps its input by kind. It can quote a string, build a multiset,
 * serialize a stats report to UTF-8 bytes, return empty lists or an empty preview, choose a
 * disk-backed or in-memory store from settings, or ask a preview creator for a row. dispatch
 * forwards a transition event to the listener method matching the kind. getComponents hands the
 * container to the Firestore registrar whatever the kind, and the companion offers static casts
 * and a constant.
 */
package app.tv.functions

import android.view.WindowInsets
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import com.google.firebase.components.ComponentContainer as c0
import app.firestore.StoreSettings
import app.tv.collections.SeasonListRowPreviewCreator
import app.storage.Callback
import com.google.common.collect.ImmutableMultiset
import com.google.firebase.firestore.FirestoreRegistrar
import common.Transform
import components.ComponentCreator
import content.group.ContentGroupPreview
import mapping.Mapping
import net.ContentType
import com.ixdezo.android.payment.data.Mapper
import serialization.Serializer
import stats.StatsReport
import storage.DiskBackedStore
import storage.InMemoryStore
import text.Converter
import transition.TransitionCallback
import transition.TransitionEffect
import transition.TransitionNotifier
import java.nio.charset.Charset

/** One implementation shared by several small callbacks; [kind] selects what each call does. */
class DispatchAdapter(@JvmField val kind: Int) :
    Mapper, Converter, Transform, Mapping, ComponentCreator, Callback, TransitionNotifier {

    override fun run() {}

    override fun apply(value: Any?): Any? {
        // Kinds with no branch, including 4, 5 and every value from 12 up, fall to the final
        // branch, which casts the input to a preview creator; any other input type throws
        // ClassCastException.
        return when (kind) {
            0 -> -1
            1 -> {
                var text = value as String
                val tokenChars = ContentType.TOKEN_CHARS
                // Quote and escape the value unless it is a non-empty run of token characters
                var allTokenChars = true
                // Stops at the first character outside the token set, scanning from the end.
                for (index in text.length - 1 downTo 0) {
                    if (!tokenChars.matches(text[index])) {
                        allTokenChars = false
                        break
                    }
                }
                // An empty string is quoted too, so "" becomes a pair of double quotes.
                if (!allTokenChars || text.isEmpty()) {
                    // The extra 16 is only a capacity hint for the quotes and escapes; the builder
                    // still grows if more are needed.
                    val builder = StringBuilder(text.length + 16)
                    builder.append('"')
                    for (ch in text) {
                        // When quoting applies, each carriage return, backslash or double quote
                        // gets a backslash before it, so a"b becomes "a\"b".
                        if (ch == '\r' || ch == '\\' || ch == '"') {
                            builder.append('\\')
                        }
                        builder.append(ch)
                    }
                    text = builder.append('"').toString()
                }
                text
            }
            2 -> ImmutableMultiset.p(value as Collection<*>)
            3 -> Serializer.DEFAULT.serializeAsString(value as StatsReport).toByteArray(Charset.forName("UTF-8"))
            6 -> emptyList<Any>()
            7 -> emptyList<Any>()
            8 -> emptyList<Any>()
            9 -> ContentGroupPreview("", emptyList())
            10 -> emptyList<Any>()
            11 -> {
                val settings = value as StoreSettings
                // Cache settings or enabled persistence select the disk-backed store; only when
                // neither is set is the store kept in memory.
                if (settings.cacheSettings != null || settings.isPersistenceEnabled) {
                    DiskBackedStore(settings)
                } else {
                    InMemoryStore(settings)
                }
            }
            else -> (value as SeasonListRowPreviewCreator).create()
        }
    }

    override fun dispatch(listener: TransitionCallback, transition: TransitionEffect, reverse: Boolean) {
        // Kinds 19 to 22 map to start, end, cancel and pause; every other kind resumes the
        // listener.
        when (kind) {
            19 -> listener.onStart(transition)
            20 -> listener.onEnd(transition)
            21 -> listener.onCancel(transition)
            22 -> listener.onPause()
            else -> listener.onResume()
        }
    }

    override fun getComponents(container: c0): Any? = FirestoreRegistrar.a(container)

    companion object {
        // These casts pass null through and throw ClassCastException for a value of any other
        // type.
        @JvmStatic
        fun consumedInsets(): WindowInsets = WindowInsets.CONSUMED

        @JvmStatic
        fun asAutofillId(value: Any?): AutofillId? = value as AutofillId?

        @JvmStatic
        fun asContentCaptureSession(value: Any?): ContentCaptureSession? = value as ContentCaptureSession?
    }
}
