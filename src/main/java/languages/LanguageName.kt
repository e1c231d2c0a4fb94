package languages

import java.util.Locale

/** The language of an ISO 639 / BCP 47 code, named in the device's language; an empty code stays empty. */
fun String.toLanguageName(): String =
    if (isEmpty()) this else Locale.forLanguageTag(this).getDisplayLanguage(Locale.getDefault()).ifEmpty { this }
