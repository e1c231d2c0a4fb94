/*
 * Finds the registrable part of a host name by matching its labels against rule data held on a
 * shared b_2 object. registrableDomain lets a single caller run the load while the others wait. It
 * then runs exact, wildcard and exception searches through LabelBinarySearch, picks the governing
 * rule and drops leading labels to match it.
 */
package app.publicsuffix

import androidx.lifecycle.b_2
import labelsearch.LabelBinarySearch

import java.io.IOException
import java.io.InterruptedIOException
import java.net.IDN
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

class PublicSuffixDatabase(
    val database: b_2
    ) {
    /**
     * Returns the effective top-level domain plus one (eTLD+1) by referencing the public suffix list.
     * Returns null if this domain is itself a public suffix.
     */
    fun registrableDomain(domain: String): String? {

        val unicodeDomain = IDN.toUnicode(domain)
        val domainLabels = splitLabels(unicodeDomain)

        // Load the suffix list once; other callers wait until it is ready.
        val loaded = database.a as AtomicBoolean
        // Only the caller that wins compareAndSet does the loading; every other caller, including
        // any that arrive later, waits on the latch.
        if (!loaded.get() && loaded.compareAndSet(false, true)) {
            var interrupted = false
            try {
                while (true) {
                    try {
                        // InterruptedIOException must be caught before its superclass IOException.
                        // An interrupted w() is retried with the interrupt flag cleared, and the
                        // finally block restores the flag.
                        database.w()
                        break
                    } catch (e: InterruptedIOException) {
                        Thread.interrupted()
                        interrupted = true
                    } catch (e: IOException) {
                        // Kept so that the check below can attach it as the cause.
                        database.e = e
                        break
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        } else {
            try {
                (database.b as CountDownLatch).await()
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }

        if (database.c as ByteString? == null) {
            throw IllegalStateException("Unable to load ${database.f as String} resource.").apply {
                initCause(database.e as IOException?)
            }
        }

        val domainLabelsUtf8 = Array(domainLabels.size) { i -> domainLabels[i].encodeUtf8() }

        var exactMatch: String? = null
        // The exact rule comes from the first start index, counting up from 0, for which
        // LabelBinarySearch returns non-null.
        for (i in domainLabelsUtf8.indices) {
            val bytes = database.c as ByteString?
                ?: throw UninitializedPropertyAccessException("lateinit property bytes has not been initialized")
            exactMatch = LabelBinarySearch.binarySearch(bytes, domainLabelsUtf8, i)
            if (exactMatch != null) {
                break
            }
        }

        var wildcardMatch: String? = null
        if (domainLabelsUtf8.size > 1) {
            // The copy leaves domainLabelsUtf8 intact for the exception search. Replaced positions
            // are not restored, so at labelIndex 2 the first three entries are all *.
            val labelsWithWildcard = domainLabelsUtf8.clone()
            for (labelIndex in 0 until labelsWithWildcard.size - 1) {
                labelsWithWildcard[labelIndex] = WILDCARD_LABEL
                val bytes = database.c as ByteString?
                    ?: throw UninitializedPropertyAccessException("lateinit property bytes has not been initialized")
                wildcardMatch = LabelBinarySearch.binarySearch(bytes, labelsWithWildcard, labelIndex)
                if (wildcardMatch != null) {
                    break
                }
            }
        }

        var exception: String? = null
        // Exception rules in d are searched only after a wildcard match.
        if (wildcardMatch != null) {
            for (labelIndex in 0 until domainLabelsUtf8.size - 1) {
                val exceptionBytes = database.d as ByteString?
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property exceptionBytes has not been initialized"
                    )
                exception = LabelBinarySearch.binarySearch(exceptionBytes, domainLabelsUtf8, labelIndex)
                if (exception != null) {
                    break
                }
            }
        }

        // Break apart the rule into its labels.
        val rule = if (exception != null) {
            "!$exception".split(*charArrayOf())
        } else if (exactMatch == null && wildcardMatch == null) {
            // With no match at all, the single-label rule * applies.
            WILDCARD_RULE
        } else {
            val exactRuleLabels = exactMatch?.split(*charArrayOf()) ?: emptyList()
            val wildcardRuleLabels = wildcardMatch?.split(*charArrayOf()) ?: emptyList()
            // When the label counts are equal, the wildcard rule wins.
            if (exactRuleLabels.size > wildcardRuleLabels.size) exactRuleLabels else wildcardRuleLabels
        }

        // A domain with as many labels as a non-exception rule is itself a suffix.
        if (domainLabels.size == rule.size && rule[0][0] != '!') {
            return null
        }

        // Exception rules are marked with a leading '!'.
        val firstLabelOffset = if (rule[0][0] == '!') {
            // An exception rule keeps as many labels as it has, and a normal rule keeps one more.
            // For example, four labels and a two-label normal rule give offset 1, which keeps
            // three labels.
            domainLabels.size - rule.size
        } else {
            domainLabels.size - (rule.size + 1)
        }

        // Labels come from the original string, not the Unicode form, so the result keeps the
        // caller's encoding.
        return splitLabels(domain).asSequence().drop(firstLabelOffset).joinToString(".")
    }

    companion object {
        @JvmField
        val WILDCARD_LABEL = ByteString.of('*'.code.toByte())

        @JvmField
        val WILDCARD_RULE = listOf("*")

        /** The singleton instance for this database. */
        @JvmField
        val INSTANCE = PublicSuffixDatabase(b_2(7))

        @JvmStatic
        fun splitLabels(domain: String): List<String> {
            val domainLabels = domain.split(*charArrayOf())

            // split always returns at least one element, so last() cannot fail.
            return if (domainLabels.last().isEmpty()) {
                domainLabels.dropLast(1)
            } else {
                domainLabels
            }
        }
    }
}
